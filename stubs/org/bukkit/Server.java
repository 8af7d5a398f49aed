/*
 * Loads and enables the plug-in named in plugin.yml, then runs typed command lines; every player
 * shares one permission list.
 */
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server: loads the plug-in as plugin.yml says and runs typed commands. */
public class Server {

	private final World world = new World("world");
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<String> permissions;

	@SuppressWarnings("unchecked")
	public Server(File plugins, String... permissions) throws Exception {
		this.permissions = List.of(permissions);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, keys) -> commands.put(name, new Command(name, keys.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) yml.get("name")));
		plugin.onEnable();
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** The named player, who joins with the server's permissions on first use. */
	public Player join(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0, 64, 0, 0, 0), permissions));
	}

	/** Runs "<player or console> /<command> [args]", and prints a player's state after. */
	public void type(String line) {
		String[] words = line.trim().split(" +");
		Command command = words.length < 2 ? null : getPluginCommand(words[1].substring(1).toLowerCase());
		if(command == null) {
			System.out.println("Unknown command: " + line);
			return;
		}
		CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : join(words[0]);
		if(!command.executor.onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
			// Sends usage as written; Bukkit first replaces <command> with the label.
			sender.sendMessage(command.usage);
		}
		if(sender instanceof Player) {
			System.out.println(sender);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::type);
	}
}

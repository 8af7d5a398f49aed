/*
 * Runs five player commands (feed, heal, fly, spawn and setspawn) from one executor by matching
 * the command name and running that block. Each block first turns away console senders with a
 * configured message, then checks a "bb." permission before it acts. Reply texts come from the
 * plugin's messages configuration, and their '&' color codes are translated before sending.
 * Setspawn writes the player's location to the "Config.spawn" section of the main config and saves
 * it, and spawn reads that section back to teleport.
 */
package com.gmail.sromilox.commands;

import com.gmail.sromilox.BasicBase;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

/**
 * One executor serves several commands and chooses the work by the command's name, so a new
 * command needs its own name check below.
 */
public class Commands implements CommandExecutor {
	
	/**
	 * The owning plugin supplies the messages configuration, the main config and the server's
	 * worlds.
	 */
	private BasicBase plugin;
	
	public Commands(BasicBase plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Names are compared ignoring case, and only one block can match; a denied permission
		// falls through the remaining checks to the final return.
		if(cmd.getName().equalsIgnoreCase("feed")) {
			if(!(sender instanceof Player)) {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-console");				
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				// Returning false makes Bukkit also show the command's usage text after the
				// console message.
				return false;
			}
			Player p = (Player) sender;
			if(p.hasPermission("bb.feed")) {
				// The food level is refilled and the Hunger effect is removed together.
				p.setFoodLevel(35);
				p.removePotionEffect(PotionEffectType.HUNGER);
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.feed");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return true;
			} else {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-permission");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(!(sender instanceof Player)) {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-console");				
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return false;
			}
			Player p = (Player) sender;
			if(p.hasPermission("bb.heal")) {
				// Health goes to 20 and food to 35, and the Poison, Hunger, Wither and
				// instant-damage effects are cleared.
				p.setHealth(20);
				p.setFoodLevel(35);
				
				p.removePotionEffect(PotionEffectType.POISON);
				p.removePotionEffect(PotionEffectType.HUNGER);
				p.removePotionEffect(PotionEffectType.WITHER);
				p.removePotionEffect(PotionEffectType.HARM);
				
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.heal");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return true;
			} else {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-permission");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if(!(sender instanceof Player)) {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-console");				
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return false;
			}
			Player p = (Player) sender;
			if(p.hasPermission("bb.fly")) {
				// With no argument the flag flips, so false becomes true; "on" or "off" set it
				// directly; any other single word sends the usage line and returns before the
				// status message. With two or more arguments the flag stays as it was and only the
				// status is reported.
				if(args.length == 0) {
					p.setAllowFlight(!p.getAllowFlight());
				} else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("on")) {
						p.setAllowFlight(true);
					} else if(args[0].equalsIgnoreCase("off")) {
						p.setAllowFlight(false);
					} else {
						p.sendMessage("usage: /fly [on:off]");
						return true;
					}
				}
				
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.fly");				
				String enable = messages.getString("Messages.enable");				
				String disable = messages.getString("Messages.disable");				
				// The flag is read after the change, so the reply shows the new state: the fly
				// text followed by the enable text when flight is now allowed.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text + " " + (p.getAllowFlight() ? enable : disable)));
			} else {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-permission");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("spawn")) {
			if(!(sender instanceof Player)) {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-console");				
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return false;
			}
			Player p = (Player) sender;
			FileConfiguration config = this.plugin.getConfig();
			if(p.hasPermission("bb.spawn")) {
				// Only the x key is checked as the sign that a spawn is stored; the other five
				// keys are read as though setspawn wrote them at the same time. Each value is read
				// as a string and parsed, so numbers stored by set() are accepted through their
				// text form.
				if(config.contains("Config.spawn.x")) {
					double x = Double.valueOf(config.getString("Config.spawn.x"));
					double y = Double.valueOf(config.getString("Config.spawn.y"));
					double z = Double.valueOf(config.getString("Config.spawn.z"));
					float yaw = Float.valueOf(config.getString("Config.spawn.yaw"));
					float pitch = Float.valueOf(config.getString("Config.spawn.pitch"));
					// The world is looked up on the server by the stored name.
					World world = this.plugin.getServer().getWorld(config.getString("Config.spawn.world"));
					
					Location spawn = new Location(world, x, y, z, yaw, pitch);
					
					p.teleport(spawn);
					FileConfiguration messages = this.plugin.getMessages();
					String text = messages.getString("Messages.spawn-teleported");				
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
					// Both branches return true, so Bukkit adds no usage text.
					return true;
				} else {
					FileConfiguration messages = this.plugin.getMessages();
					String text = messages.getString("Messages.spawn-no-placed");				
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));

					return true;
				}
			} else {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-permission");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("setspawn")) {
			if(!(sender instanceof Player)) {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-console");				
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return false;
			}
			Player p = (Player) sender;
			FileConfiguration config = this.plugin.getConfig();
			if(p.hasPermission("bb.setspawn")) {
				// The player's current position and facing become the spawn.
				Location spawn = p.getLocation();
				String world = spawn.getWorld().getName();
				double x = spawn.getX();
				double y = spawn.getY();
				double z = spawn.getZ();
				float yaw = spawn.getYaw();
				float pitch = spawn.getPitch();
				
				// The spawn is stored as a world name plus plain numbers, the form the spawn block
				// parses back.
				config.set("Config.spawn.world", world);
				config.set("Config.spawn.x", x);
				config.set("Config.spawn.y", y);
				config.set("Config.spawn.z", z);
				config.set("Config.spawn.yaw", yaw);
				config.set("Config.spawn.pitch", pitch);
				// Saving writes the values to the config file, so the spawn lasts past a restart.
				this.plugin.saveConfig();
				
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.spawn-set");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
				return true;
			} else {
				FileConfiguration messages = this.plugin.getMessages();
				String text = messages.getString("Messages.no-permission");				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		}
		
		// Reached after a permission denial, any fly command that sends its status, or a name with
		// no block; true keeps Bukkit from sending usage text.
		return true;
	}

}

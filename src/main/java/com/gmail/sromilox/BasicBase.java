/*
 * Enables the plug-in: copies the default messages.yml into the data folder only when it is
 * absent, so later edits are kept, then loads it and routes five commands to one Commands
 * executor.
 */
package com.gmail.sromilox;

import java.io.File;

import com.gmail.sromilox.commands.Commands;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in: loads messages.yml and hands the commands to one Commands. */
public class BasicBase extends JavaPlugin {
	
	private FileConfiguration messages;
	
	@Override
	public void onEnable() {
		File file = new File(getDataFolder(), "messages.yml");
		if(!file.exists()) {
			saveResource("messages.yml", false);
		}
		// Loaded once here, so edits to the file take effect only on the next enable.
		this.messages = YamlConfiguration.loadConfiguration(file);
		Commands commands = new Commands(this);
		for(String name : new String[] {"feed", "heal", "fly", "spawn", "setspawn"}) {
			getCommand(name).setExecutor(commands);
		}
	}
	
	public FileConfiguration getMessages() {
		return this.messages;
	}

}

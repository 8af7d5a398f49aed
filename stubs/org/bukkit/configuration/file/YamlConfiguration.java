package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration. */
public class YamlConfiguration extends FileConfiguration {

	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.root);
		} catch(IOException e) {
			// none stored yet
		}
		return config;
	}
}

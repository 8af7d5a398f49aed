package org.bukkit;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's static entry point: the console is standard output. */
public final class Bukkit {

	public static CommandSender getConsoleSender() {
		return System.out::println;
	}
}

package org.bukkit.command;

/** Stand-in for a Bukkit plug-in command: name, usage line and executor. */
public class Command {

	public final String name;
	public final String usage;
	public CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}

package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for Bukkit's ChatColor. */
public final class ChatColor {

	/** Turns the alternate character before a colour or format code into the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		Pattern code = Pattern.compile(Pattern.quote("" + altColorChar) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE);
		return code.matcher(text).replaceAll(m -> "\u00A7" + m.group(1).toLowerCase());
	}
}

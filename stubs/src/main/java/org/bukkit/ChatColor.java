// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static final String GOLD = "\u00a76", WHITE = "\u00a7f";
}

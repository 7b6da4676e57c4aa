// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

import org.bukkit.Server;

public class CommandSender {
	public String name;
	public Server server;
	public List<String> permissions;

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * An exact list lookup only, without Bukkit's operator and default permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}

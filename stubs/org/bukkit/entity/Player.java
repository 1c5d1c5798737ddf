// Stand-in for Bukkit's Player: ops have every permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String name, boolean op) implements CommandSender {

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String message) {
		Bukkit.online.remove(name);
		System.out.println(name + " was kicked: " + message);
	}

	/**
	 * Only prints; unlike Bukkit, it moves nothing and returns nothing.
	 */
	public void teleport(Player to) {
		System.out.println(name + " was teleported");
	}
}

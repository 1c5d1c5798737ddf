// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA, DARK_RED, GOLD, GREEN, WHITE;

	public String toString() {
		return "§" + "346af".charAt(ordinal());
	}
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		FileConfiguration yml = new FileConfiguration(getClass().getResourceAsStream("/plugin.yml"));
		return new PluginDescriptionFile(yml.getString("name"), yml.getString("version"));
	}

	public void saveDefaultConfig() {
		Path file = Path.of("plugins", getDescription().getName(), "config.yml");
		try {
			if (Files.notExists(file))
				Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(file.getParent()).resolve("config.yml"));
			config = new FileConfiguration(Files.newInputStream(file));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Gives null until saveDefaultConfig has run, unlike Bukkit, which loads the config on the
	 * first getConfig call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}

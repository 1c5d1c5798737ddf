// Stand-in for a Bukkit server and a statistics server.
package org.bukkit;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.sun.net.httpserver.HttpServer;

public class Bukkit {

	public static final HashMap<String, Player> online = new HashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	public static boolean whitelist;
	private static JavaPlugin plugin;

	public static Bukkit getServer() {
		return new Bukkit();
	}

	public static CommandSender getConsoleSender() {
		return System.out::println;
	}

	/**
	 * Unlike Bukkit, which looks commands up in its command map, this stub prints a fixed line for
	 * save-all, disables and re-enables its single plugin for reload, and hands any other line to
	 * onCommand with the whole line as label and null command and arguments.
	 */
	public static void dispatchCommand(CommandSender sender, String line) {
		if (line.equals("save-all"))
			System.out.println("Saved the game");
		else if (line.equals("reload")) {
			plugin.onDisable();
			plugin.onEnable();
		} else
			plugin.onCommand(sender, null, line, null);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void setWhitelist(boolean whitelist) {
		Bukkit.whitelist = whitelist;
	}

	public Player[] getOnlinePlayers() {
		return online.values().toArray(new Player[0]);
	}

	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		HttpServer statistics = HttpServer.create(new InetSocketAddress("localhost", 8123), 0);
		statistics.createContext("/", exchange -> {
			System.out.println("Statistics: " + new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(200, -1);
		});
		statistics.start();
		String main = new FileConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml")).getString("main");
		plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (console.hasNext()) {
			String name = console.next(), action = console.next();
			Player player = online.getOrDefault(name, new Player(name, console.hasNextLine() && console.nextLine().contains("op")));
			if (action.equals("join")) {
				PlayerLoginEvent login = new PlayerLoginEvent(player);
				if (whitelist && !player.op())
					login.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, "Not whitelisted");
				pluginManager.callEvent(login);
				if (login.getResult() == PlayerLoginEvent.Result.ALLOWED)
					online.put(name, player);
				System.out.println(name + (online.containsValue(player) ? " joined" : " was refused: " + login.message));
			} else if (action.equals("move"))
				pluginManager.callEvent(new PlayerMoveEvent(player));
			else
				dispatchCommand(name.equals("console") ? getConsoleSender() : player, action);
		}
		plugin.onDisable();
		statistics.stop(0);
	}
}

/*
 * Bukkit plugin that toggles three server-wide modes from chat commands and enforces them through
 * event listeners. Freeze holds players without a bypass permission in place whenever they move.
 * Lockdown and maintenance each turn on the whitelist, kick online players lacking that mode's
 * allow permission, and refuse logins from players without the join permission. The command
 * handler and both listeners share the mode flags on the plugin instance.
 */
package me.weldeZo;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static Main plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * The three mode flags start off and are kept only in memory, so they reset whenever the
	 * plugin is loaded again.
	 */
	public boolean Freeze = false;
	public boolean Lockdown = false;
	public boolean Maintenance = false;
	public boolean MetricsEnabled = true;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version: " + pdfFile.getVersion() + " Has Been Disabled!");
	}

	@Override
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version: " + pdfFile.getVersion() + " Has Been Enabled!");
		// Writes the bundled config.yml only when none exists yet, so the Metrics and message keys
		// read later come from the server's own file.
		this.saveDefaultConfig();
		String allowed = getConfig().getString("Metrics");
		// Any value other than the text false, in any letter case, leaves metrics on; for example
		// "no" still enables them.
		if(allowed.equalsIgnoreCase("false")){
			MetricsEnabled = false;
			this.logger.severe("[weldeZo]WARNING: METRICS IS DISABLED | To enable change Metrics "
					+ "to true in /plugins/weldeZo/config.yml");
		}
		else MetricsEnabled = true;
			if(MetricsEnabled){
				try {
					Metrics metrics = new Metrics(this);
					metrics.start();
				}catch (IOException e) {
					e.printStackTrace();
					this.logger.severe(ChatColor.DARK_AQUA + "[" + ChatColor.GOLD + "weldeZo" + ChatColor.DARK_AQUA + "]" 
							+ ChatColor.WHITE + "Error: Failed to submit the statictics for " + pdfFile.getName());
				}
			}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		CommandSender player = sender;
		if ((commandLabel.equalsIgnoreCase("freeze")) && (player.hasPermission("Lockdown.freeze"))) {
			if (this.Freeze) {
				this.Freeze = false;
				player.sendMessage(ChatColor.GOLD + "[Lockdown] " + ChatColor.GREEN + "Lockdown disabled");
			} else if (this.Freeze == false) {
				this.Freeze = true;
				player.sendMessage(ChatColor.GOLD + "[LockDown] " + ChatColor.DARK_RED + "Lockdown enabled");
			}
		}
		if ((commandLabel.equalsIgnoreCase("lockdown")) && (player.hasPermission("Lockdown.lockdown"))) {
			if (this.Lockdown) {
				this.Lockdown = false;
				// Turning lockdown off sets the whitelist to the maintenance flag, so the
				// whitelist stays on while maintenance is still active; the maintenance branch
				// below does the same in reverse.
				Bukkit.getServer().setWhitelist(this.Maintenance);
				player.sendMessage(ChatColor.GOLD + "[LockDown] " + ChatColor.GREEN + "Server Is No Longer In LockDown");
			} else if (this.Lockdown == false) {
				this.Lockdown = true;

				Bukkit.getServer().setWhitelist(true);
				player.sendMessage(ChatColor.GOLD + "[LockDown] " + ChatColor.DARK_RED + "Server Is In LockDown");
				// Players holding the allow permission stay online, including the sender if they
				// hold it.
				for (Player p : Bukkit.getServer().getOnlinePlayers())
					if (!p.hasPermission("Lockdown.lockdown.allow")) {
						p.kickPlayer(ChatColor.DARK_RED + getConfig().getString("Lockdown Message"));
					}
			}
		}
		if ((commandLabel.equalsIgnoreCase("Maintenance")) && (player.hasPermission("Lockdown.maintenance"))) {
			if (this.Maintenance) {
				this.Maintenance = false;
				Bukkit.getServer().setWhitelist(this.Lockdown);
				player.sendMessage(
						ChatColor.GOLD + "[Lockdown] " + ChatColor.GREEN + "Server Is No Longer In Maintenance");
			} else if (this.Maintenance == false) {
				this.Maintenance = true;
				Bukkit.getServer().setWhitelist(true);

				player.sendMessage(ChatColor.GOLD + "[Lockdown] " + ChatColor.DARK_RED + "Server Is In Maintenance");
				for (Player p : Bukkit.getServer().getOnlinePlayers())
					if (!p.hasPermission("Lockdown.maintenance.allow")) {
						p.kickPlayer(ChatColor.DARK_RED + getConfig().getString("Maintenance Message"));
					}
			}
		}
		if (commandLabel.equalsIgnoreCase("serverreload") || commandLabel.equalsIgnoreCase("srl")
				|| commandLabel.equalsIgnoreCase("sl")) {
			// The save runs before the reload so world data is written first.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "save-all");
			getServer().broadcastMessage("§4§lWarning: §e§lReload Is Taking Place!");
			getServer().broadcastMessage("§4§lWarning: §e§lExpect Lag Or A Crash!");
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload");
		}
		// Returning true for every label means Bukkit never shows a usage message, even when a
		// permission check fails without a reply.
		return true;
	}

	@org.bukkit.event.EventHandler(priority = EventPriority.MONITOR)
	public void onLogin(PlayerLoginEvent event) {
		Player player = event.getPlayer();
		// Each active mode first refuses the login and then lets a player with Lockdown.join back
		// in. When both modes are on, the maintenance check runs last, so a refused player sees
		// the maintenance message.
		if (this.Lockdown) {
			event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST,
					ChatColor.DARK_RED + getConfig().getString("Lockdown Message"));
			if (player.hasPermission("Lockdown.join"))
				event.allow();
		}
		if (this.Maintenance) {
			event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST,
					ChatColor.DARK_RED + getConfig().getString("Maintenance Message"));
			if (player.hasPermission("Lockdown.join"))
				event.allow();
		}
	}

	@org.bukkit.event.EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		// Move events also fire when a player only turns their head, so a frozen player is
		// teleported and messaged again on each movement.
		if ((this.Freeze) && (!event.getPlayer().hasPermission("Lockdown.freeze.allow"))) {
			Player player = event.getPlayer();
			// Teleporting the player to their own location holds them in place
			player.teleport(player);
			player.sendMessage(ChatColor.GOLD + "[LockDown] " + ChatColor.DARK_RED + "Lockdown enabled");
		}
	}
}

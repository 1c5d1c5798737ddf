/*
 * Posts the plugin's name and version as a form body to the address stored under "Metrics URL".
 */
package me.weldeZo;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public record Metrics(Main plugin) {

	public void start() throws IOException {
		URLConnection connection = new URL(plugin.getConfig().getString("Metrics URL")).openConnection();
		connection.setDoOutput(true);
		connection.getOutputStream().write(("plugin=" + plugin.getDescription().getName() + "&version="
				+ plugin.getDescription().getVersion()).getBytes());
		// Asking for the response is what sends the request; the reply is then closed unread.
		connection.getInputStream().close();
	}
}

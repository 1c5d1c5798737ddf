// Stand-in for Bukkit's FileConfiguration: "key: value" lines.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

public class FileConfiguration extends HashMap<String, String> {

	public FileConfiguration(InputStream in) {
		// Reads flat key: value lines, not YAML.
		new Scanner(in, "UTF-8").findAll("(?m)^ *(.+?): (.*)$").forEach(line -> put(line.group(1), line.group(2)));
	}

	public String getString(String path) {
		return get(path);
	}
}

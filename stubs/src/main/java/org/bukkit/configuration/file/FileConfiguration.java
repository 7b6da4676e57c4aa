// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Objects;

public class FileConfiguration extends HashMap<String, Object> {
	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		return Objects.toString(get(path), def);
	}

	public void set(String path, Object value) {
		// Keys stay flat here, whereas Bukkit splits dotted paths into nested sections.
		put(path, value);
	}
}

// Stand-in of Bukkit's FileConfiguration: the values of a YAML file.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

	public String getString(String key) {
		return containsKey(key) ? String.valueOf(get(key)) : null;
	}
}

// Stand-in of Bukkit's PluginDescriptionFile: the values of plugin.yml.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile extends FileConfiguration {

	public String getName() {
		return getString("name");
	}

	public String getVersion() {
		return getString("version");
	}
}

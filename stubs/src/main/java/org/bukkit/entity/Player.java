// Stand-in of Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, String... permissions) {
		super(name, false, permissions);
	}

	/**
	 * Just broadcasts and fires no chat event.
	 */
	public void chat(String message) {
		Bukkit.getServer().broadcastMessage("<" + getName() + "> " + message);
	}
}

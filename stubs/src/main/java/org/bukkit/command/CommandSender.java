// Stand-in of Bukkit's CommandSender: the console, which is op, or a player.
package org.bukkit.command;

import java.util.Arrays;

public class CommandSender {

	private final String name;
	private final boolean op;
	private final String[] permissions;

	public CommandSender(String name, boolean op, String... permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String node) {
		return op || Arrays.asList(permissions).contains(node);
	}

	/**
	 * Prints to standard output and tags a non-op sender's messages with its name.
	 */
	public void sendMessage(String message) {
		System.out.println((op ? "" : "[to " + name + "] ") + message);
	}
}

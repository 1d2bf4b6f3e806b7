// Stand-in of a Minecraft server running one plug-in, its console on standard input and output.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	// Enables the plug-in of plugin.yml; a player is NAME or NAME:perm1,perm2.
	public Server(File pluginsFolder, String... players) throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description = new Yaml().loadAs(getClass().getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		for (String player : players) {
			String[] parts = player.split(":", 2);
			this.players.put(parts[0], new Player(parts[0], parts.length > 1 ? parts[1].split(",") : new String[0]));
		}
	}

	// "NAME: /command" is typed by that player, any other line by the console.
	public void dispatch(String line) {
		String[] parts = line.split(": ", 2);
		CommandSender sender = players.containsKey(parts[0]) ? players.get(parts[0]) : console;
		String[] words = (sender == console ? line : parts[parts.length - 1]).trim().replaceFirst("^/", "").split(" ");
		plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void stop() {
		plugin.onDisable();
	}

	/**
	 * Returns the server itself, while Bukkit returns a separate plugin manager.
	 */
	public Server getPluginManager() {
		return this;
	}

	// This stand-in fires no events.
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	/**
	 * Only prints to standard output; Bukkit sends it to every online player and the console.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Matches the exact name only; a Bukkit server also matches a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args);
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");) {
			server.dispatch(line);
		}
		server.stop();
	}
}

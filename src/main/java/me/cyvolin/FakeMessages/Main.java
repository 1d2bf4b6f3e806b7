/*
 * Turns chat commands into fake broadcasts. Bukkit hands each command to onCommand, which branches
 * on the alias typed and checks permissions or operator status. It then fills the %player%
 * placeholder of a template read from the plugin config, translates & colour codes and broadcasts
 * the result. onEnable puts the config in place through loadConfiguration, and the reload
 * subcommand re-reads it so later templates follow edits to the file. The fakesay branch instead
 * makes an online player send chat text as if they had typed it.
 */
package me.cyvolin.FakeMessages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	
	public void loadConfiguration() {
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so edits
		// made on the server survive restarts.
		this.saveDefaultConfig();
	}
	
	@Override
	public void onEnable() {
		PluginDescriptionFile pluginYml = this.getDescription();
		getLogger().info(pluginYml.getName() + " version " + pluginYml.getVersion() + " is enabled!");
		getLogger().info("Plugin made by: ExampleDev!");
		getServer().getPluginManager().registerEvents(this, this);
		loadConfiguration();
	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pluginYml = this.getDescription();
		getLogger().info(pluginYml.getName() + pluginYml.getVersion() + " is now disabled!");
	}
	
	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The prefix is rebuilt on every call; & codes become section-sign colour codes, so &7
		// turns into grey.
		String prefixInput = "&7[&bFake&fMessages&7]&r: ";
		String prefix = ChatColor.translateAlternateColorCodes('&', prefixInput);
		
		//Fake join function
		if(label.equalsIgnoreCase("fakejoin")) {
			//Fake join for other player
			if(args.length == 1) {
				if (sender.hasPermission("fakemessages.join.other") || sender.hasPermission("fakemessages.join.*") || sender.isOp()) {
					// With a template such as "&e%player% joined" and /fakejoin Steve, the
					// broadcast reads "Steve joined" in yellow; the name is never checked against
					// online players.
					String sJoin = getConfig().getString("join");
					sJoin = sJoin.replace("%player%", args[0]);
					String joinMessage = ChatColor.translateAlternateColorCodes('&', sJoin);
					getServer().broadcastMessage(joinMessage);
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "Access denied!");
				}
				return true;
			//Join for yourself
			} else if(args.length == 0){
				if (sender.hasPermission("fakemessages.join.self") || sender.hasPermission("fakemessages.join.*") || sender.isOp()) {
					String sJoin = getConfig().getString("join");
					// sender.getName() gives the player's name, or the console's name when the
					// command is run from the console.
					sJoin = sJoin.replace("%player%", sender.getName());
					String joinMessage = ChatColor.translateAlternateColorCodes('&', sJoin);
					getServer().broadcastMessage(joinMessage);
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "Access denied!");
				}
				return true;
			} else {
				// Two or more arguments only get this usage line, then fall through to the final
				// return true.
				sender.sendMessage(prefix + ChatColor.RED + "/fakejoin [player]");
			}
		
		
		//Fake leave function
		} else if(label.equalsIgnoreCase("fakeleave")) {
			//Fake leave for another player
			if(args.length == 1) {
				if (sender.hasPermission("fakemessages.leave.other") || sender.hasPermission("fakemessages.leave.*") || sender.isOp()) {
				String sLeave = getConfig().getString("leave");
				sLeave = sLeave.replace("%player%", args[0]);
				String leaveMessage = ChatColor.translateAlternateColorCodes('&', sLeave);
				getServer().broadcastMessage(leaveMessage);
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "Access denied!");
				}
				return true;
			//Fake leave for yourself
			} else if(args.length == 0) {
				if (sender.hasPermission("fakemessages.leave.self") || sender.hasPermission("fakemessages.leave.*") || sender.isOp()) {
				String sLeave = getConfig().getString("leave");
				sLeave = sLeave.replace("%player%", sender.getName());
				String leaveMessage = ChatColor.translateAlternateColorCodes('&', sLeave);
				getServer().broadcastMessage(leaveMessage);
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "Access denied!");
				}
			} else {
				sender.sendMessage(prefix + ChatColor.RED + "/fakeleave [player]");
			}
		
		
		//Overview function
		} else if (label.equalsIgnoreCase("fakemessages") || label.equalsIgnoreCase("fake")) {
			// Zero arguments, or two or more, show the help list; exactly one argument is taken as
			// a subcommand, and only reload is recognised.
			if(args.length != 1) {
			//Overview function
			sender.sendMessage(ChatColor.GREEN + "--------------------" + ChatColor.LIGHT_PURPLE + "FakeMessages" + ChatColor.GREEN + "---------------------");
			sender.sendMessage(ChatColor.RED + "This plugin is made by: ExampleDev!" + ChatColor.WHITE + " - " + ChatColor.LIGHT_PURPLE + "www.exampledev.example");
			sender.sendMessage(ChatColor.AQUA + "Usage /command <required> [optional]");
			sender.sendMessage(ChatColor.YELLOW + "/fakejoin [username]");
			sender.sendMessage(ChatColor.YELLOW + "/fakeleave [username]");
			sender.sendMessage(ChatColor.GOLD + "/fakesay <username> <message>");
			sender.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
			return true;
			
			} else {
				if (args[0].equalsIgnoreCase("reload")) {
					if(sender.hasPermission("fakemessages.reload") || sender.isOp()) {
						// Re-reads config.yml from disk so the next join or leave template lookup
						// sees the edited values.
						this.reloadConfig();
						sender.sendMessage(prefix + ChatColor.RED + "Configuration reloaded!");
					} else {
						sender.sendMessage(prefix + ChatColor.RED + "Access denied!");
					}
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "Unknown subcommand!");
				}
			}
		} else if (label.equalsIgnoreCase("fakesay")) {
			if(sender.hasPermission("fakemessages.chat") || sender.isOp()) {
				if(args.length >= 2) {
					// getPlayer matches online players only, so an offline name gives null and
					// leads to the not-online reply.
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if (target != null) {
						String berichtInput = "";
						// Joins every word after the name, each followed by a space, so "/fakesay
						// Steve hi there" builds "hi there " with a trailing space.
						for(int i = 1; i < args.length; i++){
							berichtInput = berichtInput + args[i] + " ";
						}
						String bericht = ChatColor.translateAlternateColorCodes('&', berichtInput);
						// Player.chat on text that starts with / would run it as a command of the
						// target player, so such text is refused.
						if(!bericht.startsWith("/")) {
							target.chat(bericht);
							return true;
						} else {
							sender.sendMessage(prefix + ChatColor.RED + "You can't execute commands through people!");
							// Returning false makes Bukkit also send the command's usage text from
							// the plugin description.
							return false;
						}
					} else {
						sender.sendMessage(prefix + ChatColor.RED + args[0] + " is not online ATM!");
						return false;
					}
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "/fakesay <player> <message>");
					return false;
				}
			} else {
				sender.sendMessage(prefix + ChatColor.RED + "Acces denied!");
				return true;
			}
		}
		
		// Reached by the branches that don't return themselves, such as the usage, reload and
		// unknown-subcommand replies, and by labels matching none of the branches.
		return true;
	}

}

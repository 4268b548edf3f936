/*
 * Keeps a message of the day in the plugin config and shows it, colour-translated from '&' codes,
 * to players with motd.view when they join and on /motd; /setmotd lets holders of motd.set replace
 * it. The text <player> in the stored message is swapped for the recipient's name only when shown.
 * onEnable must register this class as a listener, or the join handler never runs.
 */
package me.pelveria.motd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (p.hasPermission("motd.view")) {
			// The saved message keeps its <player> placeholder, so each joining player sees their
			// own name.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("motd").replace("<player>", p.getName())));
		}
	}
	
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Built before the command name is checked, so every command reads the prefix key.
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
		
		if (cmd.getName().equalsIgnoreCase("motd")) {
			if (args.length == 0) {
				if (!sender.hasPermission("motd.view")) {
					sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("no_perm")));
					return true;
				}
				
				sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("motd").replace("<player>", sender.getName())));
				return true;
			}
			
			// A first argument other than help gets no reply and falls through to the final
			// return.
			if (args.length >= 1) {
				String argOne = args[0];
				if (argOne.equalsIgnoreCase("help")) {
					if (!sender.hasPermission("motd.help")) {
						sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("no_perm")));
						return true;
					}
					
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a--- &2[&aMOTD&2] &av1.0 by &2ExampleAuthor &a---"));
					sender.sendMessage("");
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2/motd help &a- &2motd.help &a- opens this page"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2/motd &a- &2motd.view &a- shows the MOTD"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2/setmotd <motd> &a- &2motd.set &a- sets the MOTD"));
					
					return true;
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("setmotd")) {
			if (!sender.hasPermission("motd.set")) {
				sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("no_perm")));
				return true;
			}
			
			if (args.length == 0) {
				sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("set_wrong_use")));
				return true;
			}
			
			// Each argument gets a trailing space, so "/setmotd Hi &aall" stores "Hi &aall " with
			// raw '&' codes, which are translated on display.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				builder.append(args[i] + " ");
			}
			String motd = builder.toString();
			
			getConfig().set("motd", motd);
			saveConfig();
			sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', getConfig().getString("set_motd").replace("<motd>", motd)));
			return true;
		}
		
		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}
}

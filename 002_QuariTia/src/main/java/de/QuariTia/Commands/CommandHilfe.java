/*
 * Prints a help block to the sender as a player. It sends a header line, the server name from the
 * config, one line each for /coins, /list, /ping and /hub with descriptions read from
 * Config.Messages.Help, and a closing line.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandHilfe implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		// The file is loaded fresh on each call, so changed descriptions show up without a reload.
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String sname = (String) cfg.get("Config.ServerName");

		String coinsmsg = (String) cfg.get("Config.Messages.Help.Coins");
		String list = (String) cfg.get("Config.Messages.Help.List");
		String ping = (String) cfg.get("Config.Messages.Help.Ping");
		String hub = (String) cfg.get("Config.Messages.Help.Hub");

		// With any argument nothing is sent.
		if (args.length == 0) {
			p.sendMessage("Â§aÂ§k?????????????????????????????????????????????????????");
			p.sendMessage("Â§fÂ§l" + sname);
			// translateAlternateColorCodes turns '&' codes in the configured description into chat
			// colour codes. The command name and separator before it are fixed text.
			p.sendMessage("Â§a/coins Â§8| " + ChatColor.translateAlternateColorCodes('&', coinsmsg));
			p.sendMessage("Â§a/list Â§8| " + ChatColor.translateAlternateColorCodes('&', list));
			p.sendMessage("Â§a/ping Â§8| " + ChatColor.translateAlternateColorCodes('&', ping));
			p.sendMessage("Â§a/hub Â§8| " + ChatColor.translateAlternateColorCodes('&', hub));
			p.sendMessage("Â§aÂ§k?????????????????????????????????????????????????????");

		}
		return true;
	}

}

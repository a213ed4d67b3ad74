/*
 * Answers /coins from a player by reading the prefix and coins message from the plugin's YAML
 * config file and sending them as one chat line. Console senders get a fixed refusal instead.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Sends the configured coins message to the sender. Only players can run it.
 */
public class CommandCoins implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("Dieser Befehl ist nur fuer Spieler!");
			return true;
		}
		Player p = (Player) sender;

		// The config is read again on each call, so edits to the file take effect at once.
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String coinsmsg = (String)cfg.get("Config.Messages.Coins");
		String prefix = (String)cfg.get("Config.Prefix");

		// Any argument makes the command send nothing but still return true, so Bukkit prints no
		// usage text.
		if ((args.length == 0) && (cmd.getName().equalsIgnoreCase("coins"))) {
			
			p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " + ChatColor.translateAlternateColorCodes('&', coinsmsg));
			
		}
		return true;
	}

}

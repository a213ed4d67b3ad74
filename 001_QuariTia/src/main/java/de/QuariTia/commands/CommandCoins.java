/*
 * Tells a player their coin balance, read from the Money key under their lower-cased name in
 * stats.yml and shown after the configured chat prefix. Both YAML files are read from disk on
 * every call.
 */
package de.QuariTia.commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandCoins implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("Dieser Befehl ist nur fuer Spieler!");
			return true;
		}
		Player p = (Player) sender;

		// Any call with arguments falls through and sends nothing.
		if (args.length == 0) {

			File file = new File("plugins//KnockbackFFA//stats.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			// getInt gives 0 for a missing key, so a player with no stats entry sees 0 coins.
			int money = cfg.getInt(p.getName().toLowerCase() + ".Money");
			File file2 = new File("plugins//KnockbackFFA//config.yml");
			YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);

			String prefix = cfg2.getString("Config.Prefix");

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§9Coins§8: §7" + money);

		}

		return true;
	}

}

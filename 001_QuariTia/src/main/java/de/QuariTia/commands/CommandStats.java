/*
 * Shows the kills, deaths, K/D and killstreak of a named player, read from stats.yml under the
 * lower-cased name. The name is resolved among online players with Bukkit.getPlayer.
 */
package de.QuariTia.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandStats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		String prefix = cfg.getString("Config.Prefix");

		if (!(sender instanceof Player)) {
			System.out.println("Dieser Befehl ist nur fuer Spieler!");
			return true;
		}
		Player p = (Player) sender;
		
		if(args.length==0){
			// A bare /stats only gets the usage hint.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)+"§c/stats <player>");
		}
		
		if(args.length==1){
		try {
			File file2 = new File("plugins//KnockbackFFA//stats.yml");
			YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
			// For a name that matches no online player, getPlayer returns null. The next line then
			// throws, and the empty catch ends the command with no reply.
			Player x = Bukkit.getPlayer(args[0]);
			// The section exists only once stats have been written for that lower-cased name.
			if (cfg2.isConfigurationSection(x.getName().toLowerCase())) {

				int kills = cfg2.getInt(x.getName().toLowerCase() + ".Kills");
				int deaths = cfg2.getInt(x.getName().toLowerCase() + ".Deaths");
				int killstreak = cfg2.getInt(x.getName().toLowerCase() + ".Killstreak");

				// Floating-point division, so zero deaths gives Infinity (or NaN for 0/0) instead
				// of an exception. The next line truncates to two decimals: 7 kills and 3 deaths
				// give 2.333…, then 233, then 2.33; a ratio of 2.999 shows as 2.99, not 3.0.
				double kd = (double) kills / deaths;
				kd = (int) (kd * 100.0) / 100.0;
				
				p.sendMessage("§7--------- §9§lStats §7---------");
				p.sendMessage("§7Stats von §9" +x.getName() );
				p.sendMessage("");
				p.sendMessage("§9Kills§8: §7" + kills);
				p.sendMessage("§9Deaths§8: §7" + deaths);
				p.sendMessage("§9K/D§8: §7" + kd);
				p.sendMessage("§9Killstreak§8: §7" + killstreak);
				p.sendMessage("");
				p.sendMessage("§7--------- §9§lStats §7---------");

			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + "§cDerzeit sind keine Stats von diesem Spieler vefuegbar.");
				return true;
			}

		} catch (Exception e) {

		}
		}
		
		
		
		return true;
	}

}

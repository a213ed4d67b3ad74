/*
 * Reports the current and maximum player counts to any sender, console included, using the prefix
 * and list suffix from the config.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandList implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = (String)cfg.get("Config.Prefix");
		String list = (String)cfg.get("Config.Messages.List");

		int online = Bukkit.getOnlinePlayers().size();
		int max = Bukkit.getMaxPlayers();


		// The counts are joined before colour translation. With 5 of 20 online and a list text of
		// "&7players", the tail reads 5/20 followed by the grey suffix.
		sender.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» Â§a" + ChatColor.translateAlternateColorCodes('&', online + "/" + max + " " + list));
		return true;
	}

}

/*
 * Replies to /ping with the sender's latency in milliseconds, taken from the server's internal
 * player object, if they hold zLobby.ping. Without the permission they get the configured
 * no-permission text instead. Both texts and the prefix are read from the config file on each
 * call.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CommandPing implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String prefix = (String)cfg.get("Config.Prefix");
		String ping =  (String)cfg.get("Config.Messages.Ping");
		String noperm =  (String)cfg.get("Config.NoPermissions");


		if (cmd.getName().equalsIgnoreCase("ping")) {

			if (p.hasPermission("zLobby.ping")) {

				if ((args.length == 0)) {

					// The measured value is appended after the configured text, so a ping of 42
					// gives that text followed by 42 ms.
					p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " + ChatColor.translateAlternateColorCodes('&', ping + "Â§7" + getPing(p) + " ms."));

				}

			} else {

				p.sendMessage("Â§aÂ§l" + prefix + " Â§8Â» " +   ChatColor.translateAlternateColorCodes('&', noperm));

			}

		}
		return true;
	}

	/**
	 * Casts to the CraftBukkit player and returns the ping field of its server handle, which ties
	 * this to the v1_8_R3 internals named in the imports.
	 */
	public int getPing(Player p) {

		CraftPlayer pingc = (CraftPlayer)p;
		EntityPlayer pinge = pingc.getHandle();

		return pinge.ping;

	}

}

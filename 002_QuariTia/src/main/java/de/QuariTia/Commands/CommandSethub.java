/*
 * Reads both of its messages from config.yml and refuses a sender without the permission.
 * Otherwise it writes the sender's coordinates, view and world name into hub.yml and keeps any
 * other keys already in that file.
 */
package de.QuariTia.Commands;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Saves the player's position as the hub in hub.yml under SetHub; requires zLobby.setup, as
 * /setwarp does.
 */
public class CommandSethub implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String noperm = (String) cfg.get("Config.NoPermissions");
		String sethub = (String) cfg.get("Config.Messages.SetHub");

		if (!p.hasPermission("zLobby.setup")) {
			p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', noperm));
			return true;
		}

		// JoinLeave, ChangeEvent and CommandHub read these keys.
		File hub = new File("plugins//zLobby//hub.yml");
		// Loading the existing file first keeps its other keys; a missing file gives an empty
		// configuration that save then creates.
		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(hub);
		Location loc = p.getLocation();
		cfg2.set("SetHub.X", loc.getX());
		cfg2.set("SetHub.Y", loc.getY());
		cfg2.set("SetHub.Z", loc.getZ());
		// Yaw and pitch are stored too, so a teleport to the hub also restores the view direction.
		cfg2.set("SetHub.Yaw", loc.getYaw());
		cfg2.set("SetHub.Pitch", loc.getPitch());
		cfg2.set("SetHub.Worldname", loc.getWorld().getName());

		try {
			// The success message is sent only after save returns without an IOException.
			cfg2.save(hub);
			p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', sethub));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

}

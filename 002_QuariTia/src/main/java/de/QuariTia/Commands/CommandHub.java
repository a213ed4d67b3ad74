package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /hub, /lobby, /l and /spawn teleport the player to the hub that /sethub saved in hub.yml.
 */
public class CommandHub implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String nohub = (String) cfg.get("Config.Messages.NoHub");

		File hub = new File("plugins//zLobby//hub.yml");
		// Without hub.yml the player stays where they are and is told so, as on join.
		if (!hub.exists()) {
			p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', nohub));
			return true;
		}

		YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(hub);
		World welt = Bukkit.getWorld(cfg2.getString("SetHub.Worldname"));
		p.teleport(new Location(welt, cfg2.getDouble("SetHub.X"), cfg2.getDouble("SetHub.Y"), cfg2.getDouble("SetHub.Z"),
				(float) cfg2.getDouble("SetHub.Yaw"), (float) cfg2.getDouble("SetHub.Pitch")));
		return true;
	}

}

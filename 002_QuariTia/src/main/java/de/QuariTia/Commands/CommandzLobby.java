/*
 * Handles both the setup-help command and /finish in one executor, telling them apart by command
 * name. With no arguments, a player who has setup rights or is an operator gets a numbered setup
 * guide. On /finish that player is then kicked with a rejoin notice and the server reloads, while
 * others get the configured denial text once.
 */
package de.QuariTia.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandzLobby implements CommandExecutor {

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String noperm = (String)cfg.get("Config.NoPermissions");
		
		
		// The help block is not tied to the command name, so /finish without arguments prints it
		// before kicking. The refusal for /finish comes from its own branch below.
		if (args.length == 0) {

			// Operators pass this check even without the zLobby.setup permission node.
			if (p.hasPermission("zLobby.setup") || p.isOp()) {

				p.sendMessage(" ");
				p.sendMessage("           Â§aÂ§lzLobby - Â§7by ExampleDev");
				p.sendMessage(" ");
				p.sendMessage("    Â§a1.) Â§7Edit /plugins/zLobby/config.yml");
				p.sendMessage("    Â§a2.) Â§7Type 'Â§a/sethubÂ§7'");
				p.sendMessage("    Â§a3.) Â§7Type 'Â§a/setwarp <1-6>Â§7'");
				p.sendMessage("    Â§a4.) Â§7Type 'Â§a/finishÂ§7' and enjoy :)");
				p.sendMessage(" ");
				p.sendMessage(" ");

			} else if (!cmd.getName().equalsIgnoreCase("finish")) {

				p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', noperm));
			}

			if (cmd.getName().equalsIgnoreCase("finish")) {

				if (p.hasPermission("zLobby.setup") || p.isOp()) {

			
					// The player is kicked before Bukkit.reload(), which reloads every plugin on
					// the server, not only this one.
					p.kickPlayer("Â§8> Â§aÂ§lAll Settings saved! Please rejoin.");
					Bukkit.reload();

				} else {

					p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', noperm));
					
				}

			}

		}

		return true;
	}

}

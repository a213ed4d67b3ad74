/*
 * Stores the player's current position as one of six numbered warp points in the plugin's config
 * file. With zLobby.setup, /setwarp N for N from 1 to 6 copies the coordinates, rotation and world
 * name under Config.SetSpawn.N. It then saves the file and sends the matching configured
 * confirmation, and slot 6 also sends the finish message. Without an argument it shows usage, and
 * without the permission it sends the configured denial text.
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

public class CommandSetwarp implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		// The same File object is read here and saved back later, so each save rewrites the whole
		// file with what was loaded plus the new keys.
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Denial text comes from Config.NoPermissions, which Main writes.
		String noperm = (String)cfg.get("Config.NoPermissions");
		String finish = (String)cfg.get("Config.Messages.Finish");

		// There is one confirmation text per slot, and each is sent only by its own branch below.
		String warp1 = (String)cfg.get("Config.Messages.Warps.Warp1");
		String warp2 = (String)cfg.get("Config.Messages.Warps.Warp2");
		String warp3 = (String)cfg.get("Config.Messages.Warps.Warp3");
		String warp4 = (String)cfg.get("Config.Messages.Warps.Warp4");
		String warp5 = (String)cfg.get("Config.Messages.Warps.Warp5");
		String warp6 = (String)cfg.get("Config.Messages.Warps.Warp6");


		if (cmd.getName().equalsIgnoreCase("setwarp")) {
			// These scratch variables are shared by whichever slot branch runs, and only one
			// branch runs per call.
			double x;
			double y;
			double z;
			float yaw;
			float pitch;
			String welt;

			if (p.hasPermission("zLobby.setup")) {

				// Only args[0] is examined, and any further arguments are ignored.
				if (args.length == 0) {

					p.sendMessage("Â§aÂ§lzLobby Â§8Â» Â§8Â» Â§c/setwarp <1-6>");

				} else {


					// Slots are matched by exact string, so "01" or "7" matches no branch and the
					// command returns silently without saving.
					if (args[0].equalsIgnoreCase("1")) {

						Location loc = p.getLocation();

						x = loc.getX();
						y = loc.getY();
						z = loc.getZ();
						yaw = loc.getYaw();
						pitch = loc.getPitch();
						// Only the world's name is written to YAML, not the world object.
						welt = loc.getWorld().getName();

						// Yaw and pitch are stored as floats next to the double coordinates. For
						// example, standing at 10.5, 64.0, -3.2 with yaw 90 writes those values
						// under Config.SetSpawn.1.
						cfg.set("Config.SetSpawn.1.X", x);
						cfg.set("Config.SetSpawn.1.Y", y);
						cfg.set("Config.SetSpawn.1.Z", z);
						cfg.set("Config.SetSpawn.1.Yaw", yaw);
						cfg.set("Config.SetSpawn.1.Pitch", pitch);
						cfg.set("Config.SetSpawn.1.Welt", welt);

						// The confirmation is sent only after a successful save. An IOException
						// prints a stack trace, and the player gets no message.
						try {
							cfg.save(file);
							p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', warp1));
						} catch (IOException e) {
							e.printStackTrace();
						} 

					} else {

						// Slots 2 to 5 repeat the slot 1 steps with their own key number and
						// confirmation text.
						if (args[0].equalsIgnoreCase("2")) {

							Location loc2 = p.getLocation();

							x = loc2.getX();
							y = loc2.getY();
							z = loc2.getZ();
							yaw = loc2.getYaw();
							pitch = loc2.getPitch();
							welt = loc2.getWorld().getName();

							cfg.set("Config.SetSpawn.2.X", x);
							cfg.set("Config.SetSpawn.2.Y", y);
							cfg.set("Config.SetSpawn.2.Z", z);
							cfg.set("Config.SetSpawn.2.Yaw", yaw);
							cfg.set("Config.SetSpawn.2.Pitch", pitch);
							cfg.set("Config.SetSpawn.2.Welt", welt);

							try {
								cfg.save(file);
								p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', warp2));
							} catch (IOException e) {
								e.printStackTrace();
							} 

						} else {

							if (args[0].equalsIgnoreCase("3")) {

								Location loc2 = p.getLocation();

								x = loc2.getX();
								y = loc2.getY();
								z = loc2.getZ();
								yaw = loc2.getYaw();
								pitch = loc2.getPitch();
								welt = loc2.getWorld().getName();

								cfg.set("Config.SetSpawn.3.X", x);
								cfg.set("Config.SetSpawn.3.Y", y);
								cfg.set("Config.SetSpawn.3.Z", z);
								cfg.set("Config.SetSpawn.3.Yaw", yaw);
								cfg.set("Config.SetSpawn.3.Pitch", pitch);
								cfg.set("Config.SetSpawn.3.Welt", welt);

								try {
									cfg.save(file);
									p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', warp3));
								} catch (IOException e) {
									e.printStackTrace();
								} 

							} else {

								if (args[0].equalsIgnoreCase("4")) {

									Location loc2 = p.getLocation();

									x = loc2.getX();
									y = loc2.getY();
									z = loc2.getZ();
									yaw = loc2.getYaw();
									pitch = loc2.getPitch();
									welt = loc2.getWorld().getName();

									cfg.set("Config.SetSpawn.4.X", x);
									cfg.set("Config.SetSpawn.4.Y", y);
									cfg.set("Config.SetSpawn.4.Z", z);
									cfg.set("Config.SetSpawn.4.Yaw", yaw);
									cfg.set("Config.SetSpawn.4.Pitch", pitch);
									cfg.set("Config.SetSpawn.4.Welt", welt);

									try {
										cfg.save(file);
										p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', warp4));
									} catch (IOException e) {
										e.printStackTrace();
									} 

								} else {

									if (args[0].equalsIgnoreCase("5")) {

										Location loc2 = p.getLocation();

										x = loc2.getX();
										y = loc2.getY();
										z = loc2.getZ();
										yaw = loc2.getYaw();
										pitch = loc2.getPitch();
										welt = loc2.getWorld().getName();

										cfg.set("Config.SetSpawn.5.X", x);
										cfg.set("Config.SetSpawn.5.Y", y);
										cfg.set("Config.SetSpawn.5.Z", z);
										cfg.set("Config.SetSpawn.5.Yaw", yaw);
										cfg.set("Config.SetSpawn.5.Pitch", pitch);
										cfg.set("Config.SetSpawn.5.Welt", welt);

										try {
											cfg.save(file);
											p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', warp5));
										} catch (IOException e) {
											e.printStackTrace();
										} 

									} else {

										if (args[0].equalsIgnoreCase("6")) {

											Location loc2 = p.getLocation();

											x = loc2.getX();
											y = loc2.getY();
											z = loc2.getZ();
											yaw = loc2.getYaw();
											pitch = loc2.getPitch();
											welt = loc2.getWorld().getName();

											cfg.set("Config.SetSpawn.6.X", x);
											cfg.set("Config.SetSpawn.6.Y", y);
											cfg.set("Config.SetSpawn.6.Z", z);
											cfg.set("Config.SetSpawn.6.Yaw", yaw);
											cfg.set("Config.SetSpawn.6.Pitch", pitch);
											cfg.set("Config.SetSpawn.6.Welt", welt);

											try {
												// Slot 6 also sends the configured finish message,
												// and it does so only after the save succeeds.
												cfg.save(file);
												p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', warp6));
												p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', finish));
											} catch (IOException e) {
												e.printStackTrace();
											} 

										}
									}
								}
							}
						}
					}
				}
			} else {

				// Players without zLobby.setup get this for any argument count, including none.
				p.sendMessage("Â§aÂ§lzLobby Â§8Â» " + ChatColor.translateAlternateColorCodes('&', noperm));

			}


		}
		// Every path returns true, which keeps Bukkit from printing the command's usage string.
		return true;
	}

}

package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Join signs. An admin who writes [KnockbackFFA] on the first line of a sign turns it into a join
 * sign; a right click on a join sign runs /knockbackffa join for the player who clicked.
 */
public class Signs implements Listener {

	/**
	 * The first line of a finished join sign. A player can't type colour codes on a sign, so only
	 * signs made here carry it.
	 */
	static final String JOINSIGN = "§8[§9KnockbackFFA§8]";

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		if (!e.getLine(0).equalsIgnoreCase("[KnockbackFFA]")) {
			return;
		}
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (p.hasPermission("KnockbackFFA.admin") || p.isOp()) {
			e.setLine(0, JOINSIGN);
			e.setLine(1, "§7Klicke zum");
			e.setLine(2, "§9§lBetreten");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("Config.Prefix")) + "§7Du hast ein §9Join-Schild §7erstellt.");
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("Config.NoPerm")));
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign sign = (Sign) e.getClickedBlock().getState();
			if (sign.getLine(0).equals(JOINSIGN)) {
				e.getPlayer().performCommand("knockbackffa join");
			}
		}
	}

}

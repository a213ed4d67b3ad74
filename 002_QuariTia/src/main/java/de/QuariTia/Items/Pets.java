package de.QuariTia.Items;

import de.QuariTia.Main.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Pets from the Settings menu. Each is kept in Main.Pets under its owner's name, follows the owner
 * and goes when the owner leaves.
 */
public class Pets implements Listener {

	/**
	 * Spawns the mob at the player. The Settings menu removes the player's old pet first.
	 */
	public void createPet(Player p, EntityType type) {
		Entity pet = p.getWorld().spawnEntity(p.getLocation(), type);
		Main.Pets.put(p.getName(), pet);
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Entity pet = Main.Pets.get(e.getPlayer().getName());
		if (pet != null) {
			pet.teleport(e.getTo());
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Entity pet = Main.Pets.remove(e.getPlayer().getName());
		if (pet != null) {
			pet.remove();
		}
	}

}

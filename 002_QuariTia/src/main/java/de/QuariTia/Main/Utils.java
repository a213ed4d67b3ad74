package de.QuariTia.Main;

import org.bukkit.entity.Player;

/**
 * Inventory helpers shared by the listeners and the Settings menu.
 */
public class Utils {

	/**
	 * Empties the four armour slots and leaves the rest of the inventory, the hotbar too, as it is.
	 */
	public static void clearInventory(Player p) {
		p.getInventory().setArmorContents(null);
	}

}

// Stand-in for Bukkit's PlayerInventory: 36 slots, slots 0 to 8 the hotbar, and the four armour slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	/** Boots, leggings, chestplate, helmet, in Bukkit's order. */
	private ItemStack[] armor = new ItemStack[4];
	// Host side: the hotbar slot in hand.
	public int heldItemSlot;

	public PlayerInventory() {
		super("container.inventory", 36);
	}

	public ItemStack getItemInHand() {
		return getItem(heldItemSlot);
	}

	public ItemStack getBoots() {
		return armor[0];
	}

	public void setBoots(ItemStack boots) {
		armor[0] = boots;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** null empties every armour slot. */
	public void setArmorContents(ItemStack[] items) {
		armor = items == null ? new ItemStack[4] : items.clone();
	}
}

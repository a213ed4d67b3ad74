// Stand-in for Bukkit's Enchantment: the enchantments that the plug-ins put on items.
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, DURABILITY
}

// Stand-in for Bukkit's EntityDamageEvent: an entity takes damage, and why.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Damage here is final, with no setDamage as Bukkit has.
 */
public class EntityDamageEvent extends Event {

	private final Entity entity;
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		entity = damagee;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public enum DamageCause {
		ENTITY_ATTACK, FALL
	}
}

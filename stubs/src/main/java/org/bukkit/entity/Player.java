// Stand-in for Bukkit's Player: a connected player's state, which the console prints. Every player is a CraftPlayer.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * Player state lives only in these fields, and sounds, particle effects and velocity are only
 * printed through note and change nothing, unlike Bukkit.
 */
public class Player extends Entity implements CommandSender {

	private final String name;
	private String displayName, playerListName;
	private double health = 20, healthScale = 20;
	private int foodLevel = 20, level;
	private boolean allowFlight, flying;
	private final PlayerInventory inventory = new PlayerInventory();
	private Scoreboard scoreboard = new Scoreboard();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	// Host side: what the console sets and shows.
	public boolean dead;
	public Player killer;
	public Inventory openInventory;
	public final Set<Player> hidden = new LinkedHashSet<Player>();
	public String tabHeader, tabFooter;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = displayName = playerListName = name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** Host side: a line of what happens to this player, set apart from chat by the star. */
	public void note(String what) {
		getServer().print("[" + name + "] * " + what);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		getServer().print("[" + name + "] " + message);
	}

	@Override
	public boolean isOp() {
		return getServer().ops.contains(name.toLowerCase());
	}

	/** A permission that was never set is true for an op and false for anyone else. */
	@Override
	public boolean hasPermission(String node) {
		return isOp() || getServer().permissions.contains(name.toLowerCase() + " " + node.toLowerCase());
	}

	public boolean performCommand(String command) {
		return getServer().dispatchCommand(this, command);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 kills: PlayerDeathEvent, then the inventory drops and the death message goes to everyone. */
	public void setHealth(double health) {
		// No range check: Bukkit throws IllegalArgumentException for health below 0 or above the
		// maximum, while this stub stores any value.
		this.health = health;
		if (health > 0 || dead) {
			return;
		}
		dead = true;
		List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(inventory.getContents()));
		drops.addAll(Arrays.asList(inventory.getArmorContents()));
		drops.removeAll(Collections.singleton(null));
		PlayerDeathEvent event = getServer().callEvent(new PlayerDeathEvent(this, drops, name + " died"));
		inventory.clear();
		inventory.setArmorContents(null);
		openInventory = null;
		for (ItemStack drop : event.getDrops()) {
			getWorld().entities.add(new Item(location, drop));
		}
		note("dies, dropping " + event.getDrops().size() + " items");
		if (event.getDeathMessage() != null) {
			getServer().broadcastMessage(event.getDeathMessage());
		}
	}

	public void setHealthScale(double scale) {
		healthScale = scale;
	}

	public Player getKiller() {
		return killer;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public GameMode getGameMode() {
		// Always survival, whatever happened to the player; Bukkit returns the player's real game
		// mode.
		return GameMode.SURVIVAL;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		// No check here; Bukkit throws IllegalArgumentException when flying is set true while
		// flight is not allowed.
		flying = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		// Returns nothing, where Bukkit returns the opened InventoryView, and only records and
		// prints the inventory.
		openInventory = inventory;
		note("opens \"" + inventory.getName() + "\" (" + inventory.getSize() + " slots)");
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				getServer().print("    " + i + ": " + inventory.getItem(i));
			}
		}
	}

	public void closeInventory() {
		// Fires no InventoryCloseEvent, unlike Bukkit; it only prints and forgets the open
		// inventory.
		if (openInventory != null) {
			note("closes \"" + openInventory.getName() + "\"");
		}
		openInventory = null;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		note("sound " + sound);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		note("effect " + effect + " at " + loc);
	}

	public void setVelocity(Vector velocity) {
		note("velocity " + velocity);
	}

	/** As on a server, a dead player can't be teleported: false, and the player stays where they died. */
	@Override
	public boolean teleport(Location loc) {
		if (loc.getWorld() == null) {
			throw new IllegalArgumentException("The location has no world");
		}
		if (dead) {
			note("cannot be teleported while dead");
			return false;
		}
		World from = getWorld();
		super.teleport(loc);
		note("teleported to " + location);
		if (from != getWorld()) {
			getServer().callEvent(new PlayerChangedWorldEvent(this));
		}
		return true;
	}

	public EnderPearl launchProjectile(Class<EnderPearl> projectile) {
		// The class argument is ignored: this stub always spawns an ender pearl at the player's
		// location, unlike Bukkit, which launches the projectile type asked for.
		EnderPearl pearl = new EnderPearl(location);
		getWorld().entities.add(pearl);
		note("throws an ender pearl");
		return pearl;
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void kickPlayer(String message) {
		note("kicked: " + message);
		getServer().quit(this);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	/** Stand-in for Spigot's part of the player: respawn without the death screen. */
	public class Spigot {

		/** PlayerRespawnEvent at the main world's spawn, while the player is still dead; then the player stands where the event says. */
		public void respawn() {
			if (!dead) {
				note("is not dead");
				return;
			}
			PlayerRespawnEvent event = getServer().callEvent(new PlayerRespawnEvent(Player.this, Bukkit.getWorlds().get(0).spawn));
			dead = false;
			health = 20;
			foodLevel = 20;
			killer = null;
			location = event.getRespawnLocation().clone();
			note("respawns at " + location);
		}
	}

	/** Host side: what the console's show prints. */
	public List<String> describe() {
		List<String> lines = new ArrayList<String>();
		lines.add("at " + location + (dead ? ", dead" : "") + ", PvP " + (getWorld().getPVP() ? "on" : "off"));
		lines.add("health " + health + " (scale " + healthScale + "), level " + level + ", food " + foodLevel + ", op " + isOp()
				+ ", flying " + flying + " (allowed " + allowFlight + ")");
		lines.add("display name " + displayName + ", list name " + playerListName);
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				lines.add("slot " + i + ": " + inventory.getItem(i));
			}
		}
		String[] armor = { "boots", "leggings", "chestplate", "helmet" };
		for (int i = 0; i < 4; i++) {
			if (inventory.getArmorContents()[i] != null) {
				lines.add(armor[i] + ": " + inventory.getArmorContents()[i]);
			}
		}
		for (PotionEffect effect : effects.values()) {
			lines.add("effect " + effect);
		}
		for (Objective objective : scoreboard.objectives) {
			if (objective.getDisplaySlot() != null) {
				lines.add("sidebar " + objective.getDisplayName());
				List<Map.Entry<String, Integer>> scores = new ArrayList<Map.Entry<String, Integer>>(objective.scores.entrySet());
				scores.sort((a, b) -> b.getValue() - a.getValue());
				for (Map.Entry<String, Integer> score : scores) {
					lines.add("  " + score.getValue() + " " + score.getKey());
				}
			}
		}
		if (tabHeader != null) {
			lines.add("tab header " + tabHeader.replace("\n", "\\n") + ", footer " + tabFooter.replace("\n", "\\n"));
		}
		for (Player player : hidden) {
			lines.add("hides " + player.getName());
		}
		return lines;
	}
}

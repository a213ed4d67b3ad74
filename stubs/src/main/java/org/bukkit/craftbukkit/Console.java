// Stand-in for the server console and the players' clients: reads one action a line and prints what players see.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console {

	public final Server server;

	/** Starts the server in the working directory and loads its plug-ins. */
	public Console(PrintStream out) {
		server = new Server(out);
		server.loadPlugins();
	}

	public static void main(String[] args) throws IOException {
		Console console = new Console(new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (console.run(line == null ? "stop" : line));
	}

	/** Carries out one action; false once the server has stopped. */
	public boolean run(String line) {
		String[] a = line.trim().split(" +");
		try {
			Player p;
			switch (a[0]) {
			case "":
				break;
			case "join":
				server.join(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
				break;
			case "quit":
				server.quit(player(a[1]));
				break;
			case "op":
				server.ops.add(a[1].toLowerCase());
				break;
			case "perm":
				server.permissions.add(a[1].toLowerCase() + " " + a[2].toLowerCase());
				break;
			case "world":
				server.createWorld(a[1]);
				server.saveWorlds();
				break;
			case "console":
				server.dispatchCommand(server.console, line.trim().substring("console ".length()));
				break;
			case "move":
				p = player(a[1]);
				Location to = at(a, 2, a.length > 5 ? world(a[5]) : p.getWorld());
				to.setYaw(p.getLocation().getYaw());
				to.setPitch(p.getLocation().getPitch());
				move(p, to);
				break;
			case "fly":
				fly(player(a[1]));
				break;
			case "hold":
				player(a[1]).getInventory().heldItemSlot = Integer.parseInt(a[2]);
				break;
			case "right":
				p = player(a[1]);
				boolean onBlock = a.length > 2;
				interact(p, onBlock ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR, onBlock ? at(a, 2, p.getWorld()).getBlock() : null);
				break;
			case "left":
				interact(player(a[1]), Action.LEFT_CLICK_AIR, null);
				break;
			case "click":
				click(player(a[1]), Integer.parseInt(a[2]));
				break;
			case "drop":
				drop(player(a[1]), Integer.parseInt(a[2]));
				break;
			case "pickup":
				pickup(player(a[1]), Material.valueOf(a[2]));
				break;
			case "place":
			case "break":
				p = player(a[1]);
				build(p, at(a, 2, p.getWorld()).getBlock(), a[0].equals("place") ? Material.valueOf(a[5]) : Material.AIR);
				break;
			case "block":
				at(a, 1, world(a.length > 5 ? a[5] : "world")).getBlock().setType(Material.valueOf(a[4]));
				break;
			case "sign":
				p = player(a[1]);
				sign(p, at(a, 2, p.getWorld()).getBlock(), line.trim().split(" +", 6)[5]);
				break;
			case "hit":
				hit(player(a[1]), player(a[2]));
				break;
			case "fall":
				fall(player(a[1]), Double.parseDouble(a[2]));
				break;
			case "hunger":
				hunger(player(a[1]));
				break;
			case "weather":
				weather(world(a[1]));
				break;
			case "explode":
				explode(at(a, 1, world(a.length > 4 ? a[4] : "world")));
				break;
			case "respawn":
				player(a[1]).spigot().respawn();
				break;
			case "wait":
				for (int i = Integer.parseInt(a[1]); i > 0; i--) {
					server.getScheduler().tick();
				}
				break;
			case "show":
				server.print("[show] " + player(a[1]).getName());
				for (String shown : player(a[1]).describe()) {
					server.print("    " + shown);
				}
				break;
			case "entities":
				for (World world : server.getWorlds()) {
					for (Entity entity : world.entities) {
						server.print("[entities] " + entity);
					}
				}
				break;
			case "reload":
				server.reload();
				break;
			case "stop":
				server.stop();
				return false;
			default:
				if (a.length > 1 && a[1].equals("say")) {
					server.chat(player(a[0]), line.trim().split(" +", 3)[2]);
				} else if (a.length > 1 && a[1].startsWith("/")) {
					server.chat(player(a[0]), line.trim().substring(a[0].length()).trim());
				} else {
					server.print("[console] Unknown action: " + line);
				}
			}
		} catch (RuntimeException e) {
			server.print("[console] Cannot do \"" + line + "\": " + e);
		}
		return true;
	}

	private Player player(String name) {
		for (Player player : server.getOnlinePlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("no player " + name + " online");
	}

	private World world(String name) {
		World world = server.getWorld(name);
		if (world == null) {
			throw new IllegalArgumentException("no world " + name);
		}
		return world;
	}

	private static Location at(String[] a, int i, World world) {
		return new Location(world, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	private static void result(Player player, boolean cancelled, String what) {
		player.note(cancelled ? "cannot " + what : what);
	}

	private void move(Player player, Location to) {
		// The player jumps to the target in a single event; in the game, movement arrives from the
		// client in many small steps, each with its own move event.
		if (!server.callEvent(new PlayerMoveEvent(player, to)).isCancelled()) {
			player.location = to;
		}
	}

	private void fly(Player player) {
		if (!player.getAllowFlight()) {
			player.note("may not fly");
			return;
		}
		player.setFlying(true);
		player.note("flies");
		move(player, player.getLocation());
	}

	/** A right click with an ender pearl or an eye of ender that no handler cancels throws one. */
	private void interact(Player player, Action action, Block block) {
		ItemStack item = player.getInventory().getItemInHand();
		boolean cancelled = server.callEvent(new PlayerInteractEvent(player, action, item, block)).isCancelled();
		if (cancelled || item == null || action == Action.LEFT_CLICK_AIR
				|| item.getType() != Material.ENDER_PEARL && item.getType() != Material.EYE_OF_ENDER) {
			return;
		}
		// One item is used up and a bare entity appears at the player's own place, with no flight
		// or landing, unlike a pearl or eye thrown in the game.
		item.setAmount(item.getAmount() - 1);
		if (item.getAmount() == 0) {
			player.getInventory().setItem(player.getInventory().heldItemSlot, null);
		}
		player.getWorld().spawnEntity(player.getLocation(), item.getType() == Material.ENDER_PEARL ? EntityType.ENDER_PEARL : EntityType.ENDER_SIGNAL);
		player.note("throws " + item.getType());
	}

	/** A click in the open inventory, or in the player's own one if none is open. */
	private void click(Player player, int slot) {
		Inventory inventory = player.openInventory != null ? player.openInventory : player.getInventory();
		ItemStack item = inventory.getItem(slot);
		boolean cancelled = server.callEvent(new InventoryClickEvent(player, inventory, slot)).isCancelled();
		// A click that no handler cancels just empties the slot; in the game the item moves onto
		// the cursor, and the kind of click matters.
		if (!cancelled) {
			inventory.setItem(slot, null);
		}
		result(player, cancelled, (item == null ? "click the empty slot " : "take " + item + " from slot ") + slot + " of \""
				+ inventory.getName() + "\"");
	}

	private void drop(Player player, int slot) {
		ItemStack item = player.getInventory().getItem(slot);
		if (item == null) {
			player.note("has nothing in slot " + slot);
			return;
		}
		Item drop = new Item(player.getLocation(), item);
		boolean cancelled = server.callEvent(new PlayerDropItemEvent(player, drop)).isCancelled();
		if (!cancelled) {
			player.getInventory().setItem(slot, null);
			player.getWorld().entities.add(drop);
		}
		result(player, cancelled, "drop " + item);
	}

	/** The item lying nearest in the list of the player's world, or a new one of that material. */
	private void pickup(Player player, Material material) {
		Item item = new Item(player.getLocation(), new ItemStack(material));
		for (Entity entity : player.getWorld().entities) {
			if (entity instanceof Item && ((Item) entity).getItemStack().getType() == material) {
				item = (Item) entity;
			}
		}
		// No distance check: the item may lie anywhere in the world, while the game picks up only
		// items the player touches.
		boolean cancelled = server.callEvent(new PlayerPickupItemEvent(player)).isCancelled();
		if (!cancelled) {
			item.remove();
			player.getInventory().addItem(item.getItemStack());
		}
		result(player, cancelled, "pick up " + item.getItemStack());
	}

	/** Placing a material, or breaking with AIR. */
	private void build(Player player, Block block, Material type) {
		boolean breaking = type == Material.AIR;
		boolean cancelled = server.callEvent(breaking ? new BlockBreakEvent(player) : new BlockPlaceEvent(player)).isCancelled();
		if (!cancelled) {
			block.setType(type);
		}
		result(player, cancelled, (breaking ? "break " : "place " + type + " at ") + block);
	}

	private void sign(Player player, Block block, String text) {
		if (block.getType() != Material.SIGN_POST && block.getType() != Material.WALL_SIGN) {
			block.setType(Material.SIGN_POST);
		}
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		for (int i = 0; i < 4; i++) {
			lines[i] = lines[i] == null ? "" : lines[i];
		}
		SignChangeEvent event = server.callEvent(new SignChangeEvent(player, lines));
		if (!event.isCancelled()) {
			block.setLines(event.getLines());
		}
		result(player, event.isCancelled(), "write the sign at " + block + ": " + String.join(" | ", event.getLines()));
	}

	/** A hit of 1 damage; the hitter becomes the killer if the target dies before respawning. */
	private void hit(Player damager, Player target) {
		// Every hit deals 1 damage, whatever is held, while damage in the game depends on the
		// weapon, armour and effects.
		EntityDamageEvent event = server.callEvent(new EntityDamageByEntityEvent(target, 1));
		if (!event.isCancelled()) {
			target.killer = damager;
		}
		hurt(damager, event, "hit " + target.getName());
	}

	private void fall(Player player, double damage) {
		hurt(player, server.callEvent(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, damage)),
				"take " + damage + " fall damage");
	}

	/** Says what came of a damage event; not cancelled, the damaged player loses that much health. */
	private static void hurt(Player actor, EntityDamageEvent event, String what) {
		result(actor, event.isCancelled(), what);
		if (!event.isCancelled()) {
			Player target = (Player) event.getEntity();
			target.setHealth(Math.max(0, target.getHealth() - event.getDamage()));
		}
	}

	private void hunger(Player player) {
		// Each action takes exactly one food point; in the game, food drains through exhaustion
		// from running, jumping and fighting.
		FoodLevelChangeEvent event = server.callEvent(new FoodLevelChangeEvent(player, player.getFoodLevel() - 1));
		if (!event.isCancelled()) {
			player.setFoodLevel(event.getFoodLevel());
		}
		result(player, event.isCancelled(), "grow hungry");
	}

	private void weather(World world) {
		if (server.callEvent(new WeatherChangeEvent(world)).isCancelled()) {
			server.print("[" + world.getName() + "] * the weather stays");
		} else {
			world.storm = !world.storm;
			server.print("[" + world.getName() + "] * " + (world.storm ? "rain starts" : "rain stops"));
		}
	}

	/** The blocks that are not air in the 3 x 3 x 3 around the point. */
	private void explode(Location at) {
		List<Block> blocks = new ArrayList<Block>();
		int x = (int) Math.floor(at.getX()), y = (int) Math.floor(at.getY()), z = (int) Math.floor(at.getZ());
		// Clears a fixed cube around the point, with no drops and no source entity; an explosion
		// in the game reaches as far as its power allows and can drop the blocks as items.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				for (int dz = -1; dz <= 1; dz++) {
					Block near = at.getWorld().getBlockAt(x + dx, y + dy, z + dz);
					if (near.getType() != Material.AIR) {
						blocks.add(near);
					}
				}
			}
		}
		EntityExplodeEvent event = server.callEvent(new EntityExplodeEvent(blocks));
		for (Block block : event.blockList()) {
			block.setType(Material.AIR);
		}
		server.print("[" + at.getWorld().getName() + "] * an explosion destroys " + event.blockList().size() + " blocks");
	}
}

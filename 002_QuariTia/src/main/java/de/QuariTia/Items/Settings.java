/*
 * Builds chest-style menus for a lobby player and applies the choice the player clicks. A right
 * click with a redstone comparator opens a 27-slot hub menu. Clicks inside it, and inside the
 * boots, pets, particle and settings submenus, all reach onClick, which recognises items only by
 * their exact display-name strings, so a menu item's name and the string it is compared against
 * must match character for character. Particle choices are stored in Main.haveParticle and
 * Main.particle, which onWorldChange and OnQuit clear again. Pets are tracked in Main.Pets by
 * player name.
 */
package de.QuariTia.Items;

import de.QuariTia.Main.Main;
import de.QuariTia.Main.Utils;

import java.io.File;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The handlers only receive events once an instance is registered with the server's plugin
 * manager; each instance also reads its own copy of the config when it is constructed.
 */
public class Settings implements Listener {

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The single | evaluates both action checks but gives the same result as ||, so either
		// right-click variant opens the menu; e.getMaterial() is the material of the held item, so
		// this reacts only while a comparator is held.
		if ((e.getAction() == Action.RIGHT_CLICK_AIR | e
				.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& e.getMaterial().equals(Material.REDSTONE_COMPARATOR)) {
			// Volume 3 and pitch 2 are used for every menu sound in this class.
			p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
			// The display names set on these hub items are the keys onClick compares against to
			// decide which submenu to open.
			ItemStack item = new ItemStack(Material.IRON_BOOTS);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("Â§6Boots");
			item.setItemMeta(meta);
			ItemStack item99 = new ItemStack(Material.MONSTER_EGG, 1, (short) 51);
			ItemMeta meta99 = item99.getItemMeta();
			meta99.setDisplayName("Â§7Pets");
			item99.setItemMeta(meta99);
			// This named pane is the filler; its two-space name makes onClick close the menu with
			// a teleport sound when it is clicked.
			ItemStack item98 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
			ItemMeta meta98 = item98.getItemMeta();
			meta98.setDisplayName("  ");
			item98.setItemMeta(meta98);
			ItemStack item2 = new ItemStack(Material.BLAZE_POWDER);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("Â§6Partikel");
			item2.setItemMeta(meta2);
			ItemStack item3 = new ItemStack(Material.REDSTONE, 1);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("Â§cSettings");
			item3.setItemMeta(meta3);
			// A null holder makes a plain inventory tied to no block or entity; 27 slots give
			// three rows of nine.
			Inventory inv = p.getServer().createInventory(null, 27,
					"Â§7Settings");
			p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
			// Every slot except 10, 12, 14 and 16 gets the filler pane, so the four buttons sit in
			// the middle row with a pane between each pair: pets at 10, boots at 12, settings at
			// 14, particles at 16.
			inv.setItem(0, item98);
			inv.setItem(1, item98);
			inv.setItem(2, item98);
			inv.setItem(3, item98);
			inv.setItem(4, item98);
			inv.setItem(5, item98);
			inv.setItem(6, item98);
			inv.setItem(7, item98);
			inv.setItem(8, item98);
			inv.setItem(9, item98);
			inv.setItem(10, item99);
			inv.setItem(11, item98);
			inv.setItem(12, item);
			inv.setItem(13, item98);
			inv.setItem(14, item3);
			inv.setItem(15, item98);
			inv.setItem(16, item2);
			inv.setItem(17, item98);
			inv.setItem(18, item98);
			inv.setItem(19, item98);
			inv.setItem(20, item98);
			inv.setItem(21, item98);
			inv.setItem(22, item98);
			inv.setItem(23, item98);
			inv.setItem(24, item98);
			inv.setItem(25, item98);
			inv.setItem(26, item98);
			p.openInventory(inv);
		}
	}
	
	/**
	 * Reads the connection latency straight from the server's internal player object, so the cast
	 * throws ClassCastException for any Player that is not a CraftPlayer.
	 */
	public int getPing(Player p){
		CraftPlayer pingc = (CraftPlayer) p; 
		EntityPlayer pinge = pingc.getHandle();
        return pinge.ping;
	}

	/**
	 * The path is relative to the server's working directory; field initializers run in
	 * declaration order, so the file must be set before cfg loads it below.
	 */
	File file = new File("plugins//zLobby//config.yml");
	/**
	 * The config is read once when this object is created, so edits to the file are not seen until
	 * a new Settings instance is made.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * If either key is missing, get returns null, and the string concatenation in the doublejump
	 * messages then prints the text null in place of the prefix.
	 */
	String prefix = (String) cfg.get("Config.Prefix");
	String sname = (String) cfg.get("Config.ServerName");

	/**
	 * Each branch tests the clicked item's display name in turn, and several branches may run for
	 * one click because they are separate if statements, not an else-if chain. As soon as the
	 * first check completes, its else branch or the matched branch cancels the event, so every
	 * click that gets that far is cancelled, including clicks in the player's own inventory.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// Any exception thrown while reading the clicked item, for example when a slot holds no
		// item or its meta has no name, ends handling for that click, and the empty catch swallows
		// it.
		try {
			Player p = (Player) e.getWhoClicked();
			// Clicking the hub's particle button replaces the hub with a nine-slot particle menu:
			// panes at 0 and 7, lava at 1, brewing stand at 2 and the switch-off barrier at 8.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§6Partikel")) {
				if (e.getCurrentItem().getType() == Material.AIR)
					return;
				// Cancelling keeps the clicked button in the menu instead of letting the player
				// take it.
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				p.closeInventory();
				ItemStack item = new ItemStack(Material.LAVA_BUCKET);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("§c§lLava");
				item.setItemMeta(meta);
				ItemStack item2 = new ItemStack(Material.BREWING_STAND_ITEM);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("§9§lBraustand");
				item2.setItemMeta(meta2);
				ItemStack item3 = new ItemStack(Material.COAL);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.setDisplayName("§");
				ItemStack item98 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
				ItemMeta meta98 = item98.getItemMeta();
				meta98.setDisplayName("  ");
				item98.setItemMeta(meta98);
				ItemStack item8 = new ItemStack(Material.BARRIER);
				ItemMeta meta8 = item8.getItemMeta();
				meta8.setDisplayName("§c§lPartikel aus");
				item8.setItemMeta(meta8);
				Inventory inv = p.getServer().createInventory(null, 9, "§6§lPartikel");
				inv.setItem(0, item98);
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(7, item98);
				inv.setItem(8, item8);
				p.openInventory(inv);
			} else{
				e.setCancelled(true);
			}
			// The later checks still run after a submenu opens, but they compare the name of the
			// item that was clicked, so none of them match it again.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§c§lLava")){
				e.setCancelled(true);
				// The contains check keeps the player from being added twice; the map then records
				// which effect belongs to that player.
				if (!Main.haveParticle.contains(p)) {Main.haveParticle.add(p);}
				Main.particle.put(p, Effect.LAVA_POP);
				p.closeInventory();
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9§lBraustand")){
				e.setCancelled(true);
				p.closeInventory();
				if (!Main.haveParticle.contains(p)) {Main.haveParticle.add(p);}
				Main.particle.put(p, Effect.SMALL_SMOKE);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
			}
			// Switching particles off undoes both entries made by the two particle choices above.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lPartikel aus")){
				e.setCancelled(true);
				p.closeInventory();
				if(Main.haveParticle.contains(p)){Main.haveParticle.remove(p);}
				Main.particle.remove(p);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
			}
			// Every menu uses the same two-space name for its filler, so this one check covers
			// filler panes in all menus.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("  ")) {
				e.setCancelled(true);
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3, 2);
			}
			// Opens the boots menu with five boot types at slots 1 to 5, a filler at 7 and the
			// take-off barrier at 8; each boot carries unbreaking 3 and a name that the checks
			// further down match.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§6Boots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				p.closeInventory();
				ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
				ItemMeta meta = item.getItemMeta();
				meta.addEnchant(Enchantment.DURABILITY, 3, true);
				meta.setDisplayName("Â§4Loveboots");
				item.setItemMeta(meta);
				ItemStack item2 = new ItemStack(Material.CHAINMAIL_BOOTS);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.addEnchant(Enchantment.DURABILITY, 3, true);
				meta2.setDisplayName("Â§1Waterboots");
				item2.setItemMeta(meta2);
				ItemStack item3 = new ItemStack(Material.GOLD_BOOTS);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.addEnchant(Enchantment.DURABILITY, 3, true);
				meta3.setDisplayName("Â§6Colorboots");
				item3.setItemMeta(meta3);
				ItemStack item4 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.addEnchant(Enchantment.DURABILITY, 3, true);
				meta4.setDisplayName("Â§2Noteboots");
				item4.setItemMeta(meta4);
				ItemStack item5 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.addEnchant(Enchantment.DURABILITY, 3, true);
				meta5.setDisplayName("Â§dSmokeboots");
				item5.setItemMeta(meta5);
				ItemStack item6 = new ItemStack(Material.BARRIER);
				ItemMeta meta6 = item6.getItemMeta();
				meta6.setDisplayName("Â§cNo Boots");
				item6.setItemMeta(meta6);
				ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short) 7);
				ItemMeta meta7 = item7.getItemMeta();
				meta7.setDisplayName("  ");
				item7.setItemMeta(meta7);
				// The chest-open sound plays after closeInventory, so it accompanies the new menu
				// rather than the old one.
				Inventory inv = p.getServer().createInventory(null, 9, "Â§aBoots");
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(3, item3);
				inv.setItem(4, item4);
				inv.setItem(5, item5);
				inv.setItem(7, item7);
				inv.setItem(8, item6);
				p.openInventory(inv);
			}else{
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§7Pets")) {
				e.setCancelled(true);
				p.closeInventory();
				ItemStack item = new ItemStack(Material.MONSTER_EGG, 1,(short) 90);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName("Â§aPig");
				item.setItemMeta(meta);
				ItemStack item2 = new ItemStack(Material.MONSTER_EGG, 1,(short) 91);
				ItemMeta meta2 = item2.getItemMeta();
				meta2.setDisplayName("Â§aSheep");
				item2.setItemMeta(meta2);
				ItemStack item3 = new ItemStack(Material.MONSTER_EGG, 1,(short) 93);
				ItemMeta meta3 = item3.getItemMeta();
				meta3.setDisplayName("Â§aChicken");
				item3.setItemMeta(meta3);
				ItemStack item4 = new ItemStack(Material.MONSTER_EGG, 1,(short) 95);
				ItemMeta meta4 = item4.getItemMeta();
				meta4.setDisplayName("Â§aWolf");
				item4.setItemMeta(meta4);
				ItemStack item5 = new ItemStack(Material.MONSTER_EGG, 1,(short) 100);
				ItemMeta meta5 = item5.getItemMeta();
				meta5.setDisplayName("Â§aHorse");
				item5.setItemMeta(meta5);
				ItemStack item8 = new ItemStack(Material.BARRIER);
				ItemMeta meta8 = item8.getItemMeta();
				meta8.setDisplayName("Â§cNo Pets");
				item8.setItemMeta(meta8);
				ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short) 7);
				ItemMeta meta7 = item7.getItemMeta();
				meta7.setDisplayName("  ");
				item7.setItemMeta(meta7);
				Inventory inv = p.getServer().createInventory(null, 9,"Â§7Pets");
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				inv.setItem(0, item7);
				inv.setItem(1, item);
				inv.setItem(2, item2);
				inv.setItem(3, item3);
				inv.setItem(4, item4);
				inv.setItem(5, item5);
				inv.setItem(7, item7);
				inv.setItem(8, item8);
				p.openInventory(inv);
			}else{
				e.setCancelled(true);
			}
			// These are the boots actually put on the player; their names end in an extra suffix.
			// Once worn, an item named, say, Loveboots plus that suffix no longer equals the menu
			// name, so clicking it does not re-trigger the equip branches below.
			ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("Â§4Loveboots Â§7");
			item.setItemMeta(meta);
			ItemStack item2 = new ItemStack(Material.CHAINMAIL_BOOTS);
			ItemMeta meta2 = item2.getItemMeta();
			meta2.setDisplayName("Â§1Waterboots Â§7");
			item2.setItemMeta(meta2);
			ItemStack item3 = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta meta3 = item3.getItemMeta();
			meta3.setDisplayName("Â§6Colorboots Â§7");
			item3.setItemMeta(meta3);
			ItemStack item4 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta meta4 = item4.getItemMeta();
			meta4.setDisplayName("Â§2Noteboots Â§7");
			item4.setItemMeta(meta4);
			ItemStack item5 = new ItemStack(Material.IRON_BOOTS);
			ItemMeta meta5 = item5.getItemMeta();
			meta5.setDisplayName("Â§dSmokeboots Â§7");
			item5.setItemMeta(meta5);
			ItemStack item6 = new ItemStack(Material.BARRIER);
			ItemMeta meta6 = item6.getItemMeta();
			meta6.setDisplayName("Â§cNo Boots");
			item6.setItemMeta(meta6);
			ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1,(short) 7);
			ItemMeta meta7 = item7.getItemMeta();
			meta7.setDisplayName("  ");
			item7.setItemMeta(meta7);
			// Each equip branch puts the matching prepared boots into the player's boot slot and
			// so replaces whatever boots were worn before.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§4Loveboots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§1Waterboots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item2);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§6Colorboots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item3);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§2Noteboots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item4);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§dSmokeboots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.getInventory().setBoots(item5);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			// Removing boots is done by calling Utils.clearInventory on the player, not by
			// emptying only the boot slot.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§cNo Boots")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2);
				p.closeInventory();
				Utils.clearInventory(p);
			}else{
				e.setCancelled(true);
			}
			// Repeats the filler check above, so clicking a filler pane runs its close and sound
			// twice for the same click.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("  ")) {
				e.setCancelled(true);
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3, 2);
			}
			// Opens the settings menu with an enable dye, label item and disable dye for
			// doublejump at slots 1 to 3 and a second set at 5 to 7; the trailing digit in each
			// dye's name is what tells the two sets apart.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§cSettings")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				p.closeInventory();
				ItemStack item10 = new ItemStack(Material.INK_SACK, 1,(short) 10);
				ItemMeta meta10 = item10.getItemMeta();
				meta10.setDisplayName("Â§aAktivierenÂ§1");
				item10.setItemMeta(meta10);
				ItemStack item11 = new ItemStack(Material.INK_SACK, 1,(short) 1);
				ItemMeta meta11 = item11.getItemMeta();
				meta11.setDisplayName("Â§cDeaktivierenÂ§1");
				item11.setItemMeta(meta11);
				ItemStack item15 = new ItemStack(Material.INK_SACK, 1,(short) 10);
				ItemMeta meta15 = item15.getItemMeta();
				meta15.setDisplayName("Â§aAktivierenÂ§2");
				item15.setItemMeta(meta15);
				ItemStack item16 = new ItemStack(Material.INK_SACK, 1,(short) 1);
				ItemMeta meta16 = item16.getItemMeta();
				meta16.setDisplayName("Â§cDeaktivierenÂ§2");
				item16.setItemMeta(meta16);
				ItemStack item12 = new ItemStack(Material.IRON_BOOTS,1);
				ItemMeta meta12 = item12.getItemMeta();
				meta12.setDisplayName("Â§6Doublejump");
				item12.setItemMeta(meta12);
				ItemStack item13 = new ItemStack(Material.BOOK_AND_QUILL,1);
				ItemMeta meta13 = item13.getItemMeta();
				meta13.setDisplayName("Â§6Freunschaftsanfragen");
				item13.setItemMeta(meta13);
				Inventory inv = p.getServer().createInventory(null, 9,"Â§cSettings");
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
				inv.setItem(1, item10);
				inv.setItem(2, item12);
				inv.setItem(3, item11);
				inv.setItem(5, item15);
				inv.setItem(6, item13);
				inv.setItem(7, item16);
				p.openInventory(inv);
			}else{
				e.setCancelled(true);
			}
			// Each pet branch calls remove() on the entry stored under the player's name before
			// Pets.createPet makes the new animal, so selecting a second pet first removes the one
			// recorded for that player.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aPig")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if(Main.Pets.containsKey(p.getName())) {Main.Pets.get(p.getName()).remove();}
					Pets pet = new Pets();
				pet.createPet(p, EntityType.PIG);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aSheep")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if(Main.Pets.containsKey(p.getName())) {Main.Pets.get(p.getName()).remove();}
					Pets pet = new Pets();
				pet.createPet(p, EntityType.SHEEP);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aChicken")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if(Main.Pets.containsKey(p.getName())) {Main.Pets.get(p.getName()).remove();}
					Pets pet = new Pets();
				pet.createPet(p, EntityType.CHICKEN);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aWolf")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if(Main.Pets.containsKey(p.getName())) {Main.Pets.get(p.getName()).remove();}
					Pets pet = new Pets();
				pet.createPet(p, EntityType.WOLF);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aHorse")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if(Main.Pets.containsKey(p.getName())) {Main.Pets.get(p.getName()).remove();}
					Pets pet = new Pets();
				pet.createPet(p, EntityType.HORSE);
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			// Only the remove() call runs here; this branch does not take the entry out of
			// Main.Pets.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§cNo Pets")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				if(Main.Pets.containsKey(p.getName())) {Main.Pets.get(p.getName()).remove();}
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			// Doublejump is switched purely through the allow-flight flag; this handler does
			// nothing else to make the jump happen.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aAktivierenÂ§1")){
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				p.setAllowFlight(true);
				p.sendMessage("Â§aÂ§l" + prefix+" Â§8Â» Â§aDoublejump wurde aktiviert.");
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§cDeaktivierenÂ§1")){
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
				p.setAllowFlight(false);
				p.sendMessage("Â§aÂ§l" + prefix+" Â§8Â» Â§cDoublejump wurde deaktiviert.");
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			// The second pair of dyes only plays a bass note and sends a message; it changes no
			// state.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§aAktivierenÂ§2")){
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.NOTE_BASS, 3, 2);
				p.sendMessage("Â§aÂ§l" + prefix+" Â§8Â» Â§cComming Soon!");
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§cDeaktivierenÂ§2")){
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.NOTE_BASS, 3, 2);
				p.sendMessage("Â§aÂ§l" + prefix+" Â§8Â» Â§cComming Soon!");
				p.closeInventory();
			}else{
				e.setCancelled(true);
			}
			// The two label items in the settings menu only click and stay put; the event is
			// cancelled either way.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§6Doublejump")){
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
			}else{
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("Â§6Freunschaftsanfragen")){
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 3, 2);
			}else{
				e.setCancelled(true);
			}
		} catch (Exception e1) {
		}
	}
	
	
	/**
	 * Changing worlds clears the player's particle entries, so a chosen effect does not carry over
	 * into the new world.
	 */
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e){
		Player p = e.getPlayer();
		if(Main.haveParticle.contains(p)){Main.haveParticle.remove(p);}
		Main.particle.remove(p);
	}
	
	/**
	 * Clearing on quit removes the player from both shared collections, so they hold no entries
	 * for players who have left.
	 */
	@EventHandler
	public void OnQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if(Main.haveParticle.contains(p)){Main.haveParticle.remove(p);}
		Main.particle.remove(p);
	}

}

/*
 * Handles deaths and respawns in the arena world named by Config.World. On death, the message and
 * item drops are removed. On respawn, the victim and any killer get chat messages and sounds, plus
 * a fresh board from ScoreboardListener.setBoard when Config.Scoreboard is true. The killer's
 * experience level serves as the killstreak: it rises by one per kill and grants the effects
 * enabled under Config.Effects. At 10, 20, 30 and 50 it triggers a server-wide broadcast and
 * sounds for every player in KnockbackFFA.ingame.
 */
package de.QuariTia.listeners;

import de.QuariTia.Main.KnockbackFFA;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Messages implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		File file1 = new File(
				"plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file1);

			if (p.getLocation().getWorld().getName()
					.equals(cfg.get("Config.World"))) {
		
		// In the arena world, no death message is shown and nothing drops.
		e.setDeathMessage(null);
		
		e.getDrops().clear();
			}
		
		
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		try{
		File file = new File("plugins//KnockbackFFA//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		String prefix = (String) cfg.get("Config.Prefix");

		Player p = e.getPlayer();
		if (!p.getLocation().getWorld().getName()
				.equals(cfg.get("Config.World"))) {
			return;
		}
		// The killer is taken from the respawning player, and it decides which branch below runs.
		Player z = p.getKiller();

		double y = p.getLocation().getY();

		// A death without a killer is announced only when the player is at or below y 60. Above
		// that height, with no killer, nothing is sent and the method returns at the milestone
		// check.
		if ((y <= 60) && (z == null)) {

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ "§cDu bist gestorben.");

			if (cfg.getBoolean("Config.Scoreboard")) {
				// setBoard reads stats.yml, which CancelListener.onRespawnStats also updates on
				// the respawn event.
				ScoreboardListener.setBoard(p);
			}

		} else if (z != null) {
			if (cfg.getBoolean("Config.Scoreboard")) {
				ScoreboardListener.setBoard(p);
				ScoreboardListener.setBoard(z);
			}

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ "§7Du wurdest von §9" + z.getDisplayName() + " §7gekillt.");

			 
			
			z.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ "§7Du hast §9" + p.getDisplayName() + " §7gekillt.");
			
			// Both players hear the same three sounds, all played at the victim's location.
			p.playSound(p.getLocation(), Sound.EAT, 3, 2.0F);
			p.playSound(p.getLocation(), Sound.LAVA_POP, 3, 2.0F);
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2.0F);
			
			z.playSound(p.getLocation(), Sound.EAT, 3, 2.0F);
			z.playSound(p.getLocation(), Sound.LAVA_POP, 3, 2.0F);
			z.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 2.0F);
			
			// Example: a killer at level 9 goes to 10 here, which matches the first milestone
			// check below.
			z.setLevel(z.getLevel() + 1);

			if (cfg.getBoolean("Config.Effects.Speed")) {
				// 100 ticks is five seconds, and amplifier 0 is the first effect level.
				z.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
						100, 0));
			}
			if (cfg.getBoolean("Config.Effects.Jump")) {
				z.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100,
						0));
			}
			if (cfg.getBoolean("Config.Effects.Instantheal")) {
				// Setting health to 20 refills a player with the default maximum health.
				z.setHealth(20.0);
			}
			if (cfg.getBoolean("Config.Effects.Absorption")) {
				z.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,
						100, 0));
			}
		}
		// Milestones apply only after kills. They fire at exactly 10, 20, 30 and 50.
		if (z == null) {
			return;
		}
		if (z.getLevel() == 10) {
			// The announcement goes to the whole server, but the sounds play only for players in
			// KnockbackFFA.ingame.
			Bukkit.broadcastMessage("§c" + z.getName()
					+ " §5hat eine Killstreak von §c10 Kills §5erreicht.");

			for (Player k : KnockbackFFA.ingame) {
				k.playSound(k.getLocation(), Sound.ZOMBIE_HURT, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_DEATH, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_GROWL, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERMAN_DEATH, 5f, 1.0F);
			}
		}

		if (z.getLevel() == 20) {
			Bukkit.broadcastMessage("§c" + z.getName()
					+ " §5hat eine Killstreak von §c20 Kills §5erreicht.");

			for (Player k : KnockbackFFA.ingame) {
				k.playSound(k.getLocation(), Sound.ZOMBIE_HURT, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_DEATH, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_GROWL, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERMAN_DEATH, 5f, 1.0F);
			}
		}

		if (z.getLevel() == 30) {
			Bukkit.broadcastMessage("§c" + z.getName()
					+ " §5hat eine Killstreak von §c30 Kills §5erreicht.");

			for (Player k : KnockbackFFA.ingame) {
				k.playSound(k.getLocation(), Sound.ZOMBIE_HURT, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_DEATH, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_GROWL, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERMAN_DEATH, 5f, 1.0F);
			}
		}
		if (z.getLevel() == 50) {
			Bukkit.broadcastMessage("§c" + z.getName()
					+ " §5hat eine Killstreak von §c50 Kills §5erreicht.");

			for (Player k : KnockbackFFA.ingame) {
				k.playSound(k.getLocation(), Sound.ZOMBIE_HURT, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_DEATH, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERDRAGON_GROWL, 5f, 1.0F);
				k.playSound(k.getLocation(), Sound.ENDERMAN_DEATH, 5f, 1.0F);
			}
		}
		
		}catch (Exception e1){
			// Any failure is printed to the console, and the remaining steps are skipped.
			e1.printStackTrace();
		}
	}
}

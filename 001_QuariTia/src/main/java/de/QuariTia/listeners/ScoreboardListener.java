/*
 * Builds a sidebar scoreboard titled KnockbackFFA for one player from their stats.yml entry,
 * showing money, K/D, kills, deaths and killstreak between two blank spacer lines.
 */
package de.QuariTia.listeners;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardListener {

	/**
	 * Holds only the board from the latest setBoard call; each call creates a new board and
	 * assigns it to that player.
	 */
	static Scoreboard sb;

	public static void setBoard(Player p) {

		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = sb.registerNewObjective("aaa", "bbb");

		obj.setDisplayName("   §f§lKnockbackFFA  ");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);

		File file = new File(
				"plugins//KnockbackFFA//stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		int kills = cfg.getInt(p.getName().toLowerCase() + ".Kills");
		int deaths = cfg.getInt(p.getName().toLowerCase() + ".Deaths");
		int money = cfg.getInt(p.getName().toLowerCase() + ".Money");
		int streak = cfg.getInt(p.getName().toLowerCase() + ".Killstreak");

		// with no deaths yet the K/D equals the kills
		double kd = deaths == 0 ? kills : (double) kills / deaths;
		// Truncates to two decimals: 7 kills and 3 deaths give 2.333…, then 233, then 2.33.
		kd = (int) (kd * 100) / 100.0;

		// The sidebar lists higher scores first, so Killstreak is at the top and Money sits just
		// above the bottom spacer. §1 and §4 are distinct, invisible entry names for the empty
		// lines.
		obj.getScore("§1").setScore(0);

		obj.getScore("§7Money§8: §9" + money).setScore(1);
		obj.getScore("§7K/D§8: §9" + kd).setScore(2);
		obj.getScore("§7Kills§8: §9" + kills).setScore(3);
		obj.getScore("§7Deaths§8: §9" + deaths).setScore(4);
		obj.getScore("§7Killstreak§8: §9" +streak).setScore(5);
		

		obj.getScore("§4").setScore(6);

		p.setScoreboard(sb);

	}

}

/*
 * On each player join, reads the server name from a YAML config, gives that player a fresh sidebar
 * scoreboard and sets their tab-list header and footer. updateScoreboard rereads the config and
 * builds a new board on every call, so nothing is shared between players or calls.
 */
package de.QuariTia.Scoreboard;

import com.connorlinfoot.titleapi.TitleAPI;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class scoreboard implements Listener
{
	public static Plugin plugin;
	
	public scoreboard(Plugin plugin)
	{

	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		// The path is relative to the server's working directory, and the file is reread on every
		// join.
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String sname = (String) cfg.get("Config.ServerName");
		
		Player p = e.getPlayer();
		updateScoreboard(p);
		// The online count is taken once, at join, so with 4 of 20 slots filled the footer shows
		// 4/20.
		TitleAPI.sendTabTitle(p, "\u00c2\u00a7a\u00c2\u00a7l "+sname+"\n", "\n\u00c2\u00a7aTeamspeak: \u00c2\u00a7b\u00c2\u00a7oBald!\n\u00c2\u00a7aDerzeit Online: \u00c2\u00a7b" + Bukkit.getOnlinePlayers().size() + "\u00c2\u00a7b/" + Bukkit.getMaxPlayers() + "\n\n\u00c2\u00a7aDu ben\u00c3\u00b6tigst Hilfe? \u00c2\u00a7b/hilfe");
	}
	
	public void updateScoreboard(Player p)
	{
		File file = new File("plugins//zLobby//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String sname = (String) cfg.get("Config.ServerName");
		String ts = (String) cfg.get("Config.Teamspeak");
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A new board per call keeps each player's Name line their own.
		Scoreboard board = manager.getNewScoreboard();
		// The board is new, so registering this fixed objective name never collides with an
		// earlier registration.
		Objective obj = board.registerNewObjective("aaa", "bbb");
		obj.setDisplayName("\u00c2\u00a7f\u00c2\u00a7l"+sname);
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		// the color-code-only entries act as unique blank spacer lines
		Score eight = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a70"));
		// Sidebar lines are keyed by their text, so two lines with identical text would share one
		// entry.
		Score seven = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a7aName: \u00c2\u00a77" + p.getName()));
		Score six = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a71"));
		Score five = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a7aOnline: \u00c2\u00a77" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()));
		Score four = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a72"));
		Score three = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a7aCoins: \u00c2\u00a770"));
		Score two = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a73"));
		Score one = obj.getScore(Bukkit.getOfflinePlayer("\u00c2\u00a7aTeamspeak: "));
		Score zero = obj.getScore(Bukkit.getOfflinePlayer("  \u00c2\u00a77" + ts));
		
		// The sidebar lists higher scores first, so 8 is the top line and 0 the bottom.
		eight.setScore(8);
		seven.setScore(7);
		six.setScore(6);
		five.setScore(5);
		four.setScore(4);
		three.setScore(3);
		two.setScore(2);
		one.setScore(1);
		zero.setScore(0);
		
		// This replaces whatever scoreboard the player had before.
		p.setScoreboard(board);
	}
}

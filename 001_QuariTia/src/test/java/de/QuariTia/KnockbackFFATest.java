/*
 * Drives the KnockbackFFA plugin end to end through a Console that takes one text line per command
 * or player action and prints its output, including what players are sent, into a buffer. Each
 * test starts with no plugins folder and no worlds.yml, so the plugin starts from its own
 * defaults. Between console lines, helpers read and edit the plugin's YAML files directly.
 * Assertions then match the captured text. Most tests first call arena() so that a lobby and a
 * spawn exist, then join players and replay moves, hits and clicks.
 */
package de.QuariTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Console;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs K1 to K13, run through the stand-in server's console with KnockbackFFA loaded from its plugin.yml. */
class KnockbackFFATest {

	/**
	 * Everything the console prints lands here; run() clears it first, so each call returns only
	 * the output of its own lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Reassigned when a test restarts the server; the helpers and stop() always use the current
	 * value of this field.
	 */
	private Console console;

	/**
	 * Runs before each test and removes files an earlier test may have written, so config, spawn
	 * and stats can't leak from one test into the next.
	 */
	@BeforeEach
	void start() throws IOException {
		// Deleted before the Console is built, so the plugin's start writes config.yml from its
		// defaults.
		delete(new File("plugins"));
		new File("worlds.yml").delete();
		// UTF-8 on both sides: this PrintStream encodes with it and run() decodes with it, so the
		// § colour codes in the assertions match exactly.
		console = new Console(new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void stop() {
		// Also stops a server that a test restarted, since console then holds the latest one.
		console.run("stop");
	}

	/**
	 * Runs the lines in order and returns only what they printed, because out is reset first;
	 * output from earlier calls such as arena() is not included.
	 */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Reads the file anew from disk on each call, so it sees what the plugin saved last; a missing
	 * file gives an empty configuration.
	 */
	private static YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/KnockbackFFA/" + name));
	}

	/**
	 * Load, set, save: this changes one key the way an admin editing the file would. A null value
	 * removes the key and everything under it, as with SetLobby or a player's whole stats section.
	 */
	private static void set(String name, String path, Object value) throws IOException {
		YamlConfiguration cfg = yml(name);
		cfg.set(path, value);
		cfg.save(new File("plugins/KnockbackFFA/" + name));
	}

	/**
	 * Deletes depth first because File.delete fails on a directory that still has children;
	 * listFiles returns null for a plain file or a missing path, which ends the recursion.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		file.delete();
	}

	/** The op Anna sets the lobby in world "lobby" and the arena spawn at y 80 of "world". */
	private void arena() {
		// Lobby at 10 70 10 in world lobby and spawn at 0 80 0 in world, the exact positions the
		// teleport assertions look for.
		run("join Anna", "op Anna", "world lobby", "move Anna 10 70 10 lobby", "Anna /knockbackffa setlobby",
				"move Anna 0 80 0 world", "Anna /knockbackffa setspawn");
	}

	/** Anna hits Ben, who falls below Config.Minheight; the second move is the one that starts below it. */
	private String annaKillsBen() {
		// wait 1 advances one tick, so the respawn that InstantRespawn schedules one tick after
		// the death shows up in the returned output.
		return run("hit Anna Ben", "move Ben 0 50 0", "move Ben 0 49 0", "wait 1");
	}

	/**
	 * Restarts with a config that already sets Config.Minheight to 10; the plugin must keep that
	 * value and add every other key with its default.
	 */
	@Test
	void startRegistersCommandsAndFillsInOnlyMissingDefaults() throws IOException {
		// Stopped first so the edited file is read by a fresh start rather than by the running
		// server.
		console.run("stop");
		set("config.yml", "Config.Minheight", 10);
		// Cleared before the new Console exists, so started holds only the start-up output of the
		// second server.
		out.reset();
		console = new Console(new PrintStream(out, true, "UTF-8"));
		String started = new String(out.toByteArray(), StandardCharsets.UTF_8);

		assertTrue(started.contains("[console] §9§lKnockbackFFA §8| §fPlugin is activated and ready to use."));
		YamlConfiguration cfg = yml("config.yml");
		assertEquals(10, cfg.getInt("Config.Minheight"));
		assertEquals("world", cfg.getString("Config.World"));
		assertTrue(cfg.getBoolean("Config.Scoreboard"));
		assertFalse(cfg.getBoolean("Config.Effects.Speed"));
		// Each of the five commands must have a help topic, which shows it was registered at
		// start-up.
		for (String command : new String[] { "knockbackffa", "stats", "shop", "coins", "leave" }) {
			assertTrue(console.server.getHelpMap().getHelpTopic("/" + command) != null, command);
		}
	}

	@Test
	void knockbackffaAloneListsTheCommandsAndMoreArgumentsWarn() {
		run("join Ben");
		String help = run("Ben /knockbackffa");
		assertTrue(help.contains("[Ben] §9KnockbackFFA §8| §7Alle Befehle"));
		assertTrue(help.contains("§9/stats <spieler> §7- Zeigt dir die Stats eines Spielers an"));
		// Two arguments after /knockbackffa are more than any subcommand takes, so the warning
		// comes instead of a join.
		assertTrue(run("Ben /knockbackffa join now").contains("§cZu viel Argumente! §e/Knockbackffa"));
	}

	@Test
	void setspawnIsSavedForAdminsAndOpsOnly() {
		// Carl has neither op nor the permission, Ben has only KnockbackFFA.admin, Anna is only
		// op, so each branch of the rights check is exercised.
		run("join Anna", "op Anna", "join Ben", "join Carl", "perm Ben KnockbackFFA.admin", "move Ben 5 90 6");
		assertTrue(run("Carl /knockbackffa setspawn").contains("[Carl] §7[§9KnockbackFFA§7] §cDu hast keine Rechte"));
		// A refused setspawn writes nothing, so spawn.yml is not even created.
		assertFalse(new File("plugins/KnockbackFFA/spawn.yml").exists());

		assertTrue(run("Ben /knockbackffa setspawn").contains("§7Du hast den §9§lSpawn §7gesetzt."));
		assertEquals(90, yml("spawn.yml").getDouble("Setspawn.Y"));
		// A second setspawn overwrites the first, so Y goes from 90 to 81.
		run("move Anna 1 81 2", "Anna /knockbackffa setspawn");
		assertEquals("world", yml("spawn.yml").getString("Setspawn.Worldname"));
		assertEquals(81, yml("spawn.yml").getDouble("Setspawn.Y"));
	}

	@Test
	void setlobbyIsSavedBesideTheSpawnWhereJoinFindsIt() throws IOException {
		run("join Carl");
		// Checked before arena(), so the refusal happens while no lobby exists yet.
		assertTrue(run("Carl /knockbackffa setlobby").contains("§cDu hast keine Rechte"));
		arena();
		assertEquals("lobby", yml("spawn.yml").getString("SetLobby.Worldname"));
		assertEquals(70, yml("spawn.yml").getDouble("SetLobby.Y"));
		// Joining the server in the arena world sends a player to that lobby, after a restart too.
		assertTrue(run("join Ben").contains("[Ben] * teleported to lobby 10.00 70.00 10.00"));
		// The restart keeps spawn.yml on disk, so the lobby still works for a new join.
		console.run("stop");
		console = new Console(new PrintStream(out, true, "UTF-8"));
		assertTrue(run("join Carl").contains("[Carl] * teleported to lobby 10.00 70.00 10.00"));
	}

	@Test
	void joinTeleportsToTheSpawnWithKitAndBoardOnce() {
		run("join Ben");
		// No spawn is set before arena(), so join only sends a message and teleports nobody.
		assertTrue(run("Ben /knockbackffa join").contains("[Ben] §7[§9KnockbackFFA§7] §7§cEs wurde kein Spawn gesetzt."));
		arena();
		assertTrue(run("Ben /knockbackffa join").contains("[Ben] * teleported to world 0.00 80.00 0.00"));
		// show Anna dumps inventory, level and scoreboard right after the join; the next
		// assertions read that dump.
		String joined = run("Anna /knockbackffa join", "show Anna");
		assertTrue(joined.contains("[Anna] * teleported to world 0.00 80.00 0.00"));
		assertTrue(joined.contains("[Ben] §7[§9KnockbackFFA§7] §7§9Anna §7ist dem Spiel begetreten."));
		// The kit is a stick with Knockback 2 in slot 0 and the shop diamond in slot 8; level
		// starts at 0 and is 1 after a kill, see the kill test.
		assertTrue(joined.contains("slot 0: STICK x1 \"§9Stick\" {KNOCKBACK=2}"));
		assertTrue(joined.contains("slot 8: DIAMOND x1 \"§6Shop\""));
		assertTrue(joined.contains("level 0"));
		assertTrue(joined.contains("sidebar    §f§lKnockbackFFA"));
		// Joining again is refused while the player is still in the game.
		assertTrue(run("Anna /knockbackffa join").contains("§cDu bist bereits in einem Spiel."));
	}

	@Test
	void leaveTakesThePlayerToTheLobbyAndOutOfTheGame() throws IOException {
		arena();
		run("join Ben", "Ben /knockbackffa join", "Anna /knockbackffa join");
		// /leave runs /knockbackffa leave, so this checks the shared path; the missing sidebar
		// below shows the scoreboard was taken away.
		String left = run("Ben /leave", "show Ben");
		assertTrue(left.contains("[Ben] * teleported to lobby 10.00 70.00 10.00"));
		assertTrue(left.contains("[Anna] §7[§9KnockbackFFA§7] §7§9Ben §7hat das Spiel verlassen."));
		assertFalse(left.contains("sidebar"));
		// Once out of the game the player can't open the shop either.
		assertTrue(run("Ben /shop").contains("§cDu musst dem Spiel begetreten sein"));
		assertTrue(run("Ben /knockbackffa leave").contains("§cDu bist in keinem Spiel."));
		// Without a lobby the player leaves the game where they stand.
		set("spawn.yml", "SetLobby", null);
		// The second /leave of this run finds the player already out, which gives the message
		// asserted below.
		String noLobby = run("Ben /knockbackffa join", "Ben /leave", "Ben /leave");
		assertTrue(noLobby.contains("[Ben] §7[§9KnockbackFFA§7] §7§9Ben §7hat das Spiel verlassen."));
		assertTrue(noLobby.contains("§cDu bist in keinem Spiel."));
	}

	@Test
	void statsShowKillsDeathsAndStreakOfAnOnlinePlayer() throws IOException {
		run("join Ben");
		// With no name /stats prints its usage. Stats are keyed by the lowercased name, so "ben"
		// and "Ben" look up the same entry.
		assertTrue(run("Ben /stats").contains("[Ben] §7[§9KnockbackFFA§7] §7§c/stats <player>"));
		assertTrue(run("Ben /stats ben").contains("§cDerzeit sind keine Stats von diesem Spieler vefuegbar."));
		set("stats.yml", "ben.Kills", 7);
		set("stats.yml", "ben.Deaths", 3);
		set("stats.yml", "ben.Killstreak", 2);
		String stats = run("Ben /stats Ben");
		assertTrue(stats.contains("§9Kills§8: §77") && stats.contains("§9Deaths§8: §73"));
		// K/D is kills over deaths with two decimals: 7 / 3 = 2.333 shows as 2.33.
		assertTrue(stats.contains("§9K/D§8: §72.33") && stats.contains("§9Killstreak§8: §72"));
		// For a name that is not online, the caller is sent nothing at all.
		assertFalse(run("Ben /stats Nobody").contains("[Ben]"));
	}

	@Test
	void coinsShowsTheMoneyFromStats() throws IOException {
		run("join Ben");
		// Without a stats entry the balance shows as 0.
		assertTrue(run("Ben /coins").contains("§9Coins§8: §70"));
		set("stats.yml", "ben.Money", 42);
		assertTrue(run("Ben /coins").contains("[Ben] §7[§9KnockbackFFA§7] §7§9Coins§8: §742"));
	}

	@Test
	void shopOpensInGameOnlyAndCreatesTheStatsEntry() {
		arena();
		run("join Ben");
		assertTrue(run("Ben /shop").contains("§cDu musst dem Spiel begetreten sein"));
		// hold Ben 8 selects the diamond slot, so the right click uses the shop item.
		run("Ben /knockbackffa join", "hold Ben 8");
		String opened = run("right Ben");
		assertTrue(opened.contains("[Ben] * opens \"§6Shop\" (27 slots)"));
		assertTrue(opened.contains("13: PAPER x1 \"§6Stats reset §7<klick>\""));
		// Opening the shop creates the player's section in stats.yml.
		assertTrue(yml("stats.yml").isConfigurationSection("ben"));
		assertTrue(run("click Ben 11").contains("[Ben] * opens \"§6Effekte\""));
		// Slot 0 of the Effekte menu holds a glass pane filler that can't be taken.
		assertTrue(run("click Ben 0").contains("[Ben] * cannot take STAINED_GLASS_PANE"));
	}

	@Test
	void shopTakesThePriceOrRefusesWhatCannotBePaid() throws IOException {
		arena();
		run("join Ben", "Ben /knockbackffa join", "Ben /shop");
		set("stats.yml", "ben.Money", 30);
		// Slot 11 opens Effekte and slot 2 there sells Speed for 15: 30 - 15 leaves 15, and the
		// effect lasts 1200 ticks.
		String bought = run("click Ben 11", "click Ben 2", "show Ben");
		assertTrue(bought.contains("§7Du hast das Item erfolgreich gekauft."));
		assertTrue(bought.contains("effect SPEED 1200 ticks, amplifier 0"));
		assertTrue(bought.contains("1 §7Money§8: §915"));
		assertEquals(15, yml("stats.yml").getInt("ben.Money"));

		// Slot 5 costs more than the 15 left, so nothing is paid and the menu closes.
		String refused = run("click Ben 5");
		assertTrue(refused.contains("§cDu hast nicht genug Coins um dieses Item zu kaufen."));
		assertTrue(refused.contains("[Ben] * closes \"§6Effekte\""));
		assertEquals(15, yml("stats.yml").getInt("ben.Money"));

		// Slot 15 opens another menu whose slot 5 sells 8 snowballs for 10: 15 - 10 = 5.
		assertTrue(run("Ben /shop", "click Ben 15", "click Ben 5", "show Ben").contains("SNOW_BALL x8"));
		assertEquals(5, yml("stats.yml").getInt("ben.Money"));
	}

	@Test
	void statsResetCostsAThousandAndKeepsTheStreak() throws IOException {
		arena();
		run("join Ben", "Ben /knockbackffa join", "Ben /shop");
		set("stats.yml", "ben", null);
		set("stats.yml", "ben.Money", 999);
		set("stats.yml", "ben.Kills", 4);
		// 999 is one short of the 1000 the reset costs, so it is refused and the kills stay.
		assertTrue(run("click Ben 13").contains("nicht genug Coins"));
		set("stats.yml", "ben.Money", 1200);
		set("stats.yml", "ben.Killstreak", 3);
		// 1200 - 1000 = 200 remains; Kills goes to 0 while the killstreak of 3 is kept.
		run("Ben /shop", "click Ben 13");
		YamlConfiguration stats = yml("stats.yml");
		assertEquals(200, stats.getInt("ben.Money"));
		assertEquals(0, stats.getInt("ben.Kills"));
		assertEquals(3, stats.getInt("ben.Killstreak"));
	}

	@Test
	void aKillRespawnsTheVictimAtOnceAndCountsForTheKiller() {
		arena();
		// Ben's hit on Anna takes 1 health, which the last assertion checks is still missing after
		// the kill.
		run("join Ben", "Anna /knockbackffa join", "Ben /knockbackffa join", "hit Ben Anna");
		String died = annaKillsBen();
		assertFalse(died.contains("died"));
		// No chat death message reaches the output, and the victim drops nothing.
		assertTrue(died.contains("[Ben] * dies, dropping 0 items"));
		assertTrue(died.contains("[Ben] §7[§9KnockbackFFA§7] §7§7Du wurdest von §9Anna §7gekillt."));
		assertTrue(died.contains("[Anna] §7[§9KnockbackFFA§7] §7§7Du hast §9Ben §7gekillt."));
		assertTrue(died.contains("[Anna] * sound LEVEL_UP"));
		// The respawn lands on the spawn saved by setspawn.
		assertTrue(died.contains("[Ben] * respawns at world 0.00 80.00 0.00"));

		YamlConfiguration stats = yml("stats.yml");
		assertEquals(1, stats.getInt("ben.Deaths"));
		assertEquals(1, stats.getInt("anna.Kills"));
		// Each kill pays the killer 1 coin and raises Kills and Killstreak by 1.
		assertEquals(1, stats.getInt("anna.Money"));
		assertEquals(1, stats.getInt("anna.Killstreak"));
		String ben = run("show Ben"), anna = run("show Anna");
		assertTrue(ben.contains("slot 0: STICK") && ben.contains("4 §7Deaths§8: §91"));
		// The level and the sidebar Kills line follow the new counts.
		assertTrue(anna.contains("level 1") && anna.contains("3 §7Kills§8: §91"));
		// With no rewards set, the killer keeps the damage Ben did.
		assertTrue(anna.contains("health 19.0"));
	}

	@Test
	void killRewardsGoToTheKillerAndStreaksOfTenAreBroadcast() throws IOException {
		arena();
		set("config.yml", "Config.Effects.Speed", true);
		set("config.yml", "Config.Effects.Instantheal", true);
		run("join Ben", "Anna /knockbackffa join", "Ben /knockbackffa join", "hit Ben Anna");
		// With both effects on, the killer gets Speed for 100 ticks and full health, 20.0 instead
		// of the 19.0 left in the previous test.
		String first = annaKillsBen() + run("show Anna");
		assertTrue(first.contains("effect SPEED 100 ticks"));
		assertTrue(first.contains("health 20.0"));
		assertFalse(first.contains("Killstreak von"));
		// Kills 2 to 9 bring the streak to 9; their output is not needed.
		for (int kill = 2; kill < 10; kill++) {
			annaKillsBen();
		}
		// Reaching a streak of 10 is broadcast, so even the victim sees it and the killer hears
		// the growl.
		String tenth = annaKillsBen();
		assertTrue(tenth.contains("[Ben] §cAnna §5hat eine Killstreak von §c10 Kills §5erreicht."));
		assertTrue(tenth.contains("[Anna] * sound ENDERDRAGON_GROWL"));
		assertEquals(10, yml("stats.yml").getInt("anna.Killstreak"));
	}

	@Test
	void aFallWithoutKillerCountsOnlyTheDeath() {
		arena();
		run("join Ben", "Ben /knockbackffa join");
		// Dead, Ben stays at y 55 during the respawn handlers, and lands at the spawn afterwards.
		String died = run("move Ben 0 55 0", "move Ben 0 55 0", "wait 1") + run("show Ben");
		// Without a killer the victim gets the plain death message and only Deaths grows.
		assertTrue(died.contains("[Ben] §7[§9KnockbackFFA§7] §7§cDu bist gestorben."));
		assertTrue(died.contains("[Ben] * respawns at world 0.00 80.00 0.00"));
		assertTrue(died.contains("4 §7Deaths§8: §91"));
		assertEquals(1, yml("stats.yml").getInt("ben.Deaths"));
		assertEquals(0, yml("stats.yml").getInt("ben.Kills"));
		// Above Config.Minheight nothing happens.
		assertFalse(run("move Ben 0 61 0", "move Ben 0 62 0", "wait 1").contains("dies"));
	}

	@Test
	void theArenaWorldHasNoHungerWeatherOrFallDamage() {
		arena();
		run("join Ben");
		// In the arena world hunger, fall damage and weather changes are each cancelled.
		String guarded = run("move Ben 0 80 0 world", "hunger Ben", "fall Ben 4", "weather world");
		assertTrue(guarded.contains("[Ben] * cannot grow hungry"));
		assertTrue(guarded.contains("[Ben] * cannot take 4.0 fall damage"));
		assertTrue(guarded.contains("[world] * the weather stays"));
		// The same actions in the lobby world go through, so these guards depend on the world, not
		// on the player.
		String lobby = run("move Ben 10 70 10 lobby", "hunger Ben", "fall Ben 4", "weather lobby");
		assertTrue(lobby.contains("[Ben] * grow hungry") && lobby.contains("[Ben] * take 4.0 fall damage"));
		assertTrue(lobby.contains("[lobby] * rain starts"));
	}

	@Test
	void onlyAdminsDropAndPickUpAndOnlyBuildersBuildInTheArena() {
		arena();
		// Carl has only KnockbackFFA.build, Ben has nothing and Anna is op; all three stand in the
		// arena for the checks below.
		run("join Ben", "join Carl", "perm Carl KnockbackFFA.build", "Ben /knockbackffa join", "Anna /knockbackffa join");
		run("move Ben 0 80 0 world", "move Carl 0 80 0 world");
		// Dropping and picking up work for the op but not for a plain player.
		assertTrue(run("drop Ben 0").contains("[Ben] * cannot drop STICK"));
		assertTrue(run("pickup Ben ARROW").contains("[Ben] * cannot pick up ARROW"));
		assertTrue(run("drop Anna 0").contains("[Anna] * drop STICK"));
		assertTrue(run("pickup Anna STICK").contains("[Anna] * pick up STICK"));
		// Placing needs KnockbackFFA.build; breaking is refused to the plain player and allowed
		// for the op.
		assertTrue(run("place Ben 1 80 1 STONE").contains("[Ben] * cannot place STONE"));
		assertTrue(run("place Carl 1 80 1 STONE").contains("[Carl] * place STONE"));
		assertTrue(run("break Ben 1 80 1").contains("[Ben] * cannot break"));
		assertTrue(run("break Anna 1 80 1").contains("[Anna] * break world 1 80 1"));
	}

	@Test
	void kitItemsStayPutAndLeavingTheServerTellsTheOthers() {
		arena();
		run("join Ben", "Ben /knockbackffa join", "Anna /knockbackffa join");
		// Kit items in slots 0 and 8 can't be taken out of their slots.
		assertTrue(run("click Ben 0").contains("[Ben] * cannot take STICK"));
		assertTrue(run("click Ben 8").contains("[Ben] * cannot take DIAMOND"));
		// Quitting the server counts as leaving the game, so the other players get the leave
		// message.
		assertTrue(run("quit Ben").contains("[Anna] §7[§9KnockbackFFA§7] §7§9Ben §7hat das Spiel verlassen."));
		// Joining again in the arena world empties the inventory and sends the player to the lobby.
		String back = run("join Ben", "show Ben");
		assertTrue(back.contains("[Ben] * teleported to lobby"));
		assertFalse(back.contains("slot 0"));
	}

	@Test
	void aStonePlateInTheArenaLaunchesThePlayer() {
		// The plate is placed in both worlds, which shows that the launch depends on the arena
		// world and not on the block alone.
		run("join Ben", "world lobby", "block 3 80 3 STONE_PLATE", "block 3 80 3 STONE_PLATE lobby");
		String launched = run("move Ben 3 80 3");
		// Facing +Z at pitch 0, the direction (0, 0, 1) times 3 with Y forced to 1 gives 0, 1, 3.
		assertTrue(launched.contains("[Ben] * velocity 0.00 1.00 3.00"));
		assertTrue(launched.contains("[Ben] * sound ENDERDRAGON_WINGS"));
		assertFalse(run("move Ben 3 80 3 lobby").contains("velocity"));
	}

	@Test
	void anAdminMakesAJoinSignAndARightClickOnItJoins() {
		arena();
		run("join Ben", "move Ben 0 80 0 world");
		// The four sign lines are separated by |: [KnockbackFFA] first, then three empty lines.
		String refused = run("sign Ben 5 80 5 [KnockbackFFA]|||");
		assertTrue(refused.contains("[Ben] §7[§9KnockbackFFA§7] §cDu hast keine Rechte"));
		// A refused sign keeps its plain text, so a right click on it joins nobody.
		assertFalse(run("right Ben 5 80 5").contains("begetreten"));

		// The first line is matched ignoring case, so [knockbackffa] works too, and all lines are
		// replaced with the coloured join text.
		String made = run("sign Anna 6 80 6 [knockbackffa]|||");
		assertTrue(made.contains("[Anna] * write the sign at world 6 80 6: §8[§9KnockbackFFA§8] | §7Klicke zum | §9§lBetreten | "));
		// The right click runs /knockbackffa join for Ben, who is announced and teleported to the
		// spawn.
		String joined = run("right Ben 6 80 6");
		assertTrue(joined.contains("[Ben] §7[§9KnockbackFFA§7] §7§9Ben §7ist dem Spiel begetreten."));
		assertTrue(joined.contains("[Ben] * teleported to world 0.00 80.00 0.00"));
	}
}

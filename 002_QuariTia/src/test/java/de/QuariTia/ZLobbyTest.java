/*
 * Drives the lobby plug-in end to end through text lines: each test feeds lines such as join,
 * move, right, click or a slash command to a Console and checks what was printed to a captured
 * UTF-8 stream. Every test starts with the plugins folder and worlds.yml deleted, so the plug-in
 * writes its default config afresh, and ends by stopping the server. The helpers lobby and
 * settings build the usual scene, an op with hub and warp plus a second player, and the menu path
 * through the comparator.
 */
package de.QuariTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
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

/** The jobs Z1 to Z17, run through the stand-in server's console with zLobby loaded from its plugin.yml. */
class ZLobbyTest {

	/**
	 * Two prefixes are in use: the rod, pearl, vote, shield, nick, doublejump, ping, coins, list
	 * and unknown-command replies start with LOBBY, while hub, sethub, setwarp and zLobby replies
	 * use ZLOBBY, so a check against the wrong one fails.
	 */
	private static final String LOBBY = "Â§aÂ§lLobby Â§8Â» ";
	private static final String ZLOBBY = "Â§aÂ§lzLobby Â§8Â» ";

	/**
	 * run resets this before each batch, so a returned string holds only that batch's output,
	 * while out.toString() sees all since the last reset.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Rebuilt for each test; console.server reaches the running server for direct calls such as
	 * getHelpMap and getPlayer.
	 */
	private Console console;

	@BeforeEach
	void start() throws IOException {
		// Without the old folder the plug-in starts with no hub, warps or edited config, which is
		// why a fresh join reports the missing hub.
		delete(new File("plugins"));
		// worlds.yml holds saved world spawns, and a leftover one would change where players join.
		new File("worlds.yml").delete();
		// The stream autoflushes and is UTF-8, matching the decoding in run; building the Console
		// already enables the plug-in, as the first test reads its config without running a line.
		console = new Console(new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void stop() {
		// Stopping disables the plug-in and cancels its tasks before the next test builds a new
		// server.
		console.run("stop");
	}

	/**
	 * State such as the held slot or an open menu carries over between lines and between calls,
	 * since the same server keeps running.
	 */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a missing folder or a plain file, so the loop then runs over
		// nothing.
		for (File child : children == null ? new File[0] : children) {
			// Children go first because File.delete cannot remove a folder that still has entries.
			delete(child);
		}
		file.delete();
	}

	/** The op Anna sets the hub at 5 70 5 and warp 1 at 100 70 0; then Ben joins. */
	private void lobby() {
		// Ben joins last, after the hub exists, so he is teleported there; Anna must be op before
		// /sethub and /setwarp succeed.
		run("op Anna", "join Anna", "move Anna 5 70 5", "Anna /sethub", "move Anna 100 70 0", "Anna /setwarp 1", "join Ben");
	}

	/** Ben opens the Settings menu with the comparator, clicks the entry in slot entry, then slot choice of its menu. */
	private String settings(int entry, int choice) {
		// Slot 8 holds the comparator; entry and choice are raw menu slots, so settings(12, 1)
		// picks the boots entry and then Loveboots.
		return run("hold Ben 8", "right Ben", "click Ben " + entry, "click Ben " + choice);
	}

	@Test
	void startWritesTheDefaultsAndDeclaresEveryCommand() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/zLobby/config.yml"));
		assertEquals("&cDu hast keine Rechte fuer diesen Befehl.", cfg.getString("Config.NoPermissions"));
		assertEquals("Â§2Freebuild", cfg.getString("Config.Messages.Warps.freebuild"));
		assertEquals("&4&lOwner", cfg.getString("Config.Rank.Owner"));
		for (String command : new String[] { "ping", "coins", "hub", "lobby", "l", "spawn", "list", "sethub", "setwarp",
				"hilfe", "zLobby", "finish" }) {
			// The name is passed as the assertion message so a failure tells which command has no
			// help topic.
			assertNotNull(console.server.getHelpMap().getHelpTopic("/" + command), command);
		}
	}

	@Test
	void joinGivesTheHotbarBoardAndTabAndSendsToTheHub() {
		// The number after the name is the ping Ben joins with.
		String first = run("join Ben 33", "show Ben");
		assertTrue(first.contains("[Ben] Â§8> §aWillkommen, §7Ben§a!"));
		assertTrue(first.contains("[Ben] " + ZLOBBY + "§cDu konntest nicht zum Hub teleportiert werden"));
		// The plug-in suppresses or replaces the server's join line.
		assertFalse(first.contains("joined the game"));
		assertTrue(first.contains("slot 0: COMPASS x1 \"Â§8Â» Â§6Navigator\""));
		assertTrue(first.contains("slot 1: BLAZE_ROD x1 \"Â§7Â» §7Spieler §7| §aSichtbar\""));
		assertTrue(first.contains("slot 4: ENDER_PEARL") && first.contains("slot 7: PAPER") && first.contains("slot 8: REDSTONE_COMPARATOR"));
		// The name tag in slot 3 and the eye in slot 5 need zLobby.joinitems, which Ben lacks and
		// Carl gets below.
		assertFalse(first.contains("slot 3") || first.contains("slot 5"));
		assertTrue(first.contains("PvP off") && first.contains("food 30"));
		assertTrue(first.contains("sidebar Â§fÂ§lYOURSERVER.DE") && first.contains("7 Â§aName: Â§7Ben"));
		assertTrue(first.contains("tab header Â§aÂ§l YOURSERVER.DE"));

		// Carl's permission is granted before he joins, since grants are kept by name.
		run("op Anna", "join Anna", "move Anna 5 70 5", "Anna /sethub", "perm Carl zLobby.joinitems");
		String carl = run("join Carl", "show Carl");
		assertTrue(carl.contains("[Carl] * teleported to world 5.00 70.00 5.00"));
		assertTrue(carl.contains("slot 3: NAME_TAG") && carl.contains("slot 5: EYE_OF_ENDER"));
		assertFalse(run("quit Carl").contains("left the game"));
	}

	@Test
	void sethubNeedsSetupAndHubTeleportsThere() {
		run("join Ben");
		// Before any hub exists /hub fails, and /sethub without zLobby.setup is refused and writes
		// no hub.yml.
		assertTrue(run("Ben /hub").contains("[Ben] " + ZLOBBY + "§cDu konntest nicht zum Hub teleportiert werden"));
		assertTrue(run("Ben /sethub").contains("[Ben] " + ZLOBBY + "§cDu hast keine Rechte fuer diesen Befehl."));
		assertFalse(new File("plugins/zLobby/hub.yml").exists());
		run("perm Ben zLobby.setup", "move Ben 5 70 5");
		assertTrue(run("Ben /sethub").contains("§aDu hast den §7Hub §agesetzt!"));
		run("move Ben 40 70 40");
		for (String hub : new String[] { "/hub", "/lobby", "/l", "/spawn" }) {
			// The move after each alias puts Ben back at 40 70 40, so every alias must teleport
			// him anew.
			assertTrue(run("Ben " + hub, "move Ben 40 70 40").contains("[Ben] * teleported to world 5.00 70.00 5.00"), hub);
		}
	}

	@Test
	void setwarpSavesTheWarpsForSetupOnly() {
		run("join Ben", "move Ben 7 71 8");
		assertTrue(run("Ben /setwarp 3").contains("[Ben] " + ZLOBBY + "§cDu hast keine Rechte fuer diesen Befehl."));
		run("perm Ben zLobby.setup");
		// Without a number the usage line names the range 1 to 6.
		assertTrue(run("Ben /setwarp").contains("Â§c/setwarp <1-6>"));
		assertTrue(run("Ben /setwarp 3").contains("[Ben] " + ZLOBBY + "§aWarp 3 wurde gesetzt."));
		String last = run("Ben /setwarp 6");
		assertTrue(last.contains("§aWarp 6 wurde gesetzt.") && last.contains("§7Nun beende das Setup mit §a/finish§7."));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/zLobby/config.yml"));
		// Warps are stored under Config.SetSpawn.<n>; Y is 71 from the move to 7 71 8, and the
		// world goes under Welt.
		assertEquals(71, cfg.getDouble("Config.SetSpawn.3.Y"));
		assertEquals("world", cfg.getString("Config.SetSpawn.6.Welt"));
	}

	@Test
	void theNavigatorListsTheWarpsAndTeleports() {
		lobby();
		String menu = run("right Ben");
		assertTrue(menu.contains("[Ben] * opens \"Â§aNavigation\" (9 slots)"));
		assertTrue(menu.contains("1: GRASS x1 \"Â§2Freebuild\"") && menu.contains("6: LEATHER_BOOTS x1 \"Â§dJumpLeague\""));
		String warped = run("click Ben 1");
		// Menu slot 1 sends Ben to warp 1, and the item itself cannot be taken out of the menu.
		assertTrue(warped.contains("[Ben] * teleported to world 100.00 70.00 0.00"));
		assertTrue(warped.contains("[Ben] * cannot take GRASS"));
	}

	@Test
	void theRodHidesAndShowsTheOtherPlayers() {
		lobby();
		// hold Ben 1 selects the rod; the first click hides Anna and renames the rod to the hidden
		// text, the second shows her again.
		String hidden = run("hold Ben 1", "right Ben", "show Ben");
		assertTrue(hidden.contains("[Ben] " + LOBBY + "§7Spieler §7| §cVersteckt"));
		assertTrue(hidden.contains("hides Anna"));
		assertTrue(hidden.contains("slot 1: BLAZE_ROD x1 \"Â§7Â» §7Spieler §7| §cVersteckt\""));
		String shown = run("right Ben", "show Ben");
		assertTrue(shown.contains("[Ben] " + LOBBY + "§7Spieler §7| §aSichtbar"));
		assertFalse(shown.contains("hides"));
	}

	@Test
	void thePearlIsThrownAndKeptWithACooldown() {
		lobby();
		// Two clicks in a row: only the first throws, the second hits the cooldown, and a pearl
		// stays in slot 4.
		String thrown = run("hold Ben 4", "right Ben", "right Ben", "show Ben", "entities");
		assertTrue(thrown.contains("[Ben] * throws an ender pearl"));
		assertTrue(thrown.contains("[Ben] " + LOBBY + "§cWarte einwenig ..."));
		assertTrue(thrown.contains("slot 4: ENDER_PEARL x1"));
		// With limit -1 trailing empty parts are kept, so parts minus one counts every ENDER_PEARL
		// entity line; exactly one must exist.
		assertEquals(1, thrown.split("\\[entities\\] ENDER_PEARL", -1).length - 1);
		// After 39 waits the pearl is still refused; one more, 40 in all, lets it be thrown again.
		assertTrue(run("wait 39", "right Ben").contains("Warte einwenig"));
		assertTrue(run("wait 1", "right Ben").contains("[Ben] * throws an ender pearl"));
	}

	@Test
	void theVotePaperSendsTheVoteLine() {
		lobby();
		String vote = run("hold Ben 7", "right Ben");
		assertTrue(vote.contains("[Ben] " + LOBBY + "§7Vote jetzt fuer §6YOURSERVER.DE §7!"));
		assertTrue(vote.contains("[Ben] " + LOBBY + "Â§6http://www.vote4.me/"));
	}

	@Test
	void particlesAreShownByTheTaskUntilSwitchedOff() {
		lobby();
		assertTrue(settings(16, 1).contains("[Ben] * closes \"§6§lPartikel\""));
		// Particles come from a repeating task, so time must pass before an effect shows; choice 2
		// switches effect and choice 8 stops them, after which 10 waits print none.
		assertTrue(run("wait 5").contains("[Ben] * effect LAVA_POP"));
		settings(16, 2);
		assertTrue(run("wait 5").contains("[Ben] * effect SMALL_SMOKE"));
		settings(16, 8);
		assertFalse(run("wait 10").contains("effect"));
	}

	@Test
	void bootsAreWornWithTheirEffectAndTakenOff() {
		lobby();
		settings(12, 1);
		String worn = run("show Ben", "move Ben 6 70 6");
		assertTrue(worn.contains("boots: LEATHER_BOOTS x1 \"Â§4Loveboots Â§7\""));
		// The boots effect plays in the world where the move ended, 6 70 6.
		assertTrue(worn.contains("[world] effect HEART at world 6.00 70.00 6.00"));
		settings(12, 5);
		assertTrue(run("move Ben 7 70 7").contains("effect SMOKE"));
		// Choice 8 takes the boots off while the hotbar keeps its comparator in slot 8.
		settings(12, 8);
		String off = run("show Ben", "move Ben 8 70 8");
		assertFalse(off.contains("boots:") || off.contains("effect"));
		assertTrue(off.contains("slot 8: REDSTONE_COMPARATOR"));
	}

	@Test
	void aPetFollowsItsOwnerUntilRemoved() {
		lobby();
		settings(10, 1);
		// The second choice replaces the first, so only the wolf follows Ben to 9 70 9 and no pig
		// is left.
		settings(10, 4);
		String pets = run("move Ben 9 70 9", "entities");
		assertTrue(pets.contains("[entities] WOLF at world 9.00 70.00 9.00"));
		assertFalse(pets.contains("PIG"));
		settings(10, 8);
		assertFalse(run("entities").contains("WOLF"));
		settings(10, 2);
		assertTrue(run("entities").contains("SHEEP"));
		// A pet goes when its owner quits.
		run("quit Ben");
		assertFalse(run("entities").contains("SHEEP"));
		// The pets left when the plug-in is disabled go with it.
		run("hold Anna 8", "right Anna", "click Anna 10", "click Anna 3");
		assertTrue(run("entities").contains("CHICKEN"));
		// Stopping disables the plug-in, and the console still answers the entities line after it.
		run("stop");
		assertFalse(run("entities").contains("CHICKEN"));
	}

	@Test
	void settingsSwitchDoubleJumpAndFriendRequestsAreToCome() {
		lobby();
		// Double jump is off until entry 14 choice 1 turns it on, so fly is refused here.
		assertTrue(run("fly Ben").contains("[Ben] * may not fly"));
		// A fresh server folder: the prefix is read from the defaults that the start writes.
		assertTrue(settings(14, 1).contains("[Ben] " + LOBBY + "Â§aDoublejump wurde aktiviert."));
		String jumped = run("fly Ben", "show Ben");
		// The push is 2 along z and 1 up, z being where a player with yaw 0 looks; flying is then
		// taken away again.
		assertTrue(jumped.contains("[Ben] * velocity 0.00 1.00 2.00"));
		assertTrue(jumped.contains("flying false (allowed false)"));
		// The jump has the same 40-wait cooldown as the pearl.
		assertTrue(run("wait 39", "fly Ben").contains("may not fly"));
		assertTrue(run("wait 1", "fly Ben").contains("[Ben] * velocity"));
		assertTrue(settings(14, 3).contains("Â§cDoublejump wurde deaktiviert."));
		assertTrue(run("fly Ben").contains("may not fly"));
		assertTrue(settings(14, 7).contains("Â§cComming Soon!"));
	}

	@Test
	void theNameTagSetsAndRemovesANick() {
		run("op Anna", "join Anna", "hold Anna 3");
		assertTrue(run("left Anna").contains("[Anna] " + LOBBY + "§cDu hast derzeit keinen Nicknamen."));
		// Left-click with the name tag removes a nick and right-click sets one; the chat line then
		// shows Nickname and two digits, matched with (?s) so the pattern spans line breaks.
		String nicked = run("right Anna", "Anna say Hallo");
		assertTrue(nicked.contains("[Anna] " + LOBBY + "§7Dein Name lautet nun: Â§6Nickname"));
		assertTrue(nicked.matches("(?s).*Â§4Nickname\\d\\d Â§8Â» Â§7Hallo.*"));
		String removed = run("left Anna", "show Anna");
		assertTrue(removed.contains("§4Dein Nickname wurde entfernt."));
		assertTrue(removed.contains("display name Anna, list name Anna"));
	}

	@Test
	void theShieldPushesClosePlayersAwayWhileOn() {
		lobby();
		String on = run("move Anna 5 70 5", "hold Anna 5", "right Anna", "show Anna", "entities");
		assertTrue(on.contains("[Anna] " + LOBBY + "§aDein Schild wurde aktiviert."));
		// The click is cancelled, so the eye stays in slot 5 and no ENDER_SIGNAL entity appears.
		assertTrue(on.contains("slot 5: EYE_OF_ENDER") && !on.contains("ENDER_SIGNAL"));
		// Ben at 5 70 7 is 2 blocks from Anna at 5 70 5, inside 3: pushed 1.5 along +z away from
		// her and 0.5 up; at 5 70 9, 4 away, nothing happens.
		assertTrue(run("move Ben 5 70 7").contains("[Ben] * velocity 0.00 0.50 1.50"));
		assertFalse(run("move Ben 5 70 9").contains("velocity"));
		assertTrue(run("right Anna").contains("§cDein Schild wurde deaktiviert."));
		assertFalse(run("move Ben 5 70 7").contains("velocity"));
	}

	@Test
	void chatShowsTheOwnerRankOnlyToOpsWithTheRankPermission() {
		// An op holds every permission that was never set, the rank one too; a non-op needs op as well.
		run("op Anna", "join Anna", "join Ben", "perm Ben YOURSERVER.DE.rank.owner");
		// Ben sees Anna's line with the Owner rank, but his own grant does not rank him, as he is
		// not op.
		assertTrue(run("Anna say Hi").contains("[Ben] §4§lOwner Â§8â—\ufffd Â§4Anna Â§8Â» Â§7Hi"));
		// The percent sign in 100% must come through as typed.
		assertTrue(run("Ben say 100%").contains("[Anna] §9§lSpieler Â§8â—\ufffd Â§7Ben Â§8Â» Â§7100%"));
	}

	@Test
	void serverAndAnticheatCommandsAreRefusedToNonOpsAndUnknownOnesNamed() {
		run("op Anna", "join Anna", "join Ben");
		for (String command : new String[] { "/pl", "/plugins", "/help", "/?", "/reload", "/version", "/pex" }) {
			String refused = run("Ben " + command);
			assertTrue(refused.contains("[Ben] Â§cDu musst ein Administator sein"), command);
			// The server knows its own commands; only /pex is also unknown.
			assertEquals(command.equals("/pex"), refused.contains("gibt es nicht"), command);
		}
		String op = run("Anna /pl");
		assertFalse(op.contains("Administator"));
		// An op gets the server's own /pl answer, with zLobby the one enabled plug-in.
		assertTrue(op.contains("[Anna] Plugins (1): zLobby"));
		// Each anticheat name gets its own reply for non-ops, and none for ops.
		assertTrue(run("Ben /ncp").contains("[Ben] Â§cHaben wir doch AAC oder Spartan oder DAC?"));
		assertTrue(run("Ben /aac").contains("[Ben] Â§cHaben wir doch NCP oder Spartan oder DAC?"));
		assertTrue(run("Ben /spartan").contains("[Ben] Â§cHaben wir NCP oder AAC oder doch DAC?"));
		assertTrue(run("Ben /dacata").contains("[Ben] Â§cHaben wir NCP oder Spartan oder doch AAC?"));
		assertFalse(run("Anna /spartan").contains("Haben wir"));
		String unknown = run("Ben /gibtsnicht 1");
		// An unknown command gets the plug-in's message in place of the server's; /LIST, differing
		// only in case, is still known.
		assertTrue(unknown.contains("[Ben] " + LOBBY + "§7Den Befehl §a/gibtsnicht §7gibt es nicht."));
		assertFalse(unknown.contains("Unknown command"));
		assertFalse(run("Ben /LIST").contains("gibt es nicht"));
	}

	@Test
	void theLobbyIsProtectedAndARespawnIsAtTheHubWithTheHotbar() {
		lobby();
		// Weather, hunger, hits, fall damage and explosion damage are each tried once and all
		// blocked.
		String guarded = run("weather world", "hunger Ben", "hit Anna Ben", "fall Ben 5", "block 1 70 1 STONE", "explode 1 70 1");
		assertTrue(guarded.contains("the weather stays") && guarded.contains("cannot grow hungry"));
		assertTrue(guarded.contains("cannot hit Ben") && guarded.contains("cannot take 5.0 fall damage"));
		assertTrue(guarded.contains("an explosion destroys 0 blocks"));

		run("move Ben 30 70 30");
		// Health is set to 0 on the player directly, and no death line is printed.
		console.server.getPlayer("Ben").setHealth(0);
		assertFalse(out.toString().contains("Ben died"));
		String back = run("respawn Ben", "show Ben");
		// The respawn is at the hub with the hotbar given again.
		assertTrue(back.contains("[Ben] * respawns at world 5.00 70.00 5.00"));
		assertTrue(back.contains("slot 0: COMPASS") && back.contains("slot 8: REDSTONE_COMPARATOR"));
	}

	@Test
	void onlyOpsMoveItemsPickUpDropAndBuild() {
		lobby();
		// Slot 0 holds the compass and slot 1 the rod; Ben, not op, is refused each action, and op
		// Anna none.
		String refused = run("click Ben 0", "drop Ben 1", "pickup Ben STONE", "place Ben 1 70 1 STONE", "break Ben 1 70 1");
		assertTrue(refused.contains("[Ben] * cannot take COMPASS") && refused.contains("[Ben] * cannot drop BLAZE_ROD"));
		assertTrue(refused.contains("[Ben] * cannot pick up STONE") && refused.contains("[Ben] * cannot place STONE"));
		assertTrue(refused.contains("[Ben] * cannot break"));
		String allowed = run("click Anna 7", "drop Anna 1", "pickup Anna STONE", "place Anna 1 70 1 STONE", "break Anna 1 70 1");
		assertFalse(allowed.contains("cannot"));
	}

	@Test
	void pingCoinsListHilfeAndTheSetupCommandsAnswer() {
		run("join Ben 33", "op Anna", "join Anna 17");
		assertTrue(run("Ben /ping").contains("[Ben] " + LOBBY + "§cDu hast keine Rechte fuer diesen Befehl."));
		// /ping needs zLobby.ping and answers with the 33 Ben joined with.
		assertTrue(run("perm Ben zLobby.ping", "Ben /ping").contains("[Ben] " + LOBBY + "§aDein Ping: Â§733 ms."));
		assertTrue(run("Ben /coins").contains("[Ben] " + LOBBY + "§aDu hast §70 §aCoins."));
		// 2 online of at most 20, and the console may run list too.
		assertTrue(run("Ben /list").contains("[Ben] " + LOBBY + "Â§a2/20 §7Spieler sind derzeit Online."));
		assertTrue(run("console list").contains("[console] " + LOBBY + "Â§a2/20"));
		String hilfe = run("Ben /hilfe");
		assertTrue(hilfe.contains("[Ben] Â§a/ping Â§8| §7Zeit deine Verbindung zum Server an."));
		assertTrue(run("Ben /zLobby").contains("[Ben] " + ZLOBBY + "§cDu hast keine Rechte fuer diesen Befehl."));
		// /finish by a non-op kicks no one.
		assertFalse(run("Ben /finish").contains("kicked"));
		assertTrue(run("Anna /zLobby").contains("Â§a2.) Â§7Type 'Â§a/sethubÂ§7'"));
		String finished = run("Anna /finish", "Ben /hub");
		// /finish kicks the op and reloads the plug-ins; no hub was set, so Ben's /hub still fails
		// afterwards.
		assertTrue(finished.contains("[Anna] * kicked: Â§8> Â§aÂ§lAll Settings saved! Please rejoin."));
		assertTrue(finished.contains("[console] [zLobby] Enabling zLobby") && finished.contains("Reload complete."));
		assertTrue(finished.contains("[Ben] " + ZLOBBY + "§cDu konntest nicht zum Hub"));
	}

	@Test
	void aStonePlateLaunchesThePlayer() {
		run("join Ben", "block 3 70 3 STONE_PLATE");
		String launched = run("move Ben 3 70 3");
		// The plate at the feet, 3 70 3, gives yaw 0's direction times 3 along z and 1 up; at 4 70
		// 4 there is no plate.
		assertTrue(launched.contains("[Ben] * velocity 0.00 1.00 3.00") && launched.contains("sound ENDERDRAGON_WINGS"));
		assertFalse(run("move Ben 4 70 4").contains("velocity"));
	}
}

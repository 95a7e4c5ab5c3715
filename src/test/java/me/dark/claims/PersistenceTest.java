/*
 * Checks that claims, members, ignored players, the mob flag and max claims survive a save and
 * load. The save and load happen either by calling onDisable and building a new host over the same
 * folder, or through the admin reload command.
 */
package me.dark.claims;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import stubs.Console;

class PersistenceTest extends ConsoleTest {

	/* A claim with a member, an ignored player, the hostile mob flag on, and max claims of 5. */
	void makeData() {
		say("bob /claimlist");
		say("carol /claimlist");
		say("alice /claim");
		say("alice /trust bob");
		say("alice /claimignore carol");
		say("alice /claim");
		say("alice click 7");
		say("admin /claimadmin player setclaims alice 5");
	}

	void checkData() {
		has(say("bob /claiminfo"), "§eClaim owner: §6alice\n§eClaim members: §6\n   §e- §6bob");
		has(say("alice /claimlist"), "§61 §aactive claims!\n§aYou can claim §64 §amore chunks!");
		has(say("alice /claim"), "7: ZOMBIE_HEAD");
		has(say("alice click 2"), "0: PLAYER_HEAD §fcarol");
	}

	@Test
	void aRestartKeepsTheData() throws Exception {
		makeData();
		console.plugin.onDisable();
		console = new Console(plugins);
		checkData();
	}

	@Test
	void reloadKeepsTheDataAndAClickCountsOnce() {
		makeData();
		has(say("admin /claimadmin reload"), "§aReloaded successfully!");
		checkData();
		say("alice click 49");
		// One click turns the flag back off, so the icon returns to PLAYER_HEAD; a click handled
		// twice would show ZOMBIE_HEAD again.
		has(say("alice click 7"), "7: PLAYER_HEAD §6Flag");
		assertEquals("§eClaim owner: §6alice\n§eClaim position:\n §7- §bX: §90 §b| Z: §90 §6(World: §eworld§6)", say("alice click 4"));
	}
}

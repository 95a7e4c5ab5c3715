/*
 * Checks the rules applied to events in a claim: who may build, the effect of the three flags,
 * keeping ignored players out, and that an unclaimed chunk is left alone. A new claim has all
 * three flags off, so spawns, fire and explosions are cancelled until the menu slots 7, 5 and 6
 * turn them on.
 */
package me.dark.claims;

import org.junit.jupiter.api.Test;

class ProtectionTest extends ConsoleTest {

	@Test
	void onlyOwnerTrustedAndOverridingAdminBuild() {
		say("alice /claim");
		has(say("bob break"), "§cYou can't build in this claim!", "break: cancelled");
		has(say("bob place"), "place: cancelled");
		has(say("alice break"), "break: allowed");
		say("alice /trust bob");
		has(say("bob place"), "place: allowed");
		// The admin is neither owner nor member, so the break is cancelled until the override is
		// toggled on.
		has(say("admin break"), "break: cancelled");
		say("admin /claimadmin override");
		has(say("admin break"), "break: allowed");
	}

	@Test
	void flagsOffStopSpawnsFireAndExplosionsAndOnLetThemBe() {
		say("alice /claim");
		has(say("alice spawn"), "spawn: cancelled");
		has(say("alice burn"), "burn: cancelled", "spread: cancelled");
		has(say("alice explode"), "explode: cancelled");
		say("alice /claim");
		say("alice click 7");
		say("alice click 5");
		say("alice click 6");
		has(say("alice spawn"), "spawn: allowed");
		has(say("alice burn"), "burn: allowed", "spread: allowed");
		has(say("alice explode"), "explode: allowed");
	}

	@Test
	void ignoredPlayerIsKeptOutAndAnotherLetIn() {
		say("bob goto 1 0");
		say("carol goto 1 0");
		say("alice /claim");
		say("alice /claimignore bob");
		// Bob starts in 1 0, so this move crosses into the claim and is cancelled, which leaves
		// him in the unclaimed chunk, as the next line shows.
		has(say("bob goto 0 0"), "§cYou are ignored on this claim!", "goto: cancelled");
		has(say("bob /claiminfo"), "§eThis chunk is not claimed!");
		has(say("carol goto 0 0"), "goto: allowed");
		has(say("carol /claiminfo"), "§eClaim owner: §6alice");
	}

	@Test
	void nothingChangesInAnUnclaimedChunk() {
		say("alice /claim");
		say("bob goto 1 0");
		has(say("bob break"), "break: allowed");
		has(say("bob place"), "place: allowed");
		has(say("bob spawn"), "spawn: allowed");
		has(say("bob burn"), "burn: allowed", "spread: allowed");
		has(say("bob explode"), "explode: allowed");
	}
}

/*
 * Drives each command through typed console lines and checks the text each player gets back. Each
 * test starts a fresh host through ConsoleTest, so every player begins with three max claims and
 * no claims, and players appear to start in chunk 0 0 of world. Lines such as "bob /claimlist"
 * come first so that bob appears before someone names him, since names are looked up among players
 * who have joined.
 */
package me.dark.claims;

import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {

	@Test
	void claimClaimsRefusesAndOpensTheMenu() {
		has(say("alice /claim"), "§aThis chunk has been successfully claimed!");
		has(say("bob /claim"), "§cThis chunk is already claimed by another player!");
		has(say("alice /claim"), "opens Claim Managment", "7: PLAYER_HEAD §6Flag: §fAllow hostile mob spawns");
	}

	/**
	 * Trace: with max set to 1, the claim at 0 0 makes 1 held, and 1 >= 1 refuses the claim at 1
	 * 0; the list then shows 1 active and 1 - 1 = 0 more.
	 */
	@Test
	void claimStopsAtTheMaxClaims() {
		say("alice /claimadmin player setclaims alice 1");
		say("alice /claim");
		say("alice goto 1 0");
		has(say("alice /claim"), "§cYou have reached your maximum amount of claims!");
		has(say("alice /claimlist"), "§61 §aactive claims!", "§60 §amore chunks!");
	}

	/**
	 * Bob opening his own menu in between checks that alice's clicks still reach her menu. Each
	 * click reopens it with one icon changed while the other two keep their state.
	 */
	@Test
	void menuFlagsToggleAndReopen() {
		say("alice /claim");
		say("alice /claim");
		// bob opens a menu of his own while alice's is open.
		say("bob goto 1 0");
		say("bob /claim");
		say("bob /claim");
		has(say("alice click 7"), "7: ZOMBIE_HEAD");
		has(say("alice click 5"), "5: FLINT_AND_STEEL");
		has(say("alice click 6"), "6: TNT", "5: FLINT_AND_STEEL", "7: ZOMBIE_HEAD");
		has(say("alice click 7"), "7: PLAYER_HEAD §6Flag");
	}

	/**
	 * Going to chunk 2 -1 first makes the sign show a negative z, so the check covers sign
	 * handling in the position text.
	 */
	@Test
	void menuSignAndAbandon() {
		say("alice goto 2 -1");
		say("alice /claim");
		say("alice /claim");
		has(say("alice click 4"), "§eClaim owner: §6alice", "§bX: §92 §b| Z: §9-1 §6(World: §eworld§6)");
		say("alice /claim");
		has(say("alice click 3"), "§aThis chunk has been successfully unclaimed!");
		has(say("alice /claiminfo"), "§eThis chunk is not claimed!");
	}

	/**
	 * Slot 0 lists the first member and slot 49 holds the back button; clicking a member untrusts
	 * them, and the following /claiminfo shows the change.
	 */
	@Test
	void menuMembersUntrustAndGoBack() {
		say("bob /claimlist");
		say("alice /claim");
		say("alice /trust bob");
		say("alice /claim");
		has(say("alice click 1"), "opens Claim Members", "0: PLAYER_HEAD §fbob", "49: BARRIER §cBack");
		has(say("alice click 0"), "§aThe player has been successfully untrusted!");
		has(say("alice /claiminfo"), "§eClaim members: §6None");
		say("alice /claim");
		say("alice click 1");
		has(say("alice click 49"), "opens Claim Managment");
	}

	@Test
	void menuIgnoredUnignoreAndGoBack() {
		say("bob /claimlist");
		say("alice /claim");
		say("alice /claimignore bob");
		say("alice /claim");
		has(say("alice click 2"), "opens Ignored Players", "0: PLAYER_HEAD §fbob");
		has(say("alice click 0"), "§aThe player has been successfully unignored!");
		has(say("alice /claimunignore bob"), "§6The player is already not ignored!");
		has(say("alice click 49"), "opens Claim Managment");
	}

	/**
	 * Two claims are held when /unclaimall runs, so it reports 2 and leaves 0 active and the
	 * default 3 free.
	 */
	@Test
	void unclaimAndUnclaimAll() {
		say("alice /claim");
		has(say("alice /unclaim"), "§aThis chunk has been successfully unclaimed!");
		say("alice /claim");
		say("alice goto 1 0");
		say("alice /claim");
		has(say("alice /unclaimall"), "§aSuccessfully unclaimed §62 §achunks!");
		has(say("alice /claimlist"), "§60 §aactive claims!", "§63 §amore chunks!");
	}

	/**
	 * Untrust at 1 0 removes bob only from that chunk's entry, so 0 0 still lists him until
	 * /untrustall clears every claim.
	 */
	@Test
	void trustUntrustOneAndAll() {
		say("bob /claimlist");
		say("alice /claim");
		say("alice goto 1 0");
		say("alice /claim");
		has(say("alice /trustall bob"), "§aThe player has been successfully trusted on all claims!");
		has(say("alice /untrust bob"), "§aThe player has been successfully untrusted!");
		has(say("alice /claiminfo"), "§eClaim members: §6None");
		say("alice goto 0 0");
		has(say("alice /claiminfo"), "§e- §6bob");
		say("alice /untrustall bob");
		has(say("alice /claiminfo"), "§eClaim members: §6None");
		has(say("alice /trust bob"), "§aThe player has been successfully trusted!");
		has(say("bob /claiminfo"), "§eClaim owner: §6alice\n§eClaim members: §6\n   §e- §6bob");
	}

	/**
	 * After ignoreall covers both claims, ignoring again at 0 0 is refused as a duplicate, and
	 * unignoreall then clears both.
	 */
	@Test
	void ignoreUnignoreOneAndAll() {
		say("bob /claimlist");
		say("alice /claim");
		say("alice goto 1 0");
		say("alice /claim");
		has(say("alice /claimignore bob"), "§aThe player has been successfully ignored!");
		has(say("alice /claimignore bob"), "§6The player is already ignored!");
		has(say("alice /claimunignore bob"), "§aThe player has been successfully unignored!");
		has(say("alice /claimignoreall bob"), "§aThe player has been successfully ignored on all claims!");
		say("alice goto 0 0");
		has(say("alice /claimignore bob"), "§6The player is already ignored!");
		has(say("alice /claimunignoreall bob"), "§aThe player has been successfully unignored on all chunks!");
		has(say("alice /claimunignore bob"), "§6The player is already not ignored!");
		has(say("alice /claimignore alice"), "§cYou cannot ignore yourself!");
	}

	/**
	 * After the second unclaim, changeowner on the unclaimed chunk still leaves alice owning it,
	 * as bob's info and alice's count of 1 show.
	 */
	@Test
	void claimAdminOverrideAndChunk() {
		has(say("admin /claimadmin override"), "§aSuccessfully enabled Admin Override!");
		has(say("admin /claimadmin override"), "§aSuccessfully disabled Admin Override!");
		say("alice /claim");
		has(say("admin /claimadmin chunk changeowner alice"), "§aThis chunk's owner has been successfully changed!");
		has(say("admin /claimadmin chunk unclaim"), "§aThis chunk has been successfully unclaimed!");
		has(say("admin /claimadmin chunk unclaim"), "§eThis chunk is not claimed!");
		say("admin /claimadmin chunk changeowner alice");
		has(say("bob /claiminfo"), "§eClaim owner: §6alice");
		has(say("alice /claimlist"), "§61 §aactive claims!");
	}

	/**
	 * Trace of the 36 cap: set to 30, adding 10 adds only 6, reaching 36, and adding 1 more is
	 * refused. Removing 34 leaves 2, removing 5 takes only those 2, and at 0 a further removal is
	 * refused.
	 */
	@Test
	void claimAdminPlayerClaimsAndTheirBounds() {
		say("bob /claimlist");
		has(say("admin /claimadmin player setclaims bob 30"), "§aMax claims for §7bob §ahas been successfully set to §730");
		has(say("admin /claimadmin player addclaims bob 10"), "§aSuccessfully added §76 §amax claims to §7bob§a!");
		has(say("admin /claimadmin player addclaims bob 1"), "§cMaximum amount of allowed claims have been reached!");
		has(say("admin /claimadmin player removeclaims bob 34"), "§aSuccessfully removed §734 §amax claims");
		has(say("admin /claimadmin player removeclaims bob 5"), "§aSuccessfully removed §72 §amax claims");
		has(say("admin /claimadmin player removeclaims bob 1"), "he already has 0!");
		has(say("admin /claimadmin player addclaims bob 0"), "§cThe amount can't be less than one!");
		has(say("admin /claimadmin player addclaims bob 37"), "§cThe amount can't be more than 36!");
		has(say("admin /claimadmin player setclaims bob -1"), "§cThe amount can't be less than zero!");
		has(say("admin /claimadmin player setclaims bob x"), "§cThe amount needs to be a number!");
		has(say("admin /claimadmin player setclaims bob"), "§cUsage: §r/claimadmin player setclaims <player name> <amount>");
		has(say("bob /claimlist"), "§60 §amore chunks!");
	}

	@Test
	void claimAdminTabCompletes() {
		say("bob /claimlist");
		has(say("admin tab /claimadmin "), "tab: override, reload, chunk, player");
		has(say("admin tab /claimadmin chunk c"), "tab: changeowner");
		has(say("admin tab /claimadmin player setclaims b"), "tab: bob");
	}

	/**
	 * Zed never appears, so every command that names him stops at the lookup before it touches any
	 * claim.
	 */
	@Test
	void unknownNamesAreRefused() {
		say("alice /claim");
		has(say("alice /trust zed"), "§cCould not trust §6zed§c, This player does not exist");
		has(say("alice /untrustall zed"), "§cCould not untrust §6zed§c");
		has(say("alice /claimignore zed"), "§cCould not ignore §6zed§c");
		has(say("alice /claimunignoreall zed"), "This player does not exist or never joined the server yet");
		has(say("alice /claimadmin chunk changeowner zed"), "§cCould not set claims for §6zed");
		has(say("alice /claimadmin player addclaims zed 1"), "§cCould not add claims for §6zed");
	}

	/**
	 * The first loop runs in alice's claim as bob; the second runs after alice unclaims, so every
	 * command finds no claim.
	 */
	@Test
	void someoneElsesClaimAndAnUnclaimedChunkAreRefused() {
		say("bob /claimlist");
		say("alice /claim");
		for (String command : new String[] { "/unclaim", "/trust alice", "/untrust alice", "/claimignore alice", "/claimunignore alice" }) {
			has(say("bob " + command), "§cThis isn't your claim!");
		}
		say("alice /unclaim");
		for (String command : new String[] { "/unclaim", "/trust bob", "/claimignore bob", "/claimunignore bob" }) {
			has(say("alice " + command), "§cThis chunk is not claimed!");
		}
	}
}

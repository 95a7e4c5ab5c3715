package me.dark.claims.service.prereq.claim;

import java.util.UUID;

import me.dark.claims.ClaimChunk;

import org.bukkit.Chunk;
import org.bukkit.entity.Player;

/**
 * What a player's claim of a chunk rests on: how many claims that player may hold.
 */
public class PrereqClaimData {

	public int maxClaims;

	public PrereqClaimData(ClaimChunk claimChunk, Chunk chunk, UUID playerId, Player player) {
		maxClaims = claimChunk.getPlayerHandler().getPlayerMaxClaims(playerId);
	}
}

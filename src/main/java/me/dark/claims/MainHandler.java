package me.dark.claims;

import java.util.Map;
import java.util.UUID;

import me.dark.claims.chunk.ChunkHandler;
import me.dark.claims.chunk.ChunkPos;
import me.dark.claims.service.prereq.claim.PrereqClaimData;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;

/**
 * The player-facing rules of claiming, unclaiming and trusting. Each answers the player.
 */
public class MainHandler {

	ClaimChunk claimChunk;

	public MainHandler(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	/*
	 * Claims an unclaimed chunk for the player while they hold fewer claims than their max.
	 */
	public void claimChunk(Player p, Chunk chunk) {
		ChunkHandler chunkHandler = claimChunk.getChunkHandler();
		if (chunkHandler.isClaimed(chunk)) {
			p.sendMessage("§cThis chunk is already claimed by another player!");
		} else if (chunkHandler.getClaimedChunks(p.getUniqueId()).length >= new PrereqClaimData(claimChunk, chunk, p.getUniqueId(), p).maxClaims) {
			p.sendMessage("§cYou have reached your maximum amount of claims!");
		} else {
			chunkHandler.claimChunk(chunk.getWorld(), chunk.getX(), chunk.getZ(), p.getUniqueId());
			p.sendMessage("§aThis chunk has been successfully claimed!");
		}
	}

	/*
	 * Unclaims the chunk the player stands in, if it is theirs.
	 *
	 * @param adminOverride unclaims it whoever owns it
	 * @param silent sends no message on success
	 */
	public void unclaimChunk(boolean adminOverride, boolean silent, Player p) {
		Chunk chunk = p.getLocation().getChunk();
		UUID owner = claimChunk.getChunkHandler().getOwner(chunk);
		if (owner == null) {
			p.sendMessage("§cThis chunk is not claimed!");
		} else if (!adminOverride && !owner.equals(p.getUniqueId())) {
			p.sendMessage("§cThis isn't your claim!");
		} else {
			claimChunk.getChunkHandler().unclaimChunk(chunk.getWorld(), chunk.getX(), chunk.getZ());
			if (!silent) p.sendMessage("§aThis chunk has been successfully unclaimed!");
		}
	}

	/*
	 * Unclaims the player's chunks in that world.
	 */
	public void unclaimAllChunks(Player p, String worldName) {
		int count = 0;
		for (ChunkPos pos : claimChunk.getChunkHandler().getClaimedChunks(p.getUniqueId())) {
			if (pos.getWorld().equals(worldName)) {
				claimChunk.getChunkHandler().unclaimChunk(Bukkit.getWorld(worldName), pos.getX(), pos.getZ());
				count++;
			}
		}
		p.sendMessage("§aSuccessfully unclaimed §6" + count + " §achunks!");
	}

	/*
	 * Trusts the named player on the chunk the player stands in, or on all their claims.
	 */
	public void accessChunk(Player p, String name, boolean all) {
		setAccess(p, name, all, true);
	}

	/*
	 * Untrusts the named player on the chunk the player stands in, or on all their claims.
	 */
	public void revokeAccess(Player p, String name, boolean all) {
		setAccess(p, name, all, false);
	}

	void setAccess(Player p, String name, boolean all, boolean trust) {
		String verb = trust ? "trust" : "untrust";
		UUID other = claimChunk.getPlayerHandler().getUUID(name);
		if (other == null) {
			p.sendMessage("§cCould not " + verb + " §6" + name + "§c, This player does not exist or never joined the server yet");
			return;
		}
		ChunkPos[] chunks;
		if (all) {
			chunks = claimChunk.getChunkHandler().getClaimedChunks(p.getUniqueId());
		} else {
			// Only the chunk the player stands in, which must be theirs.
			ChunkPos pos = new ChunkPos(p.getLocation().getChunk());
			UUID owner = claimChunk.getChunkHandler().getOwner(pos);
			if (owner == null) {
				p.sendMessage("§cThis chunk is not claimed!");
				return;
			}
			if (!owner.equals(p.getUniqueId())) {
				p.sendMessage("§cThis isn't your claim!");
				return;
			}
			chunks = new ChunkPos[] { pos };
		}
		for (ChunkPos pos : chunks) {
			Map<UUID, Boolean> permissions = claimChunk.getPlayerHandler().getAllPlayerPermissions(pos);
			if (trust) permissions.put(other, true);
			else permissions.remove(other);
		}
		p.sendMessage("§aThe player has been successfully " + verb + "ed" + (all ? " on all claims!" : "!"));
	}
}

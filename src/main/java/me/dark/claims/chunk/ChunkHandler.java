package me.dark.claims.chunk;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.dark.claims.ClaimChunk;

import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * Who owns which chunk, with each claim's three flags and its ignored players.
 */
public class ChunkHandler {

	transient ClaimChunk claimChunk;
	Map<ChunkPos, Claim> claims = new LinkedHashMap<>();

	public ChunkHandler(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	/* One claim: its owner, its flags (all off on a new claim) and its ignored players. */
	static class Claim {
		UUID owner;
		boolean mobSpawning;
		boolean fireSpread;
		boolean tnt;
		Set<UUID> ignored = new HashSet<>();
	}

	Claim claim(Chunk chunk) {
		return claims.get(new ChunkPos(chunk));
	}

	/* The claim of that chunk if the given player owns it, else null. */
	Claim owned(UUID owner, Chunk chunk) {
		Claim claim = claim(chunk);
		return claim != null && claim.owner.equals(owner) ? claim : null;
	}

	public boolean isClaimed(Chunk chunk) {
		return claim(chunk) != null;
	}

	public UUID getOwner(Chunk chunk) {
		return getOwner(new ChunkPos(chunk));
	}

	public UUID getOwner(ChunkPos pos) {
		Claim claim = claims.get(pos);
		return claim == null ? null : claim.owner;
	}

	public void claimChunk(World world, int x, int z, UUID owner) {
		Claim claim = new Claim();
		claim.owner = owner;
		claims.put(new ChunkPos(world.getName(), x, z), claim);
	}

	/* Drops the claim with its flags, its ignored players and its trusted players. */
	public void unclaimChunk(World world, int x, int z) {
		ChunkPos pos = new ChunkPos(world.getName(), x, z);
		claims.remove(pos);
		claimChunk.getPlayerHandler().getAllPlayerPermissions(pos).clear();
	}

	public ChunkPos[] getClaimedChunks(UUID owner) {
		return claims.entrySet().stream().filter(e -> e.getValue().owner.equals(owner)).map(Map.Entry::getKey).toArray(ChunkPos[]::new);
	}

	public boolean isMobSpawningEnabled(Chunk chunk) {
		Claim claim = claim(chunk);
		return claim != null && claim.mobSpawning;
	}

	public boolean isFireSpreadEnabled(Chunk chunk) {
		Claim claim = claim(chunk);
		return claim != null && claim.fireSpread;
	}

	public boolean isTntEnabled(Chunk chunk) {
		Claim claim = claim(chunk);
		return claim != null && claim.tnt;
	}

	// Only the owner's toggles change a flag.
	public void toggleMobSpawning(UUID owner, Chunk chunk) {
		Claim claim = owned(owner, chunk);
		if (claim != null) claim.mobSpawning = !claim.mobSpawning;
	}

	public void toggleFireSpread(UUID owner, Chunk chunk) {
		Claim claim = owned(owner, chunk);
		if (claim != null) claim.fireSpread = !claim.fireSpread;
	}

	public void toggleTnt(UUID owner, Chunk chunk) {
		Claim claim = owned(owner, chunk);
		if (claim != null) claim.tnt = !claim.tnt;
	}

	/* The live set of the claim's ignored players; an unclaimed chunk gives an empty one. */
	public Set<UUID> getIgnoredPlayers(Chunk chunk) {
		Claim claim = claim(chunk);
		return claim == null ? new HashSet<>() : claim.ignored;
	}

	public void addIgnoredPlayer(UUID uuid, Chunk chunk) {
		getIgnoredPlayers(chunk).add(uuid);
	}

	public boolean hasIgnoredPlayer(UUID uuid, Chunk chunk) {
		return getIgnoredPlayers(chunk).contains(uuid);
	}

	public void removeIgnoredPlayer(UUID uuid, Chunk chunk) {
		getIgnoredPlayers(chunk).remove(uuid);
	}
}

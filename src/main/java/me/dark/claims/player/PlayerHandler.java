package me.dark.claims.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.dark.claims.chunk.ChunkPos;

/**
 * The players who have joined, their max claims, and who is trusted on which chunk.
 */
public class PlayerHandler {

	// The max claims of a player who joins for the first time.
	public static final int DEFAULT_MAX_CLAIMS = 3;

	Map<UUID, PlayerData> players = new HashMap<>();
	Map<ChunkPos, Map<UUID, Boolean>> permissions = new HashMap<>();

	/* A player's last known name and max claims. */
	static class PlayerData {
		String name;
		int maxClaims = DEFAULT_MAX_CLAIMS;
	}

	/* Records the name of a player who joins. */
	public void addPlayer(UUID uuid, String name) {
		players.computeIfAbsent(uuid, id -> new PlayerData()).name = name;
	}

	/* @return the name, or null for a player who never joined */
	public String getUsername(UUID uuid) {
		PlayerData data = players.get(uuid);
		return data == null ? null : data.name;
	}

	/* @return the UUID, or null for a name that never joined */
	public UUID getUUID(String name) {
		return players.entrySet().stream().filter(e -> e.getValue().name.equalsIgnoreCase(name)).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public int getPlayerMaxClaims(UUID uuid) {
		return players.get(uuid).maxClaims;
	}

	public void setPlayerMaxClaims(UUID uuid, int amount) {
		players.get(uuid).maxClaims = amount;
	}

	public void addPlayerMaxClaims(UUID uuid, int amount) {
		players.get(uuid).maxClaims += amount;
	}

	public void removePlayerMaxClaims(UUID uuid, int amount) {
		players.get(uuid).maxClaims -= amount;
	}

	/*
	 * The live map of the players trusted on that chunk, each to their access (true: may build
	 * there). Trusting and untrusting write it.
	 */
	public Map<UUID, Boolean> getAllPlayerPermissions(ChunkPos pos) {
		return permissions.computeIfAbsent(pos, p -> new HashMap<>());
	}
}

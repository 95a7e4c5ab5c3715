package me.dark.claims;

import java.util.UUID;
import java.util.function.Predicate;

import me.dark.claims.chunk.ChunkPos;

import org.bukkit.Chunk;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Makes claims take effect: only the owner, trusted players and admins with override on build in
 * a claim, its three flags are applied, and its ignored players are kept out. Also records the
 * names of joining players.
 */
public class ClaimListener implements Listener {

	ClaimChunk claimChunk;

	public ClaimListener(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	@EventHandler
	private void onJoin(PlayerJoinEvent e) {
		claimChunk.getPlayerHandler().addPlayer(e.getPlayer().getUniqueId(), e.getPlayer().getName());
	}

	@EventHandler
	private void onBreak(BlockBreakEvent e) {
		build(e.getPlayer(), e.getBlock().getChunk(), e);
	}

	@EventHandler
	private void onPlace(BlockPlaceEvent e) {
		build(e.getPlayer(), e.getBlock().getChunk(), e);
	}

	void build(Player p, Chunk chunk, Cancellable e) {
		UUID owner = claimChunk.getChunkHandler().getOwner(chunk);
		UUID uuid = p.getUniqueId();
		if (owner == null || owner.equals(uuid) || claimChunk.getAdminOverrideHandler().hasOverride(uuid)
				|| claimChunk.getPlayerHandler().getAllPlayerPermissions(new ChunkPos(chunk)).getOrDefault(uuid, false)) return;
		e.setCancelled(true);
		p.sendMessage("§cYou can't build in this claim!");
	}

	/* Whether the chunk is claimed with that flag off. */
	boolean off(Chunk chunk, Predicate<Chunk> flag) {
		return claimChunk.getChunkHandler().isClaimed(chunk) && !flag.test(chunk);
	}

	@EventHandler
	private void onSpawn(CreatureSpawnEvent e) {
		if (e.getEntity() instanceof Monster && off(e.getLocation().getChunk(), claimChunk.getChunkHandler()::isMobSpawningEnabled)) e.setCancelled(true);
	}

	@EventHandler
	private void onBurn(BlockBurnEvent e) {
		if (off(e.getBlock().getChunk(), claimChunk.getChunkHandler()::isFireSpreadEnabled)) e.setCancelled(true);
	}

	@EventHandler
	private void onIgnite(BlockIgniteEvent e) {
		if (e.getCause() == IgniteCause.SPREAD && off(e.getBlock().getChunk(), claimChunk.getChunkHandler()::isFireSpreadEnabled)) e.setCancelled(true);
	}

	@EventHandler
	private void onExplode(EntityExplodeEvent e) {
		e.blockList().removeIf(block -> off(block.getChunk(), claimChunk.getChunkHandler()::isTntEnabled));
	}

	// Only a move into another chunk is checked, so a player ignored while inside can still leave.
	@EventHandler
	private void onMove(PlayerMoveEvent e) {
		Chunk to = e.getTo().getChunk();
		if (!new ChunkPos(to).equals(new ChunkPos(e.getFrom().getChunk())) && claimChunk.getChunkHandler().hasIgnoredPlayer(e.getPlayer().getUniqueId(), to)) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("§cYou are ignored on this claim!");
		}
	}
}

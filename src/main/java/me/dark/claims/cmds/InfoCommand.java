/*
 * Reports who owns the chunk the executing player stands in and who holds permissions there. The
 * owner UUID comes from the chunk handler and is turned into a name by the player handler. The
 * members are the keys of the chunk's permission map, each resolved to a username and shown on its
 * own bulleted line.
 */
package me.dark.claims.cmds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkPos;
import me.dark.claims.player.PlayerHandler;

import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InfoCommand implements CommandExecutor {

	ClaimChunk claimChunk;

	public InfoCommand(ClaimChunk claimChunk) {
		this.claimChunk = claimChunk;
	}

	/**
	 * Every path returns true, so Bukkit never adds the command's usage text to the replies sent
	 * here.
	 */
	@Override
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
		// Only a player can run this command.
		if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
		Player player = (Player) executor;

		PlayerHandler playerHandler = claimChunk.getPlayerHandler();
		Chunk chunk = player.getLocation().getChunk();

		UUID owner = claimChunk.getChunkHandler().getOwner(chunk);
		// A null owner skips the name lookup. An owner whose name cannot be resolved is then
		// reported the same way as an unclaimed chunk.
		String ownerName = owner == null ? null : playerHandler.getUsername(owner);
		
		if (ownerName == null) {
			player.sendMessage("§eThis chunk is not claimed!");
			return true;
		}

		List<String> members = new ArrayList<>();
		// Only the UUID keys of the permission map are used; the permission values are not read.
		claimChunk.getPlayerHandler().getAllPlayerPermissions(new ChunkPos(chunk)).forEach((uuid, permissions) -> {
			String username = claimChunk.getPlayerHandler().getUsername(uuid);
			members.add(username);
		});

		if (!members.isEmpty()) {
			String membersMsg = "";
			for (String m : members) {
				membersMsg += "\n   §e- §6" + m;
			}
			player.sendMessage("§eClaim owner: §6" + ownerName + "\n" + "§eClaim members: §6" + membersMsg);
			return true;
		} else {
			player.sendMessage("§eClaim owner: §6" + ownerName + "\n" + "§eClaim members: §6None");
			return true;
		}
	}
}

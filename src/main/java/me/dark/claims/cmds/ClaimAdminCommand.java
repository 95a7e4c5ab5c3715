/*
 * Runs the admin command for chunk claims. The first argument picks one of four branches: toggling
 * admin override, reloading the plugin, changing ownership of the chunk the sender stands in, or
 * adjusting a player's stored max-claim count. Every branch reaches shared state only through
 * handlers taken from the ClaimChunk instance, so this class keeps none of its own. Max-claim
 * changes are clamped so the stored value stays within 0 to 36. Tab completion suggests the fixed
 * subcommand words and the names of players currently online.
 */
package me.dark.claims.cmds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.dark.claims.ClaimChunk;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ClaimAdminCommand implements CommandExecutor, TabCompleter
{
	/**
	 * Plugin instance given at construction; each subcommand reads and writes claims, players and
	 * override state through its handlers.
	 */
	ClaimChunk claimChunk;

	public ClaimAdminCommand(ClaimChunk claimChunk) { this.claimChunk = claimChunk; }

	/**
	 * Dispatches on args[0], then args[1], using exact, case-sensitive equals. Every path returns
	 * true, so Bukkit never prints the registered usage itself; bad input is answered with this
	 * method's own usage messages instead.
	 */
	public boolean onCommand(CommandSender executor, Command command, String label, String[] args)
	{
		if (args.length >= 1)
		{
			if (args[0].equals("override"))
			{
				// Override is keyed by the sender's UUID, so console senders are refused before
				// the cast.
				if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
				Player p = (Player) executor;
				UUID pUUID = p.getUniqueId();

				// The return value of toggle is read as the new state: true means override is now
				// on.
				if (claimChunk.getAdminOverrideHandler().toggle(pUUID)) p.sendMessage("§aSuccessfully enabled Admin Override!");
				else p.sendMessage("§aSuccessfully disabled Admin Override!");
			}
			else if (args[0].equals("reload"))
			{
				// Reruns the lifecycle hooks on the same instance in server order: disable, then
				// load, then enable. There is no player check here, so the console can reload too.
				claimChunk.onDisable();
				claimChunk.onLoad();
				claimChunk.onEnable();
				executor.sendMessage("§aReloaded successfully!");
			}
			else if (args[0].equals("chunk"))
			{
				if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
				Player p = (Player) executor;

				if (args.length >= 2)
				{
					if (args[1].equals("unclaim"))
					{
						// The target is always the chunk at the admin's current location, never
						// one named in the arguments.
						Chunk chunk = p.getLocation().getChunk();
						if (claimChunk.getChunkHandler().isClaimed(chunk))
						{
							claimChunk.getChunkHandler().unclaimChunk(p.getWorld(), chunk.getX(), chunk.getZ());
							p.sendMessage("§aThis chunk has been successfully unclaimed!");
						}
						else p.sendMessage("§eThis chunk is not claimed!");
					}
					else if (args[1].equals("changeowner"))
					{
						Chunk chunk = p.getLocation().getChunk();
						if (args.length >= 3)
						{
							// A null UUID is reported to the admin as an unknown or never-joined
							// player.
							UUID pUUID = claimChunk.getPlayerHandler().getUUID(args[2]);
							if (pUUID != null)
							{
								// Any existing claim is removed first, so the chunk ends up
								// claimed only by pUUID. An unclaimed chunk is simply claimed.
								if (claimChunk.getChunkHandler().isClaimed(chunk)) claimChunk.getChunkHandler().unclaimChunk(p.getWorld(), chunk.getX(), chunk.getZ());
								claimChunk.getChunkHandler().claimChunk(p.getWorld(), chunk.getX(), chunk.getZ(), pUUID);
								p.sendMessage("§aThis chunk's owner has been successfully changed!");
							}
							else p.sendMessage("§cCould not set claims for §6" + args[2] + "§c, This player does not exist or never joined the server yet");
						}
						else p.sendMessage("§cUsage: §r/claimadmin chunk changeowner <player name>");
					}
					else p.sendMessage("§cUsage: §r/claimadmin chunk <changeowner/unclaim>");
				}
				else p.sendMessage("§cUsage: §r/claimadmin chunk <changeowner/unclaim>");
			}
			else if (args[0].equals("player"))
			{
				if (args.length >= 2)
				{
					if (args[1].equals("addclaims"))
					{
						if (args.length >= 3)
						{
							UUID pUUID = claimChunk.getPlayerHandler().getUUID(args[2]);
							// The default of 1 is never used: with fewer than four args the method
							// returns with a usage message.
							int amount = 1;

							if (args.length > 3)
							{
								// Any parse failure, such as a non-number or a value too large for
								// an int, stops here with an error.
								try {amount = Integer.parseInt(args[3]);} catch (Exception e) { executor.sendMessage("§cThe amount needs to be a number!"); return true; }
								if (amount < 1) { executor.sendMessage("§cThe amount can't be less than one!"); return true; }
								// The amount is checked against 1 to 36 before the player lookup
								// is checked. An unknown name with a bad amount therefore gets the
								// amount error.
								if (amount > 36) { executor.sendMessage("§cThe amount can't be more than 36!"); return true; }
							}
							else { executor.sendMessage("§cUsage: §r/claimadmin player addclaims <player name> <amount>"); return true; }

							if (pUUID != null)
							{
								// Keeps the stored max at or below 36. Example: with a current max
								// of 30 and an amount of 10, 30 + 10 = 40 exceeds 36, so added = 6
								// and the result is 36.
								if (claimChunk.getPlayerHandler().getPlayerMaxClaims(pUUID) >= 36) executor.sendMessage("§cMaximum amount of allowed claims have been reached!");
								else if (claimChunk.getPlayerHandler().getPlayerMaxClaims(pUUID) + amount > 36)
								{
									// Only add what is left up to the cap of 36
									int added = 36 - claimChunk.getPlayerHandler().getPlayerMaxClaims(pUUID);
									claimChunk.getPlayerHandler().addPlayerMaxClaims(pUUID, added);
									executor.sendMessage("§aSuccessfully added §7" + added + " §amax claims to §7" + args[2] + "§a!");
								}
								else
								{
									claimChunk.getPlayerHandler().addPlayerMaxClaims(pUUID, amount);
									executor.sendMessage("§aSuccessfully added §7" + amount + " §amax claims to §7" + args[2] + "§a!");
								}
							}
							else executor.sendMessage("§cCould not add claims for §6" + args[2] + "§c, This player does not exist or never joined the server yet");
						}
						else executor.sendMessage("§cUsage: §r/claimadmin player addclaims <player name> <amount>");
					}
					else if (args[1].equals("removeclaims"))
					{
						if (args.length >= 3)
						{
							UUID pUUID = claimChunk.getPlayerHandler().getUUID(args[2]);
							int amount = 1;

							if (args.length > 3)
							{
								try {amount = Integer.parseInt(args[3]);} catch (Exception e) { executor.sendMessage("§cThe amount needs to be a number!"); return true; }
								if (amount < 1) { executor.sendMessage("§cThe amount can't be less than one!"); return true; }
								if (amount > 36) { executor.sendMessage("§cThe amount can't be more than 36!"); return true; }
							}
							else { executor.sendMessage("§cUsage: §r/claimadmin player removeclaims <player name> <amount>"); return true; }

							if (pUUID != null)
							{
								// A player already at 0 gets a refusal, and nothing is changed.
								if (claimChunk.getPlayerHandler().getPlayerMaxClaims(pUUID) == 0) executor.sendMessage("§cYou cannot remove more chunks from this player, he already has 0!");
								else if (claimChunk.getPlayerHandler().getPlayerMaxClaims(pUUID) - amount < 0)
								{
									// Removing more than the player has drops them to zero
									int removed = claimChunk.getPlayerHandler().getPlayerMaxClaims(pUUID);
									// Sets the count to zero instead of subtracting, so it never
									// goes negative. Example: with a current max of 3 and an
									// amount of 5, 3 - 5 < 0, so removed = 3 and the stored value
									// becomes 0.
									claimChunk.getPlayerHandler().setPlayerMaxClaims(pUUID, 0);
									executor.sendMessage("§aSuccessfully removed §7" + removed + " §amax claims to §7" + args[2] + "§a!");
								}
								else
								{
									// Plain subtraction; for example, 10 - 4 leaves 6.
									claimChunk.getPlayerHandler().removePlayerMaxClaims(pUUID, amount);
									executor.sendMessage("§aSuccessfully removed §7" + amount + " §amax claims to §7" + args[2] + "§a!");
								}
							}
							else executor.sendMessage("§cCould not remove claims for §6" + args[2] + "§c, This player does not exist or never joined the server yet");
						}
						else executor.sendMessage("§cUsage: §r/claimadmin player removeclaims <player name> <amount>");
					}
					else if (args[1].equals("setclaims"))
					{
						if (args.length >= 3)
						{
							UUID pUUID = claimChunk.getPlayerHandler().getUUID(args[2]);
							int amount = 1;

							if (args.length > 3)
							{
								try {amount = Integer.parseInt(args[3]);} catch (Exception e) { executor.sendMessage("§cThe amount needs to be a number!"); return true; }
								// Unlike add and remove, set accepts 0, so its range is 0 to 36.
								if (amount < 0) { executor.sendMessage("§cThe amount can't be less than zero!"); return true; }
								if (amount > 36) { executor.sendMessage("§cThe amount can't be more than 36!"); return true; }
							}
							else { executor.sendMessage("§cUsage: §r/claimadmin player setclaims <player name> <amount>"); return true; }

							if (pUUID != null)
							{
								// Overwrites the current value outright, without reading it first.
								claimChunk.getPlayerHandler().setPlayerMaxClaims(pUUID, amount);
								executor.sendMessage("§aMax claims for §7" + args[2] + " §ahas been successfully set to §7" + amount);
							}
							else executor.sendMessage("§cCould not set claims for §6" + args[2] + "§c, This player does not exist or never joined the server yet");
						}
						else executor.sendMessage("§cUsage: §r/claimadmin player setclaims <player name> <amount>");
					}
					else executor.sendMessage("§cUsage: §r/claimadmin player <addclaims/removeclaims/setclaims> <amount>");
				}
				else executor.sendMessage("§cUsage: §r/claimadmin player <addclaims/removeclaims/setclaims> <amount>");
			}
			else executor.sendMessage("§cUsage: §r/claimadmin <override/reload/chunk/player>");
		}
		else executor.sendMessage("§cUsage: §r/claimadmin <override/reload/chunk/player>");

		return true;
	}

	/**
	 * Rebuilds the word lists and the online-name list on every call. Suggestions are filtered by
	 * a case-insensitive prefix match against the argument being typed.
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		List<String> arguments = new ArrayList<>();
		List<String> emptyList = new ArrayList<>();
		List<String> player = new ArrayList<>();
		List<String> claim = new ArrayList<>();

		List<String> pList = new ArrayList<>();

		if (pList.isEmpty())
		{
			// Only players online at completion time are offered. The commands themselves accept
			// any name the player handler can resolve.
			Bukkit.getServer().getOnlinePlayers().forEach((p) -> {pList.add(p.getName());});
		}

		if (arguments.isEmpty())
		{
			arguments.add("override");
			arguments.add("reload");
			arguments.add("chunk");
			arguments.add("player");
		}

		if (claim.isEmpty())
		{
			claim.add("unclaim");
			claim.add("changeowner");
		}

		if (player.isEmpty())
		{
			player.add("addclaims");
			player.add("removeclaims");
			player.add("setclaims");
		}

		List<String> result = new ArrayList<String>();
		if (args.length == 1)
		{
			for (String a : arguments)
			{
				if (a.toLowerCase().startsWith(args[0].toLowerCase()))
				{
					result.add(a);
				}
			}
			return result;
		}
		else if (args.length == 2)
		{
			// The subcommand in args[0] is compared case-sensitively here, while the typed prefix
			// is compared case-insensitively.
			if (args[0].equals("chunk"))
			{
				for (String a : claim)
				{
					if (a.toLowerCase().startsWith(args[1].toLowerCase()))
					{
						result.add(a);
					}
				}
				return result;
			}
			else if (args[0].equals("player"))
			{
				for (String a : player)
				{
					if (a.toLowerCase().startsWith(args[1].toLowerCase()))
					{
						result.add(a);
					}
				}
				return result;
			}
		}
		else if (args.length == 3)
		{
			if (args[0].equals("chunk"))
			{
				// Only changeowner takes a player name third; unclaim falls through to the empty
				// list.
				if (args[1].equals("changeowner"))
				{
					for (String a : pList)
					{
						if (a.toLowerCase().startsWith(args[2].toLowerCase()))
						{
							result.add(a);
						}
					}
					return result;
				}
			}
			else if (args[0].equals("player"))
			{
				// Every player subcommand takes a name as its third argument, so args[1] is not
				// checked.
				for (String a : pList)
				{
					if (a.toLowerCase().startsWith(args[2].toLowerCase()))
					{
						result.add(a);
					}
				}
				return result;
			}
		}

		// Returned for deeper arguments or unknown subcommands. An empty list shows no
		// suggestions, whereas returning null would let Bukkit fall back to player names.
		return emptyList;
	}
}

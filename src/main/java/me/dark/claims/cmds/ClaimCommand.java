package me.dark.claims.cmds;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import me.dark.claims.ClaimChunk;
import me.dark.claims.chunk.ChunkPos;
import me.dark.claims.player.PlayerHandler;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Command executor for the claim command and listener for its three menus. A click is matched to a
 * menu by its title and by the clicking player holding the inventory. Items inside a menu are told
 * apart by material plus custom model data.
 */
@SuppressWarnings("deprecation")
public class ClaimCommand implements CommandExecutor, Listener {

	/**
	 * Each open method replaces its field with a new inventory, and all players share these
	 * fields. So the click handler matches menus by title, not by these fields.
	 */
	static Inventory inv = null;
	static Inventory members = null;
	static Inventory ignored = null;
	
	ClaimChunk claimChunk;
	
    public ClaimCommand(ClaimChunk claimChunk) {
    	this.claimChunk = claimChunk;
	}
	
    @Override
    public boolean onCommand(CommandSender executor, Command command, String label, String[] args) {
    	// The sender must be a Player; any other sender is told so.
    	if (!(executor instanceof Player)) { executor.sendMessage("§cThis command can only be executed by players!"); return true; }
    	Player player = (Player) executor;
    	
    	boolean isClaimed = claimChunk.getChunkHandler().isClaimed(player.getLocation().getChunk());
    	
    	// Only the owner standing in their own claim gets the management menu. Everyone else, in a
    	// claimed or unclaimed chunk, goes to the main handler's claimChunk.
    	if(isClaimed) {
        	if(claimChunk.getChunkHandler().getOwner(player.getLocation().getChunk()).equals(player.getUniqueId())) {
        		openClaimManagment(player);
        	}else {
        		claimChunk.getMainHandler().claimChunk(player, player.getLocation().getChunk());
        	}
    	}else {
    		claimChunk.getMainHandler().claimChunk(player, player.getLocation().getChunk());
    	}
    	
    	return true;
    }
    
    /*
     * Getting player skull from URL
     * 
     * @param url skin url
     * @return ItemStack item stack of the player head
     */
    public ItemStack getSkull(String url) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        // An empty URL yields a plain head with no texture.
        if (url.isEmpty()) return head;

        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        // A random UUID gives each head its own profile. No name is set; the "textures" property
        // carries the skin.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // The property value is Base64 of a small JSON object of the form
        // {textures:{SKIN:{url:"..."}}}.
        byte[] encodedData = Base64.getEncoder().encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try {
            // The profile is written by reflection into a field named "profile" on the meta's
            // runtime class. If that fails, the trace is printed and the head is returned
            // untextured.
            profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, profile);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
            e1.printStackTrace();
        }
        head.setItemMeta(headMeta);
        return head;
    }
    
	/*
	 * Opens the claim managment menu.
	 * Called when the owner runs the command inside their own claim.
	 * 
	 * @param p player to open menu
	 */
	private void openClaimManagment(Player p) {
		// Rebuilt from the current chunk's flags on every call, replacing the static inv.
		inv = Bukkit.getServer().createInventory(p, 9, "Claim Managment");
		
		ItemStack borders = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta bordersM = borders.getItemMeta();
		bordersM.setDisplayName("§r");
		borders.setItemMeta(bordersM);
		
		/*
		 * Allow Hostile Mob Spawn
		 */
		ItemStack hostile = null;
		boolean isMobSpawningEnabled = claimChunk.getChunkHandler().isMobSpawningEnabled(p.getLocation().getChunk());
		// Flag state is shown by material: PLAYER_HEAD while spawning is disabled, ZOMBIE_HEAD
		// while enabled. The click handler keys on these materials plus model data 1.
		if(!isMobSpawningEnabled) {
			hostile = new ItemStack(Material.PLAYER_HEAD);
			ItemMeta hostileM = hostile.getItemMeta();
			// Model data 1 separates this head from the members (2) and ignored (3) heads, which
			// are also PLAYER_HEAD.
			hostileM.setCustomModelData(1);
			hostileM.setDisplayName("§6Flag: §fAllow hostile mob spawns");
			hostileM.setLore(Arrays.asList("§aHostile mobs will NOT spawn."));
			hostile.setItemMeta(hostileM);
		}else {
			hostile = new ItemStack(Material.ZOMBIE_HEAD);
			ItemMeta hostileM = hostile.getItemMeta();
			hostileM.setCustomModelData(1);
			hostileM.setDisplayName("§6Flag: §fAllow hostile mob spawns");
			hostileM.setLore(Arrays.asList("§cHostile mobs WILL spawn."));
			hostile.setItemMeta(hostileM);
		}
		
		
		/*
		 * Allow Fires
		 */
		ItemStack fireSpread = null;
		boolean isFireSpreadEnabled = claimChunk.getChunkHandler().isFireSpreadEnabled(p.getLocation().getChunk());
		// WATER_BUCKET means fire spread is disabled, FLINT_AND_STEEL means enabled.
		if(!isFireSpreadEnabled) {
			fireSpread = new ItemStack(Material.WATER_BUCKET);
			ItemMeta fireSpreadM = fireSpread.getItemMeta();
			fireSpreadM.setCustomModelData(1);
			fireSpreadM.setDisplayName("§6Flag: §fAllow fire burn");
			fireSpreadM.setLore(Arrays.asList("§aFire will NOT spread or burn blocks."));
			fireSpread.setItemMeta(fireSpreadM);
		}else {
			fireSpread = new ItemStack(Material.FLINT_AND_STEEL);
			ItemMeta fireSpreadM = fireSpread.getItemMeta();
			fireSpreadM.setCustomModelData(1);
			fireSpreadM.setDisplayName("§6Flag: §fAllow fire burn");
			fireSpreadM.setLore(Arrays.asList("§cFire WILL spread or burn blocks."));
			fireSpread.setItemMeta(fireSpreadM);
		}
		
		/*
		 * Explosions destroy blocks
		 */
		ItemStack explosions = null;
		boolean isTntEnabled = claimChunk.getChunkHandler().isTntEnabled(p.getLocation().getChunk());
		// OBSIDIAN means explosions are disabled, TNT means enabled.
		if(!isTntEnabled) {
			explosions = new ItemStack(Material.OBSIDIAN);
			ItemMeta explosionsM = explosions.getItemMeta();
			explosionsM.setCustomModelData(1);
			explosionsM.setDisplayName("§6Flag: §fAllow explosions");
			explosionsM.setLore(Arrays.asList("§aExplosions will NOT do damage to blocks."));
			explosions.setItemMeta(explosionsM);
		}else {
			explosions = new ItemStack(Material.TNT);
			ItemMeta explosionsM = explosions.getItemMeta();
			explosionsM.setCustomModelData(1);
			explosionsM.setDisplayName("§6Flag: §fAllow explosions");
			explosionsM.setLore(Arrays.asList("§cExplosions WILL do damage to blocks."));
			explosions.setItemMeta(explosionsM);
		}
		
		/*
		 * Unclaim
		 */
		ItemStack unclaim = new ItemStack(Material.BARRIER);
		ItemMeta unclaimM = unclaim.getItemMeta();
		// BARRIER with model data 1 is also the back button in the submenus. Only the inventory
		// that was clicked tells the two apart.
		unclaimM.setCustomModelData(1);
		unclaimM.setDisplayName("§cAbandon claim");
		unclaimM.setLore(Arrays.asList("§cThis process isn't reversible!"));
		unclaim.setItemMeta(unclaimM);
		
		/*
		 * Claim information sign
		 */
		ItemStack claimInfo = new ItemStack(Material.SPRUCE_SIGN);
		ItemMeta claimInfoM = claimInfo.getItemMeta();
		claimInfoM.setCustomModelData(1);
		claimInfoM.setDisplayName("§6Claim information");
		claimInfo.setItemMeta(claimInfoM);
		
		/*
		 * Members
		 */
		ItemStack members = new ItemStack(Material.PLAYER_HEAD);
		// From here on, members and ignored name local items, not the static inventories of the
		// same names, which stay unchanged.
		SkullMeta membersM = (SkullMeta) members.getItemMeta();
		membersM.setCustomModelData(2);
		membersM.setDisplayName("§6Members");
		membersM.setOwner("SampleHead");
		membersM.setLore(Arrays.asList("§aClick to modify members of your claim."));
		members.setItemMeta(membersM);
		
		/*
		 * Ignored players
		 */
		ItemStack ignored = getSkull("https://s.namemc.com/i/3115b7d69d7acd0c.png");
		SkullMeta ignoredM = (SkullMeta) ignored.getItemMeta();
		ignoredM.setCustomModelData(3);
		ignoredM.setDisplayName("§cIgnored Players");
		ignoredM.setLore(Arrays.asList("§aClick to modify ignored players of your claim."));
		ignored.setItemMeta(ignoredM);
		
		// Slot layout: 0 and 8 borders, 1 members, 2 ignored, 3 abandon, 4 info, 5 fire, 6
		// explosions, 7 hostile mobs.
		inv.setItem(0, borders);
		inv.setItem(1, members);
		inv.setItem(2, ignored);
		inv.setItem(3, unclaim);
		inv.setItem(4, claimInfo);
		inv.setItem(5, fireSpread);
		inv.setItem(6, explosions);
		inv.setItem(7, hostile);
		inv.setItem(8, borders);
		
		p.openInventory(inv);
	}
	
	/*
	 * Opens the claim members menu
	 * Called when the members item is clicked in the claim management menu
	 * 
	 * @param p player to open menu
	 */
	private void openClaimMembers(Player p) {
		// 54 slots, six rows of nine.
		members = Bukkit.getServer().createInventory(p, 54, "Claim Members");
		
		ItemStack borders = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta bordersM = borders.getItemMeta();
		bordersM.setDisplayName("§r");
		borders.setItemMeta(bordersM);
		
		// Every slot gets a pane first. The placement loop below then treats a pane as a free
		// slot, and getItem never returns null there.
		for(int i = 0; i <= members.getSize() - 1;i++) {
			members.setItem(i, borders);
		}
		
		ItemStack back = new ItemStack(Material.BARRIER);
		ItemMeta backM = borders.getItemMeta();
		backM.setCustomModelData(1);
		backM.setDisplayName("§cBack");
		back.setItemMeta(backM);
		
		// One skull per player holding stored permissions for this chunk.
		ChunkPos chunk = new ChunkPos(p.getLocation().getChunk());
		claimChunk.getPlayerHandler().getAllPlayerPermissions(chunk).forEach((uuid , permissions) ->{
			ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
			String username = claimChunk.getPlayerHandler().getUsername(uuid);
			SkullMeta meta = (SkullMeta) skull.getItemMeta();
			meta.setOwner(username);
			// The display name is "§f" plus the username. The click handler strips "§f" to get the
			// name back, e.g. "§fSteve" becomes "Steve".
			meta.setDisplayName("§f" + username);
			meta.setLore(Arrays.asList("§aClick to untrust this player."));
			skull.setItemMeta(meta);
			// Placing the skull in the first free slot
			for(int i = 0; i <= members.getSize() - 1;i++) {
				if(members.getItem(i).getType() == Material.BLACK_STAINED_GLASS_PANE) {
					members.setItem(i, skull);
					break;
				}
			}
		});
		
		// Set after the skulls, so slot 49 always ends up as the back button, even if a skull was
		// placed there.
		members.setItem(49, back);
		p.openInventory(members);
	}
	
	/*
	 * Opens the ignored players
	 * Called when the ignored players item is clicked in the claim management menu
	 * 
	 * @param p player to open menu
	 */	
	private void openClaimIgnores(Player p) {
		// Same layout and free-slot rule as the members menu, listing the chunk's ignored players
		// instead.
		ignored = Bukkit.getServer().createInventory(p, 54, "Ignored Players");
		
		ItemStack borders = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta bordersM = borders.getItemMeta();
		bordersM.setDisplayName("§r");
		borders.setItemMeta(bordersM);
		
		for(int i = 0; i <= ignored.getSize() - 1;i++) {
			ignored.setItem(i, borders);
		}
		
		ItemStack back = new ItemStack(Material.BARRIER);
		ItemMeta backM = borders.getItemMeta();
		backM.setCustomModelData(1);
		backM.setDisplayName("§cBack");
		back.setItemMeta(backM);
		
		Chunk chunk = p.getLocation().getChunk();
		claimChunk.getChunkHandler().getIgnoredPlayers(chunk).forEach(uuid ->{

			ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
			String username = claimChunk.getPlayerHandler().getUsername(uuid);
			SkullMeta meta = (SkullMeta) skull.getItemMeta();
			meta.setOwner(username);
			// Same "§f" prefix as member skulls; the click handler strips it to recover the
			// username.
			meta.setDisplayName("§f" + username);
			meta.setLore(Arrays.asList("§aClick to unignore this player."));
			skull.setItemMeta(meta);
			// Placing the skull in the first free slot
			for(int i = 0; i <= ignored.getSize() - 1;i++) {
				if(ignored.getItem(i).getType() == Material.BLACK_STAINED_GLASS_PANE) {
					ignored.setItem(i, skull);
					break;
				}
			}
		});
		
		// Placed last, so slot 49 is the back button whatever the skull count.
		ignored.setItem(49, back);
		p.openInventory(ignored);
	}
	
	/*
	 * Handles the claim management inventory's clicks
	 */
	@EventHandler
	private void inventoryClick(InventoryClickEvent e) {
		// Inventories matching none of the menus fall through untouched.
		if(e.getView().getTitle().equals("Claim Managment") && e.getWhoClicked().equals(e.getInventory().getHolder())) {
			// Canceling
			e.setCancelled(true);
			// Cancelled before any other check, so even clicks on empty slots cannot move items
			// out of the menu.
			if(e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) return;
			// Claim owner
			UUID claimOwner = claimChunk.getChunkHandler().getOwner(e.getWhoClicked().getLocation().getChunk());
			if(claimOwner == null || !claimOwner.equals(e.getWhoClicked().getUniqueId())) return;
			// If player enables hostile mob spawning.
			if(e.getCurrentItem().getType() == Material.PLAYER_HEAD && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Enabling hostile mobs at claim
				claimChunk.getChunkHandler().toggleMobSpawning(e.getWhoClicked().getUniqueId(), e.getWhoClicked().getLocation().getChunk());
				// Reopening the menu to refresh the item lore
				openClaimManagment((Player) e.getWhoClicked());
			}
			// If player disables hostile mob spawning.
			else if(e.getCurrentItem().getType() == Material.ZOMBIE_HEAD && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Disabling hostile mobs at claim
				claimChunk.getChunkHandler().toggleMobSpawning(e.getWhoClicked().getUniqueId(), e.getWhoClicked().getLocation().getChunk());
				// Reopening the menu to refresh the item lore
				openClaimManagment((Player) e.getWhoClicked());
			}
			// If player enables explosions damaging blocks.
			else if(e.getCurrentItem().getType() == Material.OBSIDIAN && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Enabling explosions damaging blocks
				claimChunk.getChunkHandler().toggleTnt(e.getWhoClicked().getUniqueId(), e.getWhoClicked().getLocation().getChunk());
				// Reopening the menu to refresh the item lore
				openClaimManagment((Player) e.getWhoClicked());
			}
			// If player disables explosions from damaging blocks.
			else if(e.getCurrentItem().getType() == Material.TNT && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Disabling explosions from damaging blocks
				claimChunk.getChunkHandler().toggleTnt(e.getWhoClicked().getUniqueId(), e.getWhoClicked().getLocation().getChunk());
				// Reopening the menu to refresh the item lore
				openClaimManagment((Player) e.getWhoClicked());
			}
			// If player enables fire spreading.
			else if(e.getCurrentItem().getType() == Material.WATER_BUCKET && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Enabling fire spreading at claim
				claimChunk.getChunkHandler().toggleFireSpread(e.getWhoClicked().getUniqueId(), e.getWhoClicked().getLocation().getChunk());
				// Reopening the menu to refresh the item lore
				openClaimManagment((Player) e.getWhoClicked());
			}
			// If player disables fire spreading.
			else if(e.getCurrentItem().getType() == Material.FLINT_AND_STEEL && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Disabling fire spreading at claim
				claimChunk.getChunkHandler().toggleFireSpread(e.getWhoClicked().getUniqueId(), e.getWhoClicked().getLocation().getChunk());
				// Reopening the menu to refresh the item lore
				openClaimManagment((Player) e.getWhoClicked());
			}
			// Claim information sign.
			else if(e.getCurrentItem().getType() == Material.SPRUCE_SIGN && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				Player player = (Player)e.getWhoClicked();
				PlayerHandler playerHandler = claimChunk.getPlayerHandler();
				Chunk chunk = player.getLocation().getChunk();
				UUID owner = claimChunk.getChunkHandler().getOwner(chunk);
				// A missing owner and an unknown username both show as "Unknown".
				String ownerName = owner == null ? null : playerHandler.getUsername(owner);
				if(ownerName == null) {
					ownerName = "Unknown";
				}
				
				player.sendMessage("§eClaim owner: §6" + ownerName +
							   "\n§eClaim position:" +
							   "\n §7- §bX: §9" + chunk.getX() + " §b| Z: §9" + chunk.getZ() + " §6(World: §e" + chunk.getWorld().getName() + "§6)"
								);
				player.closeInventory();
			}
			// Abandon claim.
			else if(e.getCurrentItem().getType() == Material.BARRIER && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Unclaiming chunk
				claimChunk.getMainHandler().unclaimChunk(false, false, (Player) e.getWhoClicked());
				e.getWhoClicked().closeInventory();
			}
			// Claim members
			else if(e.getCurrentItem().getType() == Material.PLAYER_HEAD && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 2) {
				// Opening claim members inventory
				openClaimMembers((Player) e.getWhoClicked());
			}
			// Claim ignored players
			else if(e.getCurrentItem().getType() == Material.PLAYER_HEAD && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 3) {
				// Opening claim ignores inventory
				openClaimIgnores((Player) e.getWhoClicked());
			}
		}else if(e.getView().getTitle().equals("Claim Members") && e.getWhoClicked().equals(e.getInventory().getHolder())) {
			// Canceling
			e.setCancelled(true);
			if(e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) return;
			// Back
			if(e.getCurrentItem().getType() == Material.BARRIER && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Opening claim management inventory
				openClaimManagment((Player)e.getWhoClicked());
			}else if(e.getCurrentItem().getType() == Material.PLAYER_HEAD) {
				// Any PLAYER_HEAD here counts as a member skull; no model data is checked. The
				// name comes from stripping "§f", and the menu is rebuilt afterwards.
				claimChunk.getMainHandler().revokeAccess((Player)e.getWhoClicked(), e.getCurrentItem().getItemMeta().getDisplayName().replace("§f", ""), false);
				openClaimMembers((Player)e.getWhoClicked());
			}
		}else if(e.getView().getTitle().equals("Ignored Players") && e.getWhoClicked().equals(e.getInventory().getHolder())) {
			// Canceling
			e.setCancelled(true);
			if(e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) return;
			// Back
			if(e.getCurrentItem().getType() == Material.BARRIER && e.getCurrentItem().getItemMeta().hasCustomModelData() && e.getCurrentItem().getItemMeta().getCustomModelData() == 1) {
				// Opening claim management inventory
				openClaimManagment((Player)e.getWhoClicked());
			}else if(e.getCurrentItem().getType() == Material.PLAYER_HEAD) {
				// Un-ignoring player from claim
				claimChunk.getChunkHandler().removeIgnoredPlayer(claimChunk.getPlayerHandler().getUUID(e.getCurrentItem().getItemMeta().getDisplayName().replace("§f", "")), e.getWhoClicked().getLocation().getChunk());
				// The menu is rebuilt and the message sent regardless of what removeIgnoredPlayer
				// did.
				openClaimIgnores((Player)e.getWhoClicked());
				e.getWhoClicked().sendMessage("§aThe player has been successfully unignored!");
			}
		}
	}

    
}

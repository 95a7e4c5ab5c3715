/* Stand-in for a Minecraft server's player: what it is sent and what it opens is printed as "[<name>] ..." and kept. */
package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConsolePlayer implements Player {

	final String name;
	// An offline-mode server's UUID: the same name gets the same UUID on every start.
	final UUID uuid;
	Location location;
	public Inventory view;
	public final List<String> printed = new ArrayList<>();

	ConsolePlayer(String name, World world) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		location = new Location(world, 8, 64, 8);
	}

	void print(String line) {
		System.out.println("[" + name + "] " + line);
		printed.add(line);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void openInventory(Inventory inventory) {
		view = inventory;
		String shown = "opens " + inventory.getTitle();
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			shown += "\n  " + i + ": " + (item == null ? "AIR" : item.getType() + " " + item.getItemMeta().getDisplayName());
		}
		print(shown);
	}

	@Override
	public void closeInventory() {
		view = null;
	}
}

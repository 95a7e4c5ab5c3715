/* Stand-in for a Minecraft server's console: loads the plug-in like a server, then reads "<player> <input>" lines from standard input. */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Monster;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	/* A hostile mob, spawned or exploding where the player stands. */
	record Mob(Location getLocation, UUID getUniqueId) implements Monster {

		@Override
		public String getName() {
			return "Creeper";
		}

		@Override
		public void sendMessage(String message) {
		}
	}

	public final Server server = new Server();
	public final JavaPlugin plugin;

	public Console(File pluginsFolder) throws Exception {
		plugin = server.loadPlugin(pluginsFolder);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("target/plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank()) continue;
			try {
				console.input(line);
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		// A server that stops disables its plug-ins.
		console.plugin.onDisable();
	}

	/* One line "<player> <input>"; a name seen first joins in chunk 0 0. Returns that player. */
	public ConsolePlayer input(String line) {
		String[] parts = line.stripLeading().split(" ", 2);
		ConsolePlayer p = (ConsolePlayer) server.getPlayer(parts[0]);
		if (p == null) {
			p = new ConsolePlayer(parts[0], server.getWorld("world"));
			server.join(p);
		}
		String input = parts.length > 1 ? parts[1] : "";
		String[] words = input.split(" ", -1);
		Block block = p.location.getBlock();
		switch (words[0]) {
		case "tab" -> {
			String[] command = input.substring(input.indexOf('/') + 1).split(" ", -1);
			PluginCommand pluginCommand = server.getPluginCommand(command[0]);
			p.print("tab: " + (pluginCommand == null ? "unknown command" : String.join(", ", pluginCommand.tabComplete(p, command[0], Arrays.copyOfRange(command, 1, command.length)))));
		}
		case "click" -> {
			if (p.view == null) p.print("has no inventory open");
			else server.getPluginManager().callEvent(new InventoryClickEvent(p, p.view, Integer.parseInt(words[1])));
		}
		case "goto" -> {
			// Jumps to the middle of chunk x z at height 64, so goto 2 -1 gives 40, 64, -8; a
			// server reports such a jump as a teleport, a kind of move event.
			Location to = new Location(p.getWorld(), Integer.parseInt(words[1]) * 16 + 8, 64, Integer.parseInt(words[2]) * 16 + 8);
			// When cancelled the location stays as it was, as a server leaves the player where the
			// move began.
			if (!fire(p, "goto", new PlayerMoveEvent(p, p.location, to))) p.location = to;
		}
		case "break" -> fire(p, input, new BlockBreakEvent(block, p));
		case "place" -> fire(p, input, new BlockPlaceEvent(block, p));
		case "spawn" -> fire(p, input, new CreatureSpawnEvent(new Mob(p.location, UUID.randomUUID())));
		case "burn" -> {
			fire(p, input, new BlockBurnEvent(block, null));
			fire(p, "spread", new BlockIgniteEvent(block, IgniteCause.SPREAD, null));
		}
		case "explode" -> {
			EntityExplodeEvent event = new EntityExplodeEvent(new Mob(p.location, UUID.randomUUID()), p.location, new ArrayList<>(List.of(block)), 4);
			server.getPluginManager().callEvent(event);
			// Cancelled when the block it would destroy is taken out.
			p.print(input + ": " + (event.blockList().isEmpty() ? "cancelled" : "allowed"));
		}
		default -> {
			if (input.startsWith("/")) server.dispatchCommand(p, input.substring(1));
			else p.print("unknown input: " + input);
		}
		}
		return p;
	}

	/* Calls the event and prints whether it was cancelled. */
	boolean fire(ConsolePlayer p, String input, Event event) {
		server.getPluginManager().callEvent(event);
		p.print(input + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
		return event.isCancelled();
	}
}

package utilities;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.TestInstance;

/**
 * Starts the plug-in as the server does, in the test's server folder (target/server), which is
 * cleaned when this class loads: a test class runs in a JVM of its own, so the plug-in's statics
 * start afresh. One instance serves all tests of a class.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
public abstract class ServerTest {
	protected static Server server;
	protected static JavaPlugin plugin;
	protected static World world;

	static {
		try {
			clean();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@BeforeAll
	void start() throws Exception {
		before();
		server = new Server();
		ClassLoader loader = ServerTest.class.getClassLoader();
		plugin = server.loadPlugin(loader, loader.getResource("plugin.yml"));
		world = server.getWorld("world");
	}

	/** Removes what an earlier test class left in plugins/. */
	protected static void clean() throws IOException {
		if (!Files.exists(Path.of("plugins"))) return;
		try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
			for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
		}
	}

	/** What the server owner does in the server folder before the start. */
	protected void before() {
	}

	/** Writes a file of the server folder, before the start. */
	protected static void write(String path, String text) {
		try {
			Files.createDirectories(Path.of(path).getParent());
			Files.writeString(Path.of(path), text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected static Player player(String name, double x, double y, double z) {
		return server.addPlayer(name, new Location(world, x, y, z));
	}

	protected static <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	protected static void run(CommandSender sender, String line) {
		server.dispatchCommand(sender, line);
	}

	protected static void ticks(int n) {
		for (int i = 0; i < n; i++) server.tick();
	}

	protected static YamlConfiguration file(String path) {
		return YamlConfiguration.loadConfiguration(Path.of(path).toFile());
	}

	/** The last message sent to a player or the console. */
	protected static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}

	/** The stacks lying dropped in the world. */
	protected static List<ItemStack> drops(World w) {
		List<ItemStack> stacks = new ArrayList<>();
		for (Entity e : w.getEntities()) {
			if (e instanceof Item) stacks.add(((Item) e).getItemStack());
		}
		return stacks;
	}
}

/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: its worlds, online players, plug-ins, commands, scheduler and recipes. Run with
 * java -jar in a server folder, it loads plugins/*.jar, ticks 20 times a second and runs each line
 * typed at the console as a command from the console, until "stop" or the end of input.
 */
public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<ShapedRecipe> recipes = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/** A server with the worlds world, world_nether and world_the_end. */
	public Server() {
		Bukkit.setServer(this);
		for (String name : new String[] { "world", "world_nether", "world_the_end" }) {
			worlds.put(name, new World(name));
		}
	}

	public World getWorld(String name) { return worlds.get(name); }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public List<ShapedRecipe> getRecipes() { return recipes; }

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	/** A player who joins at that location. */
	public Player addPlayer(String name, Location location) {
		Player player = location.getWorld().addEntity(new Player(name, location));
		players.add(player);
		return player;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	public int broadcastMessage(String message) {
		for (Player p : players) p.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	public void tick() {
		scheduler.tick();
	}

	/** Runs a command line such as "utilities stats Steve" for the sender. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		// As on a server, an executor that returns false has its command's usage sent to the sender.
		if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage());
		}
		return true;
	}

	/** Builds the main class that plugin.yml names, gives it its folder and commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader, URL pluginYml) throws Exception {
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		Map<String, Command> own = new HashMap<>();
		for (Map.Entry<Object, Object> command : ((Map<Object, Object>) description.getOrDefault("commands", Map.of())).entrySet()) {
			Object usage = command.getValue() == null ? null : ((Map<Object, Object>) command.getValue()).get("usage");
			own.put(command.getKey().toString().toLowerCase(), new Command(command.getKey().toString(), usage == null ? "/" + command.getKey() : usage.toString()));
		}
		commands.putAll(own);
		plugin.init(name, new File("plugins", name), own);
		plugin.onEnable();
		System.out.println("Enabled " + name + " " + description.get("version"));
		return plugin;
	}

	/** Loads every jar in the folder that holds a plugin.yml. */
	public void loadPlugins(File folder) throws Exception {
		File[] jars = folder.listFiles((dir, n) -> n.endsWith(".jar"));
		if (jars == null) return;
		Arrays.sort(jars);
		for (File jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			if (loader.findResource("plugin.yml") != null) loadPlugin(loader, loader.findResource("plugin.yml"));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugins(new File("plugins"));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) lines.add(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		System.out.println("Done. Type a command, or stop.");
		while (true) {
			long start = System.currentTimeMillis();
			server.tick();
			for (String line; (line = lines.poll()) != null;) {
				if (line.trim().equalsIgnoreCase("stop")) {
					System.out.println("Stopping the server");
					return;
				}
				if (!line.isBlank()) server.dispatchCommand(server.getConsoleSender(), line);
			}
			Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
		}
	}
}

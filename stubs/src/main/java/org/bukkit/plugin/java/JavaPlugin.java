/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class; the server sets its name, data folder and commands before onEnable. */
public abstract class JavaPlugin implements Plugin {
	private String name;
	private File dataFolder;
	private Map<String, Command> commands;
	private YamlConfiguration config;

	public final void init(String name, File dataFolder, Map<String, Command> commands) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	@Override
	public String getName() {
		return name;
	}

	/** The data folder's config.yml, read the first time it is asked for. */
	@Override
	public YamlConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	@Override
	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** A command that plugin.yml names, or null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}

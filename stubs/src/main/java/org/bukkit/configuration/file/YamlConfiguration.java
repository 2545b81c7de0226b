/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values by dotted path over nested maps, with defaults, read from and written to YAML by SnakeYAML. */
public class YamlConfiguration {

	public static class Options {
		private boolean copyDefaults;

		/** With true, save writes the defaults that have no value yet. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	/** The file's values; an empty configuration where the file is missing. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) config.root = sectionOf((Map<?, ?>) data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	private static Map<String, Object> sectionOf(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<>();
		map.forEach((k, v) -> section.put(String.valueOf(k), v instanceof Map ? sectionOf((Map<?, ?>) v) : v));
		return section;
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	/** The value at path, else its default, else null. */
	public Object get(String path) {
		Object value = find(root, path);
		return value != null ? value : find(defaults, path);
	}

	/** Sets the value at path; null removes it. */
	public void set(String path, Object value) {
		// Stores a copy of an ItemStack, where Bukkit stores the object passed.
		put(root, path, value instanceof ItemStack ? ((ItemStack) value).clone() : value);
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : String.valueOf(value);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			// Turns every element, maps and null too, into a string; Bukkit keeps only strings and
			// primitive wrappers.
			for (Object o : (List<?>) get(path)) list.add(String.valueOf(o));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		// Hands back a copy, where Bukkit returns the stored stack itself; a plain map is read as
		// a serialized stack.
		if (value instanceof ItemStack) return ((ItemStack) value).clone();
		return value instanceof Map ? ItemStack.deserialize((Map<String, Object>) value) : null;
	}

	/** Writes the values (and, with copyDefaults, the defaults missing from them) as YAML. */
	public void save(File file) throws IOException {
		if (options.copyDefaults) merge(defaults, root);
		if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(dump).dump(plain(root), out);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		from.forEach((k, v) -> {
			if (v instanceof Map && into.get(k) instanceof Map) merge((Map<String, Object>) v, (Map<String, Object>) into.get(k));
			else if (!into.containsKey(k)) into.put(k, v instanceof Map ? sectionOf((Map<?, ?>) v) : v);
		});
	}

	private static Object plain(Object value) {
		// Stacks are written as their plain serialized map, without the '==' type entry Bukkit
		// writes for them.
		if (value instanceof ItemStack) return ((ItemStack) value).serialize();
		if (!(value instanceof Map)) return value;
		Map<String, Object> copy = new LinkedHashMap<>();
		((Map<?, ?>) value).forEach((k, v) -> copy.put(String.valueOf(k), plain(v)));
		return copy;
	}

	private static Object find(Map<String, Object> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> section, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null) return;
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}
}

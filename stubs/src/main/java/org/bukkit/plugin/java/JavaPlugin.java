// Stand-in for Bukkit. The config is kept in memory: saveConfig writes nothing.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public class Config extends HashMap<String, Object> {
		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if (copy) {
				new Yaml().<Map<String, Object>>load(JavaPlugin.this.getClass().getResourceAsStream("/config.yml")).forEach(this::putIfAbsent);
			}
		}

		public String getString(String path) {
			// Keys here are flat; Bukkit splits paths on dots and stringifies non-string values.
			return (String) get(path);
		}

		public void set(String path, Object value) {
			put(path, value);
		}
	}

	private final Config config = new Config();

	public Config getConfig() {
		return config;
	}

	public void saveConfig() {
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}

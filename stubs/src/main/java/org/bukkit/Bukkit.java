// Stand-in for Bukkit: the server. It loads the plugin; a player joins and runs commands.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() {
		return new Bukkit();
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		
		List<String> joining = Arrays.asList(args[0].split(" "));
		Player player = new Player(joining.get(0), joining.subList(1, joining.size()));
		PlayerJoinEvent join = () -> player;
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Each annotated method gets the join event, whatever its parameter type; Bukkit
				// passes each handler only events of its declared type.
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, join);
				}
			}
		}
		
		for (int i = 1; i < args.length; i++) {
			String[] words = args[i].split(" ");
			plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}

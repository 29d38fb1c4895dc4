/*
 * Serves as the plugin entry point and holds the static state the other classes share.
 * currentcolor maps each player to a chosen code string, and cfg mirrors it in Colors.yml under
 * "Colors.<name>.color". onEnable loads the config and Colors.yml, then registers the command, the
 * menu listener, the join handler and one chat listener chosen by which chat plugin is enabled. On
 * join a saved choice is restored if still permitted, and the chat listeners call
 * replaceColorWithPerms to apply it.
 */
package com.brilavel.bluechat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * This is the rainbow palette, cycled one character at a time by replaceColorWithPerms.
	 */
	public static List<String> color = new ArrayList<>();
	public static File file;
	/**
	 * The map is keyed by Player object. Entries are added on join or on a menu choice and removed
	 * by the reset item.
	 */
	public static Map<Player, String> currentcolor = new HashMap<>();
	public static FileConfiguration cfg;
	public static int priority;
	public static Main plugin;
	public static String prefix = "&f[&9BlueChat&f]";

	@Override
	public void onEnable() {
		color.add("&c"); // red
		color.add("&6"); // gold
		color.add("&e"); // yellow
		color.add("&a"); // green
		color.add("&9"); // blue
		color.add("&d"); // pink
		// plugin is set before anything is registered, since the command and listeners read config
		// through this static field.
		plugin = this;
		saveDefaultConfig();
		loadConfig();
		
		priority = plugin.getConfig().getInt("priority");
		prefix = plugin.getConfig().getString("message.prefix");
		
		getConfig().addDefault("anouncements", null);
		getCommand("chatcolor").setExecutor(new ColorCommand(this));
		Bukkit.getServer().getPluginManager().registerEvents(new ClickListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		if (Bukkit.getPluginManager().isPluginEnabled("DeluxeChat")) {
			Bukkit.getServer().getPluginManager().registerEvents(new DeluxeChatListener(this), this);
		} else if (Bukkit.getPluginManager().isPluginEnabled("HeroChat")) {
			Bukkit.getServer().getPluginManager().registerEvents(new HeroChatListener(this), this);
		} else {
			Bukkit.getServer().getPluginManager().registerEvents(new RegularListener(this), this);
		}
		System.out.println("Enabled");
	}

	private void loadConfig() {
		file = new File(getDataFolder(), "Colors.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
		// Saving right after loading makes Colors.yml exist on first run.
		saveCfg();
	}

	@Override
	public void onDisable() {
		saveCfg();
		System.out.println("Disabled");
	}

	public static void saveCfg() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String colorize(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		if (cfg.get("Colors." + player.getName() + ".color") != null) {
			String color = cfg.getString("Colors." + player.getName() + ".color");
			// The stored value is turned into permission node names by dropping the first "&" and
			// splitting on the rest. For example, "&a&l" becomes "a&l", which gives ["a", "l"] and
			// needs chatcolor.a and chatcolor.l.
			String node = color.equals("rainbow") ? "rainbow" : color.substring(1);
			boolean perm = true;
			for (String n : node.split("&"))
				perm = perm && ColorCommand.hasP(player, n);
			// A single missing node clears the whole saved choice instead of keeping part of it.
			if (!perm) {
				cfg.set("Colors." + player.getName() + ".color", null);
				saveCfg();
			} else {
				currentcolor.put(player, color);
			}
		}
	}

	/**
	 * A player with no entry gets the message back unchanged. For rainbow, each character is
	 * prefixed with the next palette code, wrapping after six, so "hey" becomes "&ch&6e&ey" before
	 * translation. Otherwise the translated code is put once in front of the message.
	 */
	String replaceColorWithPerms(Player p, String s) {
		if (currentcolor.containsKey(p)) {
			if (currentcolor.get(p).equals("rainbow")) {
				int index = 0;
				String newMSG = "";
				for (int i = 0; i < s.length(); i++) {
					char c = s.charAt(i);
					newMSG += color.get(index) + c;
					index++;
					if (index == color.size())
						index = 0;
				}
				s = ChatColor.translateAlternateColorCodes('&', newMSG);
			} else {
				// Only the stored code is translated, so "&" sequences typed in the message itself
				// stay literal.
				s = ChatColor.translateAlternateColorCodes('&', currentcolor.get(p)) + s;
			}
		}
		return s;
	}
}

// Stand-in for a Minecraft server running Bukkit: enables the plugin that plugin.yml names, then takes typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.dthielke.herochat.ChannelChatEvent;

import me.clip.deluxechat.events.DeluxeChatEvent;

public class Server {
	PluginManager pm;

	Server(List<String> enabled) {
		pm = new PluginManager(enabled);
	}

	public PluginManager getPluginManager() {
		return pm;
	}

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		PluginManager pm = (Bukkit.server = new Server(Arrays.asList(args))).pm;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Command> commands = new HashMap<>();
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((k, v) -> commands.put(k, new Command(v.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(new File("plugins", (String) yml.get("name")), commands);
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		CommandSender console = new CommandSender() {
			public void sendMessage(String s) {
				System.out.println("[console] " + s);
			}

			public boolean hasPermission(String perm) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			Player p = players.get(w[0]);
			CommandSender s = w[0].equals("console") ? console : p;
			if (w[0].equals("stop")) {
				plugin.onDisable();
				return;
			} else if (w[0].equals("join") && w.length > 1) {
				players.put(w[1], p = new Player(w[1], Arrays.asList(w).subList(2, w.length)));
				pm.callEvent(new PlayerJoinEvent(p));
			} else if (s == null || w.length < 2 || p == null && !w[1].startsWith("/")) {
				continue;
			} else if (w[1].startsWith("/")) {
				String label = w[1].substring(1);
				if (commands.containsKey(label))
					commands.get(label).execute(s, label, Arrays.copyOfRange(w, 2, w.length));
				else
					s.sendMessage("Unknown command.");
			} else if (w[1].equals("click") && w.length == 3 && w[2].matches("\\d+")) {
				if (p.open != null)
					pm.callEvent(new InventoryClickEvent(p, p.open, Integer.parseInt(w[2])));
			} else {
				System.out.println("<" + w[0] + "> " + chat(pm, p, line.trim().split(" +", 2)[1]));
			}
		}
	}

	/**
	 * Fires one event per chat line: DeluxeChatEvent when DeluxeChat is named, ChannelChatEvent
	 * for HeroChat, else AsyncPlayerChatEvent; Bukkit itself fires AsyncPlayerChatEvent for all
	 * player chat, whatever plugins are installed.
	 */
	static String chat(PluginManager pm, Player p, String msg) throws Exception {
		if (pm.isPluginEnabled("DeluxeChat")) {
			DeluxeChatEvent e = new DeluxeChatEvent(p, msg);
			pm.callEvent(e);
			return e.getChatMessage();
		} else if (pm.isPluginEnabled("HeroChat")) {
			ChannelChatEvent e = new ChannelChatEvent(() -> p, msg);
			pm.callEvent(e);
			return e.getMessage();
		}
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, msg);
		// Called on the thread reading input, whereas Bukkit fires this event for player chat off
		// the main server thread.
		pm.callEvent(e);
		return e.getMessage();
	}
}

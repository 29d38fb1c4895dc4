// Stand-in for the Bukkit API's Bukkit: the running server, reached statically.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}

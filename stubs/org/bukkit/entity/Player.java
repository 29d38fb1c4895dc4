// Stand-in for the Bukkit API's Player: a joined player whose messages and menus are printed.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	String name;
	List<String> perms;
	public Inventory open;

	public Player(String name, List<String> perms) {
		this.name = name;
		this.perms = perms;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String s) {
		System.out.println("[" + name + "] " + s);
	}

	/**
	 * Only the exact names given at join count; Bukkit also grants permissions through op status,
	 * defaults and parent permissions.
	 */
	public boolean hasPermission(String perm) {
		return perms.contains(perm);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(inv.getName());
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack it = inv.getItem(i);
			if (it != null)
				System.out.println(i + " " + it.getType() + ":" + it.getData().getData() + " " + it.getItemMeta().getDisplayName());
		}
	}

	public void closeInventory() {
		open = null;
	}
}

// Stand-in for the Bukkit API's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	String name;
	List<String> lore;

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	/**
	 * No getLore exists here, unlike Bukkit's ItemMeta.
	 */
	public void setLore(List<String> lore) {
		this.lore = lore;
	}
}

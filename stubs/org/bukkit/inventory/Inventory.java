// Stand-in for the Bukkit API's Inventory: titled slots of items.
package org.bukkit.inventory;

public class Inventory {
	ItemStack[] items;
	String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Takes first empty slots only, dropping items when full; Bukkit also merges stacks and
	 * returns leftovers.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}
}

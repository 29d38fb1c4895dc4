// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	Player p;
	Inventory inv;
	int slot;
	boolean cancelled;

	public InventoryClickEvent(Player p, Inventory inv, int slot) {
		this.p = p;
		this.inv = inv;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return p;
	}

	public Inventory getInventory() {
		return inv;
	}

	public ItemStack getCurrentItem() {
		return slot >= 0 && slot < inv.getSize() ? inv.getItem(slot) : null;
	}

	public int getRawSlot() {
		return slot;
	}

	/**
	 * Only stored here; Bukkit would leave the clicked item in place.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

/*
 * Handles clicks in the chest menu titled "&8Choose Your Color" that ColorCommand opens. The
 * clicked item is identified by its material and data value, and the matching code is stored both
 * in the shared currentcolor map and in cfg under "Colors.<name>.color". Wool sets a color, carpet
 * sets a format, glass clears the choice and a gold block selects "rainbow".
 * Main.replaceColorWithPerms later reads the stored string when a player chats.
 */
package com.brilavel.bluechat;

import static com.brilavel.bluechat.Main.cfg;
import static com.brilavel.bluechat.Main.colorize;
import static com.brilavel.bluechat.Main.currentcolor;
import static com.brilavel.bluechat.Main.plugin;
import static com.brilavel.bluechat.Main.prefix;
import static com.brilavel.bluechat.Main.saveCfg;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ClickListener implements Listener {
	public ClickListener(Main main) {
	}

	@EventHandler
	public void onClick(InventoryClickEvent event) {
		if (event == null) {
			return;
		}
		Player p = (Player) event.getWhoClicked();
		Inventory inv = event.getInventory();

		// The menu is recognised only by its title, so this text must match the title ColorCommand
		// passes to createInventory.
		if (!inv.getName().equals(colorize("&8Choose Your Color"))) {
			return;
		}
		ItemStack clicked = event.getCurrentItem();
		if (clicked == null) {
			return;
		}
		// The click is cancelled before the slot check, so no item can be taken from the menu. Raw
		// slots above 26 are in the player's own inventory below the 27-slot menu, so those clicks
		// are blocked but otherwise ignored.
		event.setCancelled(true);
		if (event.getRawSlot() > 26) {
			return;
		}

		// This is the same number ColorCommand passed as the item damage, and each branch below
		// maps it back to a code.
		byte data = clicked.getData().getData();
		if (clicked.getType().equals(Material.WOOL)) {
			// The name is stripped of color because Red and Dark Red both use data 14, and Blue
			// and Dark Blue both use 11. For example, "&c&lRed" becomes "Red".
			String name = ChatColor.stripColor(clicked.getItemMeta().getDisplayName());

			if (data == 5) {
				ChangeColor(p, "&a", "Green");
			} else if (data == 3) {
				ChangeColor(p, "&b", "Aqua");
			} else if (data == 14) {
				if (name.equals("Red"))
					ChangeColor(p, "&c", "Red");
				else if (name.equals("Dark Red"))
					ChangeColor(p, "&4", "Dark Red");
			} else if (data == 6) {
				ChangeColor(p, "&d", "Pink");
			} else if (data == 4) {
				ChangeColor(p, "&e", "Yellow");
			} else if (data == 0) {
				ChangeColor(p, "&f", "White");
			} else if (data == 15) {
				ChangeColor(p, "&0", "Black");
			} else if (data == 11) {
				if (name.equals("Dark Blue"))
					ChangeColor(p, "&1", "Dark Blue");
				else if (name.equals("Blue"))
					ChangeColor(p, "&9", "Blue");
			} else if (data == 13) {
				ChangeColor(p, "&2", "Dark Green");
			} else if (data == 9) {
				ChangeColor(p, "&3", "Dark Aqua");
			} else if (data == 10) {
				ChangeColor(p, "&5", "Purple");
			} else if (data == 1) {
				ChangeColor(p, "&6", "Gold");
			} else if (data == 8) {
				ChangeColor(p, "&7", "Light Gray");
			} else if (data == 7) {
				ChangeColor(p, "&8", "Dark Gray");
			}
		} else if (clicked.getType().equals(Material.CARPET)) {
			if (data == 15) {
				ChangeFormat(p, "&k", "Magic");
			} else if (data == 7) {
				ChangeFormat(p, "&l", "Bold");
			} else if (data == 14) {
				ChangeFormat(p, "&m", "Strike");
			} else if (data == 8) {
				ChangeFormat(p, "&n", "Underline");
			} else if (data == 0) {
				ChangeFormat(p, "&o", "Italic");
			}
		} else if (clicked.getType().equals(Material.GLASS)) {
			// Reset removes the choice from memory and from cfg, and Main.onPlayerJoin then finds
			// nothing to restore.
			currentcolor.remove(p);
			cfg.set("Colors." + p.getName() + ".color", null);
			p.sendMessage(colorize(prefix + plugin.getConfig().getString("message.reset-color")));
		} else if (clicked.getType().equals(Material.GOLD_BLOCK)) {
			currentcolor.put(p, "rainbow");
			cfg.set("Colors." + p.getName() + ".color", "rainbow");
			p.sendMessage(colorize(prefix + "&7Enabled &a&lR&b&la&c&li&d&ln&e&lb&f&lo&6&lw &r&7color"));
		}
		p.closeInventory();
	}

	/**
	 * If the current value is exactly one format code, the color is put in front of it, so "&l"
	 * plus "&a" gives "&a&l". This order matters because a Minecraft color code clears any
	 * formatting written before it. Any other value, including "rainbow" or an earlier
	 * combination, is replaced by the color alone.
	 */
	void ChangeColor(Player p, String c, String color) {
		if (currentcolor.containsKey(p)) {
			String cc = currentcolor.get(p);
			if (cc.equals("&k") || cc.equals("&l") || cc.equals("&m") || cc.equals("&n") || cc.equals("&o")) {
				currentcolor.put(p, c + cc);
				cfg.set("Colors." + p.getName() + ".color", c + cc);
			} else {
				currentcolor.put(p, c);
				cfg.set("Colors." + p.getName() + ".color", c);
			}
		} else {
			currentcolor.put(p, c);
			cfg.set("Colors." + p.getName() + ".color", c);
		}
		p.sendMessage(colorize(prefix + "&7Enabled " + c + "&l" + color + " &r&7color"));
	}

	/**
	 * If a format code already appears anywhere in the value, the whole value becomes the new
	 * format alone and any color is dropped. Otherwise the format is appended, so "&a" plus "&l"
	 * gives "&a&l".
	 */
	void ChangeFormat(Player p, String f, String name) {
		if (currentcolor.containsKey(p)) {
			String cc = currentcolor.get(p);
			if (cc.contains("&k") || cc.contains("&l") || cc.contains("&m") || cc.contains("&n") || cc.contains("&o")) {
				currentcolor.put(p, f);
				cfg.set("Colors." + p.getName() + ".color", f);
			} else {
				currentcolor.put(p, cc + f);
				cfg.set("Colors." + p.getName() + ".color", cc + f);
			}
		} else {
			currentcolor.put(p, f);
			cfg.set("Colors." + p.getName() + ".color", f);
		}
		// This writes Colors.yml to disk at once.
		saveCfg();
		p.sendMessage(colorize(prefix + "&7Enabled " + f + name));
	}
}

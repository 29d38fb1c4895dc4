/*
 * Runs the chatcolor command. With no arguments, a player with chatcolor.use gets a 27-slot menu
 * holding one item for each color, format or rainbow permission they have, plus a reset item in
 * the last slot. ClickListener reacts to that menu by its title, material and data value. With one
 * argument, a sender with bluechat.reload reloads the config and refreshes Main.priority and
 * Main.prefix. Any other argument count, or no arguments from a non-player, returns false.
 */
package com.brilavel.bluechat;

import static com.brilavel.bluechat.Main.colorize;
import static com.brilavel.bluechat.Main.plugin;
import static com.brilavel.bluechat.Main.prefix;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ColorCommand implements CommandExecutor {
	public ColorCommand(Main main) {
	}

	/**
	 * The short id is the wool or carpet damage value that picks the item's color. ClickListener
	 * maps that same value back to a code, so the two tables must stay in step. The display name
	 * is the code plus bold, and its stripped text is what ClickListener compares when two colors
	 * share a value.
	 */
	ItemStack createColor(Material mat, short id, String colorName, String colorCode) {
		ItemStack item = new ItemStack(mat, 1, id);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(colorize(colorCode + "&l" + colorName));
		meta.setLore(Arrays.asList(colorize("&7" + colorCode + "Change your Chat Color to " + colorName)));
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Nodes are "chatcolor." plus the code character without "&", such as "chatcolor.a", or
	 * "chatcolor.rainbow". "chatcolor.all" grants every node, and Main.onPlayerJoin checks these
	 * same nodes.
	 */
	static boolean hasP(Player p, String c) {
		if (p.hasPermission("chatcolor." + c) || p.hasPermission("chatcolor.all")) {
			return true;
		}
		return false;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A non-player sender is kept as null, so it can only reach the reload branch.
		Player p = sender instanceof Player ? (Player) sender : null;
		if (args.length == 0 && p != null) {
			System.out.println("args.length == 0");
			if (p.hasPermission("chatcolor.use")) {
				System.out.println("has perm");
				Inventory inv = Bukkit.createInventory(null, 27, colorize("&8Choose Your Color"));
				ArrayList<ItemStack> itemsToAdd = new ArrayList<>();
				if (hasP(p, "a")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 5, "Green", "&a"));
				}
				if (hasP(p, "b")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 3, "Aqua", "&b"));
				}
				if (hasP(p, "c")) {
					// Red shares data 14 with Dark Red, and Dark Blue shares data 11 with Blue;
					// ClickListener tells each pair apart by display name.
					itemsToAdd.add(createColor(Material.WOOL, (short) 14, "Red", "&c"));
				}
				if (hasP(p, "d")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 6, "Pink", "&d"));
				}
				if (hasP(p, "e")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 4, "Yellow", "&e"));
				}
				if (hasP(p, "f")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 0, "White", "&f"));
				}
				if (hasP(p, "0")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 15, "Black", "&0"));
				}
				if (hasP(p, "1")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 11, "Dark Blue", "&1"));
				}
				if (hasP(p, "2")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 13, "Dark Green", "&2"));
				}
				if (hasP(p, "3")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 9, "Dark Aqua", "&3"));
				}
				if (hasP(p, "4")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 14, "Dark Red", "&4"));
				}
				if (hasP(p, "5")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 10, "Purple", "&5"));
				}
				if (hasP(p, "6")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 1, "Golden", "&6"));
				}
				if (hasP(p, "7")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 8, "Light Gray", "&7"));
				}
				if (hasP(p, "8")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 7, "Dark Gray", "&8"));
				}
				if (hasP(p, "9")) {
					itemsToAdd.add(createColor(Material.WOOL, (short) 11, "Blue", "&9"));
				}
				if (hasP(p, "k")) {
					itemsToAdd.add(createColor(Material.CARPET, (short) 15, "Magic", "&k"));
				}
				if (hasP(p, "l")) {
					itemsToAdd.add(createColor(Material.CARPET, (short) 7, "Bold", "&l"));
				}
				if (hasP(p, "m")) {
					itemsToAdd.add(createColor(Material.CARPET, (short) 14, "Strike", "&m"));
				}
				if (hasP(p, "n")) {
					itemsToAdd.add(createColor(Material.CARPET, (short) 8, "Underline", "&n"));
				}
				if (hasP(p, "o")) {
					itemsToAdd.add(createColor(Material.CARPET, (short) 0, "Italic", "&o"));
				}
				if (hasP(p, "rainbow")) {
					// The gold block is recognised by ClickListener from its material alone, so
					// its colored name carries no meaning there.
					itemsToAdd.add(createColor(Material.GOLD_BLOCK, (short) 0, "&cR&6a&ei&an&9b&do&cw", "&7"));
				}
				
				ItemStack item = new ItemStack(Material.GLASS, 1);
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(colorize("&4&lReset"));
				meta.setLore(Arrays.asList(colorize("&fChange your Chat Color to normal")));
				item.setItemMeta(meta);
				
				// addItem fills the first free slots in order. At most 22 items (16 colors, 5
				// formats and rainbow) are added, so they fill slots 0–21 and never reach slot 26.
				for (ItemStack i : itemsToAdd)
					inv.addItem(i);
				
				// Slot 26 is the highest raw slot ClickListener accepts.
				inv.setItem(26, item);
				p.openInventory(inv);
				return true;
			} else {
				p.sendMessage(colorize(prefix + plugin.getConfig().getString("message.noperm")));
				return true;
			}
		} else if (args.length == 1) {
			// Any single argument triggers the reload. Without the permission, nothing is sent and
			// the method still returns true.
			if (sender.hasPermission("bluechat.reload")) {
				sender.sendMessage("Reloaded!");
				plugin.reloadConfig();
				Main.priority = plugin.getConfig().getInt("priority");
				Main.prefix = plugin.getConfig().getString("message.prefix");
			}
			return true;
		}
		return false;
	}
}

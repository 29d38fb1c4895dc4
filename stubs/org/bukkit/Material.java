// Stand-in for the Bukkit API's Material: the blocks that the menu shows.
package org.bukkit;

public enum Material {
	WOOL, CARPET, GLASS, GOLD_BLOCK
}

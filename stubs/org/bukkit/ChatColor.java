// Stand-in for the Bukkit API's ChatColor: colour codes translated and stripped.
package org.bukkit;

public class ChatColor {
	public static String translateAlternateColorCodes(char alt, String s) {
		char[] c = s.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == alt && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '\u00a7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}

	public static String stripColor(String s) {
		return s.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}

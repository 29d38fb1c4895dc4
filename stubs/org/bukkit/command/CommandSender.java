// Stand-in for the Bukkit API's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String s);

	boolean hasPermission(String perm);
}

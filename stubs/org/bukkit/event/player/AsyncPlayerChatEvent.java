// Stand-in for the Bukkit API's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No format or recipients here; Server prints the message itself.
 */
public class AsyncPlayerChatEvent {
	Player p;
	String msg;

	public AsyncPlayerChatEvent(Player p, String msg) {
		this.p = p;
		this.msg = msg;
	}

	public Player getPlayer() {
		return p;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String msg) {
		this.msg = msg;
	}
}

// Stand-in for DeluxeChat's DeluxeChatEvent.
package me.clip.deluxechat.events;

import org.bukkit.entity.Player;

public class DeluxeChatEvent {
	Player p;
	String msg;

	public DeluxeChatEvent(Player p, String msg) {
		this.p = p;
		this.msg = msg;
	}

	public Player getPlayer() {
		return p;
	}

	public String getChatMessage() {
		return msg;
	}

	public void setChatMessage(String msg) {
		this.msg = msg;
	}
}

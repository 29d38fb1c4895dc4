// Stand-in for HeroChat's ChannelChatEvent.
package com.dthielke.herochat;

public class ChannelChatEvent {
	Chatter sender;
	String msg;

	public ChannelChatEvent(Chatter sender, String msg) {
		this.sender = sender;
		this.msg = msg;
	}

	public Chatter getSender() {
		return sender;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String msg) {
		this.msg = msg;
	}
}

/*
 * Applies stored colors to AsyncPlayerChatEvent when neither DeluxeChat nor HeroChat is enabled. A
 * handler is registered at each of the six priorities, and Main.priority (1 for MONITOR through 6
 * for LOWEST) chooses the one that acts, so a message is changed once. Any value outside 1–6
 * leaves chat unchanged.
 */
package com.brilavel.bluechat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class RegularListener implements Listener {
	Main main;

	public RegularListener(Main main) {
		this.main = main;
	}

	void handleChat(AsyncPlayerChatEvent event) {
		event.setMessage(main.replaceColorWithPerms(event.getPlayer(), event.getMessage()));
	}

	/**
	 * MONITOR handlers run after every other priority, so value 1 colors the message after other
	 * plugins have handled it.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void MONITORchatProcess(AsyncPlayerChatEvent event) {
		if (Main.priority != 1)
			return;
		handleChat(event);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void HIGHESTchatProcess(AsyncPlayerChatEvent event) {
		if (Main.priority != 2)
			return;
		handleChat(event);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void HIGHchatProcess(AsyncPlayerChatEvent event) {
		if (Main.priority != 3)
			return;
		handleChat(event);
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void NORMALchatProcess(AsyncPlayerChatEvent event) {
		if (Main.priority != 4)
			return;
		handleChat(event);
	}

	@EventHandler(priority = EventPriority.LOW)
	public void LOWchatProcess(AsyncPlayerChatEvent event) {
		if (Main.priority != 5)
			return;
		handleChat(event);
	}

	/**
	 * LOWEST handlers run first, so value 6 colors the message before other listeners see it.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void LOWESTchatProcess(AsyncPlayerChatEvent event) {
		if (Main.priority != 6)
			return;
		handleChat(event);
	}
}

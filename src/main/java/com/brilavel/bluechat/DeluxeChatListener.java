/*
 * Applies the sender's stored chat color to DeluxeChat messages by passing each message through
 * Main.replaceColorWithPerms. Main registers this listener only when DeluxeChat is enabled.
 */
package com.brilavel.bluechat;

import me.clip.deluxechat.events.DeluxeChatEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DeluxeChatListener implements Listener
{
  Main main;
  public DeluxeChatListener(Main main)
  {
    this.main = main;
  }
  @EventHandler
  public void dchatevent(DeluxeChatEvent event)
  {
    event.setChatMessage(main.replaceColorWithPerms(event.getPlayer(), event.getChatMessage()));
  }
}

/*
 * Applies the sender's stored chat color to Herochat channel messages through
 * Main.replaceColorWithPerms. Main registers it only when HeroChat is enabled and DeluxeChat is
 * not.
 */
package com.brilavel.bluechat;

import com.dthielke.herochat.ChannelChatEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class HeroChatListener implements Listener
{
  Main main;
  public HeroChatListener(Main main)
  {
    this.main = main;
  }
  @EventHandler
  public void heroChatEvent(ChannelChatEvent event)
  {
    event.setMessage(main.replaceColorWithPerms(event.getSender().getPlayer(), event.getMessage()));
  }
}

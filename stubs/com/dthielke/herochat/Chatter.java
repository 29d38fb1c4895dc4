// Stand-in for HeroChat's Chatter.
package com.dthielke.herochat;

import org.bukkit.entity.Player;

public interface Chatter {
	Player getPlayer();
}

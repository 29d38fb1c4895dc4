// Stand-in for the Bukkit API's EventPriority, in the order the handlers are called.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

// Stand-in for Bukkit's Event: the base of every event the host fires. Every event here can be cancelled;
// the host leaves out what a cancelled event would have done.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

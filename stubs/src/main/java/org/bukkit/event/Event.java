/* Stand-in for the Bukkit API (org.bukkit.event.Event); it keeps the cancelled state of the events that implement Cancellable. */
package org.bukkit.event;

public abstract class Event {

	boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

// Stand-in for Bukkit 1.8's org.bukkit.event.Event, with Cancellable's flag folded in.
package org.bukkit.event;

public abstract class Event {
    /**
     * So even join, quit and respawn events can be cancelled here, which Bukkit's cannot.
     */
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}

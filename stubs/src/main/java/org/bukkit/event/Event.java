/*
 * Bukkit keeps the player and the cancel state in subclasses and Cancellable, not in Event.
 */
package org.bukkit.event;

import org.bukkit.entity.Player;

/** Stand-in for the game server API's events: the player who caused it and the cancel state. */
public abstract class Event {

    private final Player player;
    private boolean cancelled;

    protected Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

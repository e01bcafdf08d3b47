/*
 * Bukkit's PlayerJoinEvent cannot be cancelled; this one inherits setCancelled.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the game server API's PlayerJoinEvent: a player comes online. */
public class PlayerJoinEvent extends Event {

    public PlayerJoinEvent(Player player) {
        super(player);
    }
}

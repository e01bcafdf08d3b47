/*
 * Carries no block, unlike Bukkit's, only the player.
 */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the game server API's BlockPlaceEvent: a player places a block. */
public class BlockPlaceEvent extends Event {

    public BlockPlaceEvent(Player player) {
        super(player);
    }
}

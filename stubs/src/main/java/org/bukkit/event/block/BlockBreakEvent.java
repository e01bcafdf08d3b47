/*
 * Takes only the player, not Bukkit's block.
 */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the game server API's BlockBreakEvent: a player breaks a block. */
public class BlockBreakEvent extends Event {

    public BlockBreakEvent(Player player) {
        super(player);
    }
}

/*
 * Unlike Bukkit's, it carries no message text.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the game server API's PlayerChatEvent: a player says something. */
public class PlayerChatEvent extends Event {

    public PlayerChatEvent(Player player) {
        super(player);
    }
}

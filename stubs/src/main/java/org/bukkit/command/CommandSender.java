/*
 * Unlike Bukkit's CommandSender, this has no permission methods such as hasPermission.
 */
package org.bukkit.command;

/** Stand-in for the game server API's CommandSender: a player or the console. */
public interface CommandSender {

    String getName();

    void sendMessage(String message);
}

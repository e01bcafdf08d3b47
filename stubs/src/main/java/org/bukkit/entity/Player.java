/*
 * A class here, unlike Bukkit's Player interface, and sendMessage only prints the line.
 */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

/** Stand-in for the game server API's Player: an online player whose messages are printed. */
public class Player implements CommandSender {

    private final String name;
    private final PrintStream out;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}

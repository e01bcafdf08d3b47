/*
 * Bukkit's Command is abstract and declares execute; this one only holds the name.
 */
package org.bukkit.command;

/** Stand-in for the game server API's Command: a command named in plugin.yml. */
public class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

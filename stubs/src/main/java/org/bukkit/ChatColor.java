/*
 * Only RED is defined, unlike Bukkit's full set of colours.
 */
package org.bukkit;

/**
 * Stand-in for the game server API's ChatColor: the colours the plugin names, each printing as its
 * colour code.
 */
public enum ChatColor {
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}

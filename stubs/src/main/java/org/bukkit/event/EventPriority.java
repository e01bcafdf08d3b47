/*
 * Lacks LOWEST, LOW and MONITOR.
 */
package org.bukkit.event;

/** Stand-in for the game server API's EventPriority: handlers run in this order. */
public enum EventPriority {
    NORMAL, HIGH, HIGHEST
}

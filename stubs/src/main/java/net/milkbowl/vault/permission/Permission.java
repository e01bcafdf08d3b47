/*
 * Vault's Permission is abstract and passes each call to a permissions plugin; this one keeps
 * groups and nodes in its own maps, and grant exists only here.
 */
package net.milkbowl.vault.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stand-in for Vault's Permission, holding what a permissions plugin behind Vault keeps: the
 * groups of each player (a player given none is in "default"; the group added last is the primary
 * one) and the nodes granted to each player. The console has every node.
 */
public class Permission {

    private final Map<String, List<String>> groups = new HashMap<>();
    private final Map<String, Set<String>> nodes = new HashMap<>();

    private List<String> groups(Player player) {
        return groups.computeIfAbsent(player.getName(), name -> new ArrayList<>(List.of("default")));
    }

    public String getPrimaryGroup(Player player) {
        List<String> list = groups(player);
        return list.get(list.size() - 1);
    }

    public boolean playerInGroup(Player player, String group) {
        return groups(player).contains(group);
    }

    public boolean playerAddGroup(Player player, String group) {
        return groups(player).add(group);
    }

    public boolean has(CommandSender sender, String node) {
        return !(sender instanceof Player) || nodes.getOrDefault(sender.getName(), Set.of()).contains(node);
    }

    /** Gives a player a node, as the permissions plugin's own command would. */
    public void grant(String player, String node) {
        nodes.computeIfAbsent(player, name -> new HashSet<>()).add(node);
    }
}

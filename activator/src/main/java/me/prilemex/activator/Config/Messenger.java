/*
 * Static helpers that build player-facing chat messages from config.yml text; the static plugin
 * field is set by the constructor in onEnable and must be set before any send method runs.
 */
package me.prilemex.activator.Config;

import me.prilemex.activator.Activator;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messenger {

    private static Activator plugin;

    public Messenger(Activator instance) {
        plugin = instance;
    }

    /**
     * Turns each & followed by a lowercase hex digit into the section-sign color code, e.g. "&4Hi"
     * becomes section sign plus "4Hi"; "&A" or "&k" stay unchanged. Needs a non-null string.
     */
    public static String parseColor(String message) {
        return message.replaceAll("(&([a-f0-9]))", "\u00A7$2");
    }

    public static void sendFalseMessage(Player player) {
        player.sendMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_PASSWORD_NOT_CORRECT))
                + plugin.getConfig().getString(ConfigPathHolder.PATH_PASSWORD_NOT_CORRECT));
    }

    public static void sendTrueMessage(Player player) {
        player.sendMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_SUCCESS))
                + plugin.getConfig().getString(ConfigPathHolder.PATH_SUCCESS));
        // Broadcast text is color + Welcome1 + player name + Welcome2, so Welcome1 "Welcome " and
        // Welcome2 "!" give "Welcome player42!" to every online player.
        plugin.broadcast(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_WELCOME))
                + plugin.getConfig()
                .getString(ConfigPathHolder.PATH_WELCOME1) + player.getName() + plugin.getConfig().getString(ConfigPathHolder.PATH_WELCOME2));
    }

    public static void sendWrongCommandUsage(Player player) {
        player.sendMessage(ChatColor.RED + "/activate <password>");
    }

    public static void sendMemberMessage(Player player) {
        player.sendMessage(parseColor(plugin.getConfig().getString(ConfigPathHolder.PATH_COLOR_ALREADY_MEMBER_MESSAGE))
                + plugin.getConfig().getString(ConfigPathHolder.PATH_ALREADY_MEMBER_MESSAGE));
    }

    public static void sendNoPerm(CommandSender player) {
        player.sendMessage(parseColor("&4No permission to do this."));
    }

    public static void sendSuccessfullyChangedPassword(CommandSender player, String pw) {
        // The password is inside the parsed text, so any code in it such as "&2" is shown as a
        // color, not literally.
        player.sendMessage(parseColor("&2Changed password to: " + pw));
    }

    public static void sendSuccessfullyReloaded(CommandSender player) {
        player.sendMessage(parseColor("&2Reloaded activator."));
    }
}

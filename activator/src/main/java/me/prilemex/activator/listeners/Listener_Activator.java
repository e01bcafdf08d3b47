/*
 * Enforces guest restrictions by registering itself with Bukkit when it is built. Chat, block
 * place and block break handlers each check a config switch, then whether the player's primary
 * group equals the configured guest group. When both hold, the player gets the colored activation
 * message and the event is cancelled. Joining has no switch: guests are always messaged on join
 * and never blocked. Config values are read on each event, so nothing is cached between calls.
 */
package me.prilemex.activator.listeners;

import me.prilemex.activator.Activator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listener_Activator implements org.bukkit.event.Listener {

	private Activator plugin;

	private final static String PATH_GUEST_GROUP = "Activator.Group.Guest";
	private final static String PATH_MEMBER_GROUP = "Activator.Group.Member";
	private final static String PATH_ACTIVATE_MESSAGE = "Activator.Messages.Activate";
	private final static String PATH_COLOR_ACTIVATE_MESSAGE = "Activator.Colors.Activate";

	/**
	 * Boolean switches that decide whether guests are blocked from chat, placing and breaking.
	 */
	private final static String PATH_ACTION_CHAT = "Activator.Actions.Chat";
	private final static String PATH_ACTION_PLACE = "Activator.Actions.Place";
	private final static String PATH_ACTION_BREAK = "Activator.Actions.Break";

	public Listener_Activator(Activator plugin) {
		this.plugin = plugin;
		// Registration happens in the constructor, so each new instance adds another set of active
		// handlers; build one per plugin enable.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	} //Listener_Activator

	/**
	 * HIGHEST runs after lower priorities, so this cancellation overrides handlers at those levels
	 * that left the event allowed.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockPlace(BlockPlaceEvent event) {
		// The switch is checked first, so a disabled action skips the group lookup entirely.
		if (isPlaceActive()) {
			if (isGuest(event.getPlayer())) {
				sendNotYetMemberMessage(event.getPlayer());
				event.setCancelled(true);
			}
		}

	}//onBlockPlace

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent event) {
		if (isBreakActive()) {
			if (isGuest(event.getPlayer())) {
				sendNotYetMemberMessage(event.getPlayer());
				event.setCancelled(true);
			}
		}
	}//onBlockBreak

	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent event) {
		if (isGuest(event.getPlayer())) {
			sendNotYetMemberMessage(event.getPlayer());
		}
	}//onPlayerJoin

	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerChat(PlayerChatEvent event) {
		if (isChatActive()) {
			if (isGuest(event.getPlayer())) {
				sendNotYetMemberMessage(event.getPlayer());
				event.setCancelled(true);
			}
		}
	}

	public void sendNotYetMemberMessage(Player player) {
		// The same message composition as in Listener: a parsed color prefix followed by the raw
		// message text.
		player.sendMessage(parseColor(plugin.getConfig().getString(PATH_COLOR_ACTIVATE_MESSAGE)) + plugin.getConfig().getString(PATH_ACTIVATE_MESSAGE));
	}//sendNotYetMemberMessage

	public static String parseColor(String message) { // Parses the colors; must be like this: &4
		// The same & to section-sign conversion as Listener.parseColor.
		return message.replaceAll("(&([a-f0-9]))", "\u00A7$2");
	}

	public String getGroup(Player p) {
		return plugin.getPerm().getPrimaryGroup(p);
	}

	public boolean isGuest(Player p) {
		// Only the primary group is compared, case-insensitively: a primary group "Guest" matches
		// a configured "guest". A missing config entry gives null, which never matches, so no one
		// is treated as a guest.
		if (getGroup(p).equalsIgnoreCase(plugin.getConfig().getString(PATH_GUEST_GROUP))) {
			return true;
		} //True: primary group is the guest group
		else
			return false;
	} //isGuest


	public boolean isChatActive() {
		// getBoolean gives false for an absent key, so an unset switch leaves the action allowed.
		return plugin.getConfig().getBoolean(PATH_ACTION_CHAT);
	}

	public boolean isPlaceActive() {
		return plugin.getConfig().getBoolean(PATH_ACTION_PLACE);
	}

	public boolean isBreakActive() {
		return plugin.getConfig().getBoolean(PATH_ACTION_BREAK);
	}

}//Listener_Activator

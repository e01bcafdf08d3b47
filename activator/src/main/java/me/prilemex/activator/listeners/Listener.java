/*
 * Stops players in the configured guest group from placing or breaking blocks, and reminds them
 * when they join. Each handler asks the plugin's permission handler whether the player belongs to
 * the guest group named in config. If so, it sends the configured activation message and, for
 * block events, cancels the event.
 */
package me.prilemex.activator.listeners;

import me.prilemex.activator.Activator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listener {
	
	private Activator plugin;
	
	private final static String PATH_GUEST_GROUP = "Activator.Group.Guest";
	private final static String PATH_MEMBER_GROUP = "Activator.Group.Member";
	private final static String PATH_ACTIVATE_MESSAGE = "Activator.Messages.Activate";
	private final static String PATH_COLOR_ACTIVATE_MESSAGE = "Activator.Colors.Activate";
	
	public Listener(Activator plugin) {
		this.plugin = plugin;
	} //Listener
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event) {
		// The guest group name is read from config on every event rather than cached.
		if (plugin.getPerm().playerInGroup(event.getPlayer(), plugin.getConfig().getString(PATH_GUEST_GROUP))) {
			sendNotYetMemberMessage(event.getPlayer());
			event.setCancelled(true);
		}
	}//onBlockPlace
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockBreak(BlockBreakEvent event) {
		if (plugin.getPerm().playerInGroup(event.getPlayer(), plugin.getConfig().getString(PATH_GUEST_GROUP))) {
			sendNotYetMemberMessage(event.getPlayer());
			event.setCancelled(true);
		}
	}//onBlockBreak
	
	@EventHandler (priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event) {
		// On join the reminder is only sent; nothing is cancelled.
		if (plugin.getPerm().playerInGroup(event.getPlayer(), plugin.getConfig().getString(PATH_GUEST_GROUP))) {
			sendNotYetMemberMessage(event.getPlayer());
		}
	}//onPlayerJoin
	
	public void sendNotYetMemberMessage(Player player) {
		// Only the color value goes through parseColor, so & codes inside the message text are
		// sent as typed; for example, a color of "&c" becomes "§c" in front of the text.
		player.sendMessage(parseColor(plugin.getConfig().getString(PATH_COLOR_ACTIVATE_MESSAGE)) + plugin.getConfig().getString(PATH_ACTIVATE_MESSAGE));
	}//sendNotYetMemberMessage
	
	public static String parseColor(String message) { // Parses the colors; must be like this: &4
		// Replaces & plus one lowercase hex digit with the section sign and that digit: "&4Hi"
		// becomes "§4Hi", while "&A" or "&k" stay unchanged. A null message throws
		// NullPointerException.
		return message.replaceAll("(&([a-f0-9]))", "\u00A7$2");
	}
	
}//Listener

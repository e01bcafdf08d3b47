package me.prilemex.activator.commands;

import me.prilemex.activator.Activator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /activate: a player who gives the configured password is added to the member group, but
 * only while their primary group is the guest group.
 */
public class CommandExecutor_Try implements CommandExecutor {
	
	private Activator plugin;
	
	private final static String PW_PATH = "Activator.Password";
	private final static String PATH_PASSWORD_NOT_CORRECT = "Activator.Messages.Incorrect";
	private final static String PATH_COLOR_PASSWORD_NOT_CORRECT = "Activator.Colors.Incorrect";
	private final static String PATH_ALREADY_MEMBER_MESSAGE = "Activator.Messages.AlreadyMember";
	private final static String PATH_COLOR_ALREADY_MEMBER_MESSAGE = "Activator.Colors.AlreadyMember";
	private final static String PATH_SUCCESS = "Activator.Messages.Success";
	private final static String PATH_COLOR_SUCCESS = "Activator.Colors.Success";
	private final static String PATH_WELCOME1 = "Activator.Messages.Welcome1";
	private final static String PATH_WELCOME2 = "Activator.Messages.Welcome2";
	private final static String PATH_COLOR_WELCOME = "Activator.Colors.Welcome";
	private final static String PATH_GUEST_GROUP = "Activator.Group.Guest";
	private final static String PATH_MEMBER_GROUP = "Activator.Group.Member";
	
	public CommandExecutor_Try(Activator plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Returning true for every activate outcome stops Bukkit from also printing the plugin.yml
	 * usage. False is returned only for other command names.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (command.getName().equalsIgnoreCase("activate")) { // "activate" the hole commandlabel needs to equal "activate" it dosn't matter what arguments were givn.
			
			// Console and command blocks are turned away here, before the Player casts below.
			if (!(sender instanceof Player)) {
				sender.sendMessage("Y U NO PLAYER??!111");
				return true;
			}
			
			if (args.length == 1) { // The length of the arguments needs to be exactly 1; one word only.
				
				if (isCorrectPassword(args[0])) { // Call the method with the given argument.
					makeUser((Player) sender);    // Make the Player the new member.
				} else {
					sendFalseMessage((Player) sender); // Send the Player a message noticing that he spelled it wrong.
				}
			} else {         // If more or less than one word was written by the Player.
				sendWrongCommandUsage((Player) sender); // Send the Player the right usage.
			}
			
			return true; // All actions for the command were made for this moment.
		} //if
		
		return false;
	} //onCommand
	
	/**
	 * The match is exact and case-sensitive. If no password is configured, getString yields null
	 * and equals returns false, so nobody can activate.
	 */
	public boolean isCorrectPassword(String tryPass) {
		if (tryPass.equals(plugin.getConfig().getString(PW_PATH))) {
			return true;
		} //if
		
		return false;
	}
	
	public void sendFalseMessage(Player player) {
		// Only the colour entry goes through parseColor, so & codes inside the message text stay
		// literal. A null message text prints as "null".
		player.sendMessage(parseColor(plugin.getConfig().getString(PATH_COLOR_PASSWORD_NOT_CORRECT)) + plugin.getConfig().getString(PATH_PASSWORD_NOT_CORRECT));
	} //sendFalseMessage
	
	public void sendTrueMessage(Player player) {
		player.sendMessage(parseColor(plugin.getConfig().getString(PATH_COLOR_SUCCESS)) + plugin.getConfig().getString(PATH_SUCCESS));
		// The broadcast is Welcome1 + name + Welcome2, e.g. "Welcome " + name + " to the server!".
		plugin.getServer().broadcastMessage(parseColor(plugin.getConfig().getString(PATH_COLOR_WELCOME)) + plugin.getConfig().getString(PATH_WELCOME1) + player.getName() + plugin.getConfig().getString(PATH_WELCOME2));
	} //sendTrueMessage
	
	public void sendWrongCommandUsage(Player player) {
		player.sendMessage(ChatColor.RED + "/activate <password>");
	} //sendWrongCommandUsage
	
	public void sendMemberMessage(Player player) {
		player.sendMessage(parseColor(plugin.getConfig().getString(PATH_COLOR_ALREADY_MEMBER_MESSAGE)) + plugin.getConfig().getString(PATH_ALREADY_MEMBER_MESSAGE));
	} //sendMemberMessage
	
	/**
	 * Only players whose primary group is the guest group get the member group. Anyone else,
	 * member or not, gets the already-member message.
	 */
	public void makeUser(Player player) {
		
		if (isGuest(player)) {
			plugin.getPerm().playerAddGroup(player, plugin.getConfig().getString(PATH_MEMBER_GROUP));
			sendTrueMessage(player);
		} else {
			sendMemberMessage(player);
		} // Asks if the player is in the guest(lowest rank) group
		
	} //makeUser
	
	public boolean isGuest(Player player) { // the method checks if the player is a guest
		return plugin.getPerm().getPrimaryGroup(player).equalsIgnoreCase(plugin.getConfig().getString(PATH_GUEST_GROUP));
	} //isGuest
	
	/**
	 * "&4" becomes "§4", while upper-case codes such as "&C" are left unchanged. A null input
	 * throws.
	 */
	public static String parseColor(String message) { // Parses the colors; must be like this: &4
		return message.replaceAll("(&([a-f0-9]))", "\u00A7$2");
	}
	
} //CommandExecutor_Try

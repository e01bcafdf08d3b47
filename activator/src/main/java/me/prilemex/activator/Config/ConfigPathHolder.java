/*
 * Holds the config.yml keys the plugin reads and writes. Each message key has a matching color
 * key, and only the color value is passed through parseColor, so & codes inside message text are
 * sent as typed.
 */
package me.prilemex.activator.Config;

public class ConfigPathHolder {

    public static final String PW_PATH = "Activator.Password";

    public final static String PATH_PASSWORD_NOT_CORRECT = "Activator.Messages.Incorrect";
    public final static String PATH_COLOR_PASSWORD_NOT_CORRECT = "Activator.Colors.Incorrect";

    public final static String PATH_ALREADY_MEMBER_MESSAGE = "Activator.Messages.AlreadyMember";
    public final static String PATH_COLOR_ALREADY_MEMBER_MESSAGE = "Activator.Colors.AlreadyMember";

    public final static String PATH_SUCCESS = "Activator.Messages.Success";
    public final static String PATH_COLOR_SUCCESS = "Activator.Colors.Success";

    public final static String PATH_WELCOME1 = "Activator.Messages.Welcome1";
    public final static String PATH_WELCOME2 = "Activator.Messages.Welcome2";
    public final static String PATH_COLOR_WELCOME = "Activator.Colors.Welcome";

    /**
     * Group names used with Vault: a player whose primary group matches Guest is given the Member
     * group.
     */
    public final static String PATH_GUEST_GROUP = "Activator.Group.Guest";
    public final static String PATH_MEMBER_GROUP = "Activator.Group.Member";

}

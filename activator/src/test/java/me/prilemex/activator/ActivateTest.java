package me.prilemex.activator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Checks /activate with two players online: the right password puts the player in the member group
 * and greets everyone, while a wrong password, a wrong argument count, a repeat and the console
 * each get their own reply.
 */
class ActivateTest extends ServerTest {

    /**
     * Kept as a field so a test can read which group the plugin gave a player.
     */
    private final Permission permission = new Permission();

    @BeforeEach
    void startWithSteveAndAlex() throws Exception {
        start(permission);
        type("join Steve", "join Alex");
    }

    @Test
    void guestWithRightPasswordBecomesMember() {
        assertEquals("[Steve] §2You are now a member.\n"
                + "[Steve] §6Welcome Steve to the server!\n"
                + "[Alex] §6Welcome Steve to the server!\n",
                type("Steve /activate letmein"));
        // A new Player object works here because the permission keeps groups by player name.
        assertEquals("member", permission.getPrimaryGroup(new Player("Steve", null)));
    }

    @Test
    void otherOutcomes() {
        assertEquals("[Steve] §4Incorrect password.\n", type("Steve /activate nope"));
        assertEquals("[Steve] §c/activate <password>\n".repeat(2), type("Steve /activate", "Steve /activate letmein now"));
        type("Steve /activate letmein");
        assertEquals("[Steve] §eYou are already a member.\n", type("Steve /activate letmein"));
        assertEquals("[console] Y U NO PLAYER??!111\n", type("/activate letmein"));
    }
}

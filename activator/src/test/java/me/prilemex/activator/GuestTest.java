package me.prilemex.activator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import net.milkbowl.vault.permission.Permission;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Checks how a player who has not activated is held back: joining, placing, breaking and chatting
 * each bring the activate reminder and block actions are cancelled; actions switched off in
 * config.yml go through, and a member sees none of this.
 */
class GuestTest extends ServerTest {

    private static final String ACTIVATE = "[Steve] §cType /activate <password> to become a member.\n";

    @BeforeEach
    void startWithAlex() throws Exception {
        start(new Permission());
        type("join Alex");
    }

    @Test
    void guestIsHeldBack() {
        assertEquals(ACTIVATE
                + ACTIVATE + "Steve place: cancelled\n"
                + ACTIVATE + "Steve break: cancelled\n"
                + ACTIVATE, type("join Steve", "Steve place", "Steve break", "Steve chat hi"));
    }

    @Test
    void actionsSwitchedOffGoThrough() throws Exception {
        Files.writeString(CONFIG.toPath(), Files.readString(CONFIG.toPath())
                .replace("Place: true", "Place: false").replace("Chat: true", "Chat: false"));
        // Reloads first so the edited settings are in force before the player acts; break stays
        // cancelled because only Place and Chat were switched off.
        type("/activator reload", "join Steve");
        assertEquals("Steve place: done\n"
                + ACTIVATE + "Steve break: cancelled\n"
                + "[Alex] <Steve> hi\n[Steve] <Steve> hi\n", type("Steve place", "Steve break", "Steve chat hi"));
    }

    @Test
    void memberIsNotTouched() {
        type("join Steve", "Steve /activate letmein");
        assertEquals("Steve place: done\nSteve break: done\n[Alex] <Steve> hi\n[Steve] <Steve> hi\n",
                type("Steve place", "Steve break", "Steve chat hi"));
    }
}

package me.belvotia.buffercommands;

import static org.junit.Assert.*;

import java.util.List;
import me.belvotia.buffercommands.client.BuffercommandsClient;
import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import org.junit.BeforeClass;
import org.junit.Test;

public class BuffercommandsTest {
    private static final Minecraft CLIENT = Minecraft.getInstance();

    @BeforeClass
    public static void load() throws Exception {
        // Loaded once per class because each load adds another tick listener and key mapping to
        // the shared lists.
        Launcher.load();
    }

    // Opens the screen on tick 1, pastes, presses the button, runs the ticks and returns what was sent.
    private static List<String> run(String commands, String delay, String button, int ticks) {
        Launcher.join();
        // The screen opens on tick 1, so the first sends land on tick 2.
        CLIENT.ticks = 0;
        Launcher.openScreen();
        Launcher.paste(commands, delay, button);
        return tick(ticks);
    }

    private static List<String> tick(int ticks) {
        while (ticks-- > 0) CLIENT.tick();
        return CLIENT.connection == null ? null : CLIENT.connection.sent;
    }

    @Test
    public void keyBOpensTheScreen() {
        Launcher.join();
        Launcher.openScreen();
        // The stub field starts empty, so "0" comes from the screen filling index 3, the delay
        // box.
        assertEquals("0", ((EditBox) CLIENT.screen.widgets.get(3)).getValue());
        assertEquals("Command Buffer", GuiGraphicsExtractor.shown);
    }

    @Test
    public void runSendsCleanedLinesInOneTick() {
        // Lines are trimmed, one leading slash makes a command, surrounding quotes are dropped
        // from chat, and blank or "" lines are skipped; a lone quote is kept.
        assertEquals(List.of("tick 2 command: say hi", "tick 2 chat: hi there", "tick 2 command: /set stone", "tick 2 chat: \""),
            run(" /say hi \n\" hi there \"\n\n \"\" \n//set stone\n\"", null, "Run", 5));
        assertNull(CLIENT.screen);
    }

    @Test
    public void delaySpacesLinesUnlessInvalid() {
        assertEquals(List.of("tick 2 chat: a", "tick 13 chat: b", "tick 24 chat: c"), run("a\nb\nc", "0.5", "Run", 30));
        assertEquals(List.of("tick 2 chat: a", "tick 2 chat: b"), run("a\nb", "abc", "Run", 3));
        assertEquals(List.of("tick 2 chat: a", "tick 2 chat: b"), run("a\nb", "-1", "Run", 3));
    }

    @Test
    public void tripleSlashBlockOnlyOnFirstLine() {
        // An opening "///" turns the lines before the closing "///" into commands; later, "///" is
        // just the command "//".
        assertEquals(List.of("tick 2 command: say a", "tick 2 command: say b"), run("///\nsay a\n/say b\n///\nc", "0", "Run", 2));
        assertEquals(List.of("tick 2 chat: x", "tick 2 command: //"), run("x\n///", "0", "Run", 2));
    }

    @Test
    public void cancelOrNoConnectionSendsNothingAndQueueWaitsForConnection() {
        assertEquals(List.of(), run("a", "0", "Cancel", 3));
        assertNull(CLIENT.screen);
        Launcher.openScreen();
        CLIENT.connection = null;
        Launcher.paste("a", "0", "Run");
        assertNull(CLIENT.screen);
        Launcher.join();
        assertEquals(List.of(), tick(3));
        // "a" goes on tick 2; "b" waits through the ten ticks without a connection and goes on
        // tick 15, the third tick after rejoining.
        run("a\nb", "0.1", "Run", 1);
        CLIENT.connection = null;
        tick(10);
        Launcher.join();
        assertEquals(List.of("tick 15 chat: b"), tick(3));
    }

    @Test
    public void newBatchSetsDelayForAllAndStartsNextTick() {
        run("a\nb\nc", "1", "Run", 5);
        BuffercommandsClient.queueCommands(List.of("d"), 0);
        // The new batch's zero delay also applies to the pending "b" and "c", so all three go on
        // tick 7.
        assertEquals(List.of("tick 2 chat: a", "tick 7 chat: b", "tick 7 chat: c", "tick 7 chat: d"), tick(1));
    }
}

/*
 * Collects pasted lines into a shared static queue and sends them to the server at the end of each
 * client tick. It also opens the buffer screen when its key binding is pressed. queueCommands
 * fills the queue and sets the pacing. The tick handler then sends either the whole queue at once
 * or one line per delay interval. Lines starting with a slash go out as commands, the rest as
 * chat.
 */
package me.belvotia.buffercommands.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class BuffercommandsClient implements ClientModInitializer {
    private static KeyMapping openBufferKey;
    private static final Queue<String> COMMAND_QUEUE = new ArrayDeque<>();
    /**
     * Gap between sends, in ticks; zero means the whole queue is flushed in a single tick.
     */
    private static int delayTicks = 0;
    /**
     * Ticks still to wait before the next line may be sent.
     */
    private static int ticksUntilNextCommand = 0;

    @Override
    public void onInitializeClient() {
        // Register the keybind category and key
        KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("buffercommands", "general"));
        
        openBufferKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.buffercommands.open",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B,
            category
        ));
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Handle keybind press
            while (openBufferKey.consumeClick()) {
                client.setScreenAndShow(new CommandBufferScreen());
            }

            // While disconnected nothing is sent, and queued lines stay until a connection exists.
            if (client.getConnection() == null || COMMAND_QUEUE.isEmpty()) {
                return;
            }

            if (ticksUntilNextCommand > 0) {
                ticksUntilNextCommand--;
                return;
            }

            if (delayTicks == 0) {
                while (!COMMAND_QUEUE.isEmpty()) {
                    sendQueuedLine(client.getConnection(), COMMAND_QUEUE.poll());
                }
                return;
            }

            // With a 1.0 second delay the counter is set to 20 after this send, so the countdown
            // above makes the next line go out 21 ticks later.
            sendQueuedLine(client.getConnection(), COMMAND_QUEUE.poll());
            if (!COMMAND_QUEUE.isEmpty()) {
                ticksUntilNextCommand = delayTicks;
            }
        });
    }

    public static void queueCommands(Iterable<String> commands, double delaySeconds) {
        for (String command : commands) {
            COMMAND_QUEUE.add(command);
        }

        // Converts seconds to ticks at 20 per second, so 0.26 s becomes 5 and negative values
        // become 0; the new pacing also applies to lines queued earlier.
        delayTicks = Math.max(0, (int) Math.round(delaySeconds * 20.0));
        // Clears any pending wait so the first line goes out on the next tick.
        ticksUntilNextCommand = 0;
    }

    private static void sendQueuedLine(ClientPacketListener connection, String line) {
        if (line.startsWith("/")) {
            // The leading slash is dropped before the text is passed to sendCommand.
            connection.sendCommand(line.substring(1));
        } else {
            connection.sendChat(line);
        }
    }
}

// Stand-in for the connection to a server: records each line it is sent, with the client's tick.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class ClientPacketListener {
    public final List<String> sent = new ArrayList<>();

    public void sendCommand(String command) {
        sent.add("tick " + Minecraft.getInstance().ticks + " command: " + command);
    }

    public void sendChat(String message) {
        sent.add("tick " + Minecraft.getInstance().ticks + " chat: " + message);
    }
}

// Stand-in for the game client: a player, a connection, the open screen and the tick loop.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientPacketListener connection;
    public Screen screen;
    public int ticks;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        // Screens here always open at a fixed 480 by 270, unlike the game, which uses the window's
        // scaled size.
        if (screen != null) screen.init(480, 270);
    }

    public void tick() {
        ticks++;
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK) listener.onEndTick(this);
    }
}

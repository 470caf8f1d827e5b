// Stand-in for the host's part: loads the mod as Fabric Loader would, joins a stand-in server and drives the client.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import org.lwjgl.glfw.GLFW;

public final class Launcher {
    private static final Minecraft CLIENT = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        load();
        join();
        openScreen();
        paste(new String(System.in.readAllBytes()), args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : "Run");
        for (int i = 0; i < 400; i++) CLIENT.tick();
        CLIENT.getConnection().sent.forEach(System.out::println);
    }

    public static void load() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entrypoint is read as a plain class-name string; unlike Fabric Loader, the object
        // form with an adapter and value is not handled.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
    }

    public static void join() {
        CLIENT.player = new LocalPlayer();
        CLIENT.connection = new ClientPacketListener();
    }

    public static void openScreen() {
        KeyMapping.click(GLFW.GLFW_KEY_B);
        CLIENT.tick();
        CLIENT.screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
    }

    public static void paste(String commands, String delay, String button) {
        for (Object widget : CLIENT.screen.widgets) {
            if (widget instanceof MultiLineEditBox box) box.setValue(commands);
            if (widget instanceof EditBox box && delay != null) box.setValue(delay);
        }
        for (Object widget : CLIENT.screen.widgets) {
            if (widget instanceof Button pressed && pressed.message().text().equals(button)) pressed.onPress().accept(pressed);
        }
    }
}

// Stand-in for the game's screen: keeps its widgets in a list instead of drawing them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Object> widgets = new ArrayList<>();
    protected final Component title;
    protected final Font font = new Font();
    protected int width;
    protected int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    protected <T> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void setInitialFocus(Object widget) {
    }

    /**
     * Empty here; the game's default closes the screen by setting it to null.
     */
    public void onClose() {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
    }
}

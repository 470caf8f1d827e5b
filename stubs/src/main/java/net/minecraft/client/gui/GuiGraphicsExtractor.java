// Stand-in for the game's renderer: prints text instead of drawing it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int colour) {
        System.out.printf("%s at %d,%d #%06X%n", text.text(), x, y, colour);
    }
}

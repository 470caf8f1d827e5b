// Stand-in for the game's renderer: prints visible text instead of drawing it; colours are ARGB.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public static String shown;

    public void centeredText(Font font, Component text, int x, int y, int colour) {
        if (colour >>> 24 > 0) System.out.printf("%s at %d,%d #%08X%n", shown = text.text(), x, y, colour);
    }
}

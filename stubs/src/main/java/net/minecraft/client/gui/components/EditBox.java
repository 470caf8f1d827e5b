// Stand-in for the game's one-line text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    public String getValue() {
        return value;
    }

    /**
     * Unlike the game, ignores the length limit.
     */
    public void setValue(String value) {
        this.value = value;
    }
}

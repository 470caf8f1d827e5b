// Stand-in for the game's multi-line text box, which serves as its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineEditBox {
    private String value = "";

    public static MultiLineEditBox builder() {
        return new MultiLineEditBox();
    }

    public MultiLineEditBox setX(int x) {
        return this;
    }

    public MultiLineEditBox setY(int y) {
        return this;
    }

    public MultiLineEditBox setPlaceholder(Component placeholder) {
        return this;
    }

    public MultiLineEditBox build(Font font, int width, int height, Component message) {
        return this;
    }

    /**
     * Ignored here, so setValue keeps all text; the game truncates beyond it.
     */
    public void setCharacterLimit(int characterLimit) {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Shows a screen with a multi-line box for pasted lines and a small field for a delay in seconds.
 * Run splits the text into lines, trims them, strips wrapping quotes and drops blank ones. It then
 * passes the list and the parsed delay to BuffercommandsClient.queueCommands and closes the
 * screen; Cancel only closes it. If the first line starts with "///", block mode prefixes each
 * following line with a slash and stops reading at the next "///" line.
 */
package me.belvotia.buffercommands.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CommandBufferScreen extends Screen {
    private MultiLineEditBox commandBox;
    private EditBox delayBox;

    public CommandBufferScreen() {
        super(Component.literal("Command Buffer"));
    }

    @Override
    protected void init() {
        // Width is capped at 520 and keeps a 20-pixel margin per side, so a 400-wide screen gives
        // a 360-wide box at x 20.
        int boxWidth = Math.min(this.width - 40, 520);
        // Leaves 90 pixels for the title and buttons, and is capped at 220.
        int boxHeight = Math.min(this.height - 90, 220);
        int x = (this.width - boxWidth) / 2;
        int y = 36;

        this.commandBox = MultiLineEditBox.builder()
            .setX(x)
            .setY(y)
            .setPlaceholder(Component.literal("Paste commands here, one per line"))
            .build(this.font, boxWidth, boxHeight, Component.literal("Commands"));
        this.commandBox.setCharacterLimit(16384);
        this.addRenderableWidget(this.commandBox);
        this.setInitialFocus(this.commandBox);

        this.addRenderableWidget(Button.builder(Component.literal("Run"), button -> runCommands())
            .bounds(x, y + boxHeight + 12, 98, 20)
            .build());
        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose())
            .bounds(x + 106, y + boxHeight + 12, 98, 20)
            .build());
        // Delay field sits 28 pixels in from the bottom-right corner; its starting value of 0
        // sends every line in one tick.
        this.delayBox = new EditBox(this.font, this.width-28, this.height-28, 25, 10, Component.literal("Default Text"));
        this.delayBox.setValue("0");
        this.addRenderableWidget(delayBox);
    }

    private void runCommands() {
        Minecraft client = Minecraft.getInstance();
        // Without a player or connection nothing is queued and the screen just closes.
        if (client.player == null || client.getConnection() == null) {
            onClose();
            return;
        }

        double bufferDelay = parseDelay();
        List<String> commands = new ArrayList<>();
        boolean firstLine = true;
        boolean inBlock = false;
        // A leading "///" line opens a block whose lines are all sent as commands, up to the next "///" line
        for (String rawLine : this.commandBox.getValue().split("\\R")) {
            String line = stripWrappingQuotes(rawLine.trim());
            // Only the first line can open a block; outside block mode a later "///" line is
            // queued like any other line.
            if (firstLine && line.startsWith("///")) {
                inBlock = true;
                firstLine = false;
                continue;
            }        
            firstLine = false;
            // The closing marker ends parsing, so any lines after it are discarded.
            if (inBlock && line.startsWith("///")) {
                break;
            }

            // Blank lines are skipped, including a line holding only two quotes, which stripping
            // reduces to empty.
            if (!line.isEmpty()) {
                // In block mode "say hi" becomes "/say hi", while lines that already start with a
                // slash are kept as they are.
                if (inBlock && !line.startsWith("/")) {
                    line = "/" + line;
                }
                commands.add(line);
            }
        }
        BuffercommandsClient.queueCommands(commands, bufferDelay);
        onClose();
    }

    private double parseDelay() {
        try {
            // Negative values become 0, and text that does not parse also yields 0, so a bad entry
            // sends everything at once.
            return Math.max(0.0, Double.parseDouble(this.delayBox.getValue().trim()));
        } catch (NumberFormatException ignored) {
            return 0.0;
        }
    }

    private static String stripWrappingQuotes(String line) {
        // Removes only one outer pair and trims again, so a line of `" /say hi "` becomes "/say
        // hi"; a lone quote character is left as it is.
        if (line.length() >= 2 && line.startsWith("\"") && line.endsWith("\"")) {
            return line.substring(1, line.length() - 1).trim();
        }

        return line;
    }

    @Override
    public void onClose() {
        // Closes by clearing the current screen rather than returning to an earlier one.
        Minecraft.getInstance().setScreenAndShow(null);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        // Title is drawn centred 14 pixels from the top, above the command box at y 36.
        graphics.centeredText(this.font, this.title, this.width / 2, 14, 0xFFFFFFFF);
    }
}

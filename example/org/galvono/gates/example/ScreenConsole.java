/*
 * Lets the console read and operate the client's open screen. run() executes screen, click, type,
 * select or close under the CLIENT side. walk() flattens a screen into an indexed list of widgets;
 * print() uses it to number what it shows and the other verbs use it to find their target, so the
 * numbers printed by "screen" stay valid until the screen changes. report() compares the open
 * screen by identity with the one it last announced and prints only on a change.
 */
package org.galvono.gates.example;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.LogicalSide;

/** The console's eyes and hands on the client's screen: prints it, and clicks, types, selects and closes in it. */
final class ScreenConsole {
    private final PrintStream out;
    /**
     * The last screen announced by report(), or null; it is compared by reference, not by
     * equality.
     */
    private Screen reported;

    ScreenConsole(PrintStream out) { this.out = out; }

    /** Runs screen, click, type, select or close on the client side. */
    void run(String line) {
        // The limit of 3 keeps spaces inside typed text: "type 2 hello world" splits into "type",
        // "2" and "hello world".
        String[] w = line.split(" +", 3);
        GatesConsole.onSide(LogicalSide.CLIENT, () -> {
            Minecraft mc = Minecraft.m_91087_();
            Screen screen = mc.f_91080_;
            // With no screen open, every verb, close included, only prints this message.
            if (screen == null) {
                out.println("[screen] no screen is open");
                return;
            }
            switch (w[0]) {
                case "screen" -> print(mc, screen);
                case "close" -> screen.m_7379_();
                default -> {
                    // The index counts in walk order; an index out of range or not a number
                    // throws, and GatesConsole.line prints the error.
                    Object target = walk(screen, null).get(Integer.parseInt(w[1]));
                    if (w[0].equals("click") && target instanceof AbstractWidget widget) {
                        // A false return from the click, made with button 0, is reported as the
                        // widget being disabled.
                        if (!widget.m_6375_(widget.m_252754_() + widget.m_5711_() / 2.0, widget.m_252907_() + widget.m_93694_() / 2.0, 0)) out.println("[screen] " + w[1] + " is disabled");
                    } else if (w[0].equals("type") && target instanceof EditBox box) {
                        // A missing text argument is typed as the empty string.
                        if (!box.type(w.length > 2 ? w[2] : "")) out.println("[screen] " + w[1] + " does not take that text");
                    } else if (w[0].equals("select") && target instanceof AbstractSelectionList<?> list) {
                        // The row number is the third word trimmed; if it is missing, the index
                        // error reaches GatesConsole.line's catch.
                        list.clickRow(Integer.parseInt(w[2].trim()));
                    } else {
                        // Reached when the verb does not fit the target's kind, for example
                        // clicking a plain listener that is not a widget.
                        out.println("[screen] cannot " + w[0] + " " + w[1]);
                    }
                }
            }
        });
    }

    /** After each console line: says when the open screen changed. */
    void report() {
        // Works even when no Minecraft instance exists, treating that as no screen open.
        Screen now = Minecraft.m_91087_() == null ? null : Minecraft.m_91087_().f_91080_;
        // Reference comparison, so a new screen of the same class still counts as a change.
        if (now == reported) return;
        reported = now;
        out.println(now == null ? "[screen] closed" : "[screen] opened " + now.f_96539_.getString());
    }

    private void print(Minecraft mc, Screen screen) {
        // The frame is rendered first so that lastFrame.text holds the text of this screen.
        mc.render();
        out.println("[screen] " + screen.f_96539_.getString() + " (" + screen.getClass().getSimpleName() + ")");
        List<String> lines = new ArrayList<>();
        walk(screen, lines);
        lines.forEach(l -> out.println("[screen] " + l));
        for (String text : mc.lastFrame.text) out.println("[screen] text: " + text);
    }

    /** The screen's widgets in index order: its children, and within a list the widgets of each row; fills lines with what each shows. */
    private static List<Object> walk(Screen screen, List<String> lines) {
        // A null lines list collects widgets only; rows are described but not indexed, and only
        // the child widgets of container rows get indexes, so a printed index always matches
        // get(index) in run().
        List<Object> found = new ArrayList<>();
        for (GuiEventListener child : screen.m_6702_()) {
            describe(child, found, lines, "");
            if (!(child instanceof AbstractSelectionList<?> list)) continue;
            for (int r = 0; r < list.m_6702_().size(); r++) {
                Object row = list.m_6702_().get(r);
                // A row shows its recorded text joined by " | "; an object-list row with no
                // recorded text falls back to the entry's m_142172_ string, and the selected row
                // is marked.
                if (lines != null) lines.add("  row " + r + ": " + String.join(" | ", rowText(list, row))
                        + (row instanceof ObjectSelectionList.Entry<?> e && rowText(list, row).isEmpty() ? e.m_142172_().getString() : "")
                        + (list.getSelected() == row ? "  (selected)" : ""));
                if (row instanceof ContainerObjectSelectionList.Entry<?> entry) {
                    for (GuiEventListener widget : entry.m_6702_()) describe(widget, found, lines, "    ");
                }
            }
        }
        return found;
    }

    private static List<String> rowText(AbstractSelectionList<?> list, Object row) {
        // Rows without recorded text give an empty list rather than null.
        return list.rowText.getOrDefault(row, List.of());
    }

    private static void describe(GuiEventListener child, List<Object> found, List<String> lines, String indent) {
        // The child is added before the early return, so indexes are the same whether or not lines
        // are collected; found.size() - 1 is this child's own index.
        found.add(child);
        if (lines == null) return;
        String head = indent + (found.size() - 1) + ": ";
        if (child instanceof AbstractSelectionList<?> list) {
            lines.add(head + "list, " + list.m_6702_().size() + " rows");
        } else if (child instanceof AbstractWidget widget) {
            // The tests run in order, so a widget that matches more than one test gets the first
            // kind that fits.
            String kind = widget instanceof EditBox ? "field" : widget instanceof CycleButton<?> ? "cycle" : widget instanceof AbstractButton ? "button" : widget.getClass().getSimpleName();
            String label = widget.getMessage().getString();
            StringBuilder sb = new StringBuilder(head + kind + (label.isEmpty() ? "" : " \"" + label + "\""));
            if (widget instanceof EditBox box) {
                sb.append(" = \"").append(box.m_94155_()).append('"');
                if (!box.editable()) sb.append(" (read-only)");
                // The colour is shown only when it differs from EditBox.DEFAULT_COLOR.
                if (box.color() != EditBox.DEFAULT_COLOR) sb.append(String.format(" (colour #%06X)", box.color()));
            }
            if (!widget.f_93623_) sb.append(" (disabled)");
            lines.add(sb.toString());
        } else {
            lines.add(head + child.getClass().getSimpleName());
        }
    }
}

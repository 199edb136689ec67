/*
 * Drives the mod's screens from the console. Screens are opened with commands or by using items,
 * their widgets are read from "[screen] N: ..." lines, and tests type into fields, click buttons
 * and select list rows by index. The helpers widget, field and row turn printed text into those
 * indices, though some steps still click fixed indices. Before each test every open screen is
 * closed and the player gets operator level 4 in survival, since tests change permissions and game
 * mode. Covers the gate screen, library, editor, particle catalogue and settings.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue 7: the screens, driven from the console as a player would. */
class ScreensTest extends ConsoleHarness {
    @BeforeEach
    void reset() {
        while (!run("close").contains("no screen is open")) continue;
        run("op 4", "gamemode survival");
    }

    /** The index of the first widget printed on a line containing the text. */
    static int widget(String screen, String text) {
        // Returns the number from the first line starting "[screen] N: " that contains the text.
        // An empty text therefore matches the first widget line: "[screen] 3: button" gives 3.
        for (String line : screen.split("\n")) {
            Matcher m = Pattern.compile("^\\[screen] +(\\d+): ").matcher(line);
            if (m.find() && line.contains(text)) return Integer.parseInt(m.group(1));
        }
        throw new AssertionError(text + " not in\n" + screen);
    }

    /** The index of the first widget in the list row labelled so. */
    static int field(String screen, String label) {
        // Finds the label's row and searches from just after it, so the first widget printed after
        // the label line is returned.
        int at = screen.indexOf(": " + label + "\n");
        assertTrue(at >= 0, label + " not in\n" + screen);
        return widget(screen.substring(at + 1), "");
    }

    /** The index of the list row showing the text. */
    static int row(String screen, String text) {
        // The text must be on the same row line, and Pattern.quote keeps its dots and colons
        // literal.
        Matcher m = Pattern.compile("row (\\d+): [^\n]*" + Pattern.quote(text)).matcher(screen);
        assertTrue(m.find(), text + " not in\n" + screen);
        return Integer.parseInt(m.group(1));
    }

    @Test
    void gateScreen() {
        // In creative mode using the gate opens its screen, as the next line checks.
        run("/gates place 3 64 0 north gates:castle_gate", "gamemode creative");
        assertTrue(run("use 3 64 0").contains("[screen] opened Gate"));
        String screen = run("screen");
        assertTrue(screen.contains("text: State: Idle") && screen.contains("text: Waves left: 10/10") && screen.contains("field \"Next wave DP\" = \"8.0\""), screen);
        // Typing into field 2 and clicking 3 applies the DP; the further typing and clicks change
        // waves, type and difficulty, which the next assertion reads back.
        screen = run("type 2 123.5", "click 3", "type 4 4", "click 5", "click 6", "click 7", "click 8", "click 9", "screen");
        assertTrue(screen.contains("text: Ender Gate") && screen.contains("Waves left: 4/10") && screen.contains("Next wave: 123.5 DP  (Easy)"), screen);
        // A NaN value is refused, and so is a value applied from 100 blocks away, so the DP stays
        // at 123.5.
        assertTrue(run("type 2 NaN", "click 3", "teleport 100 64 0", "type 2 5", "click 3", "teleport 0 64 0", "screen").contains("Next wave: 123.5 DP"));
        // Without operator rights in survival the button is refused.
        assertTrue(run("op 0", "gamemode survival", "click 11").contains("[actionbar] You are not allowed to do that"));
        assertTrue(run("op 4", "click 11", "screen").contains("text: State: Defeated"));
        assertTrue(run("click 12", "click 13", "screen").contains("Next wave: 5.0 DP"));
        // One tick lets the changes settle before the open button starts wave 1, which also closes
        // the screen.
        String opened = run("tick 1", "click 0");
        assertTrue(opened.contains("[chat] Ender Gate: wave 1/10 begins") && opened.contains("[screen] closed"), opened);
        // After 120 ticks the gate screen shows stage progress and the DP pool; the wave is then
        // stopped so it does not run on into other tests.
        screen = run("tick 120", "gamemode creative", "use 3 64 0", "screen", "close", "/gates gate 3 64 0 stop");
        assertTrue(screen.matches("(?s).*text: Wave 1, stage 1/\\d+: \\d+%, \\d+ left.*text: Pool: [\\d.]+ DP.*"), screen);
    }

    @Test
    void gateLibrary() throws Exception {
        // The custom gate written here is only listed after the reload.
        Files.writeString(Files.createDirectories(game.resolve("config/gates/custom_gates")).resolve("old_arena.json"), "{\"name\":\"Old Arena\"}");
        assertTrue(run("/gates reload").contains("[chat] Reloaded"));
        assertTrue(run("/gates library").contains("[screen] opened Gate Library"));
        String screen = run("screen");
        assertTrue(screen.contains("| gates:castle_gate") && screen.contains("| custom:old_arena"), screen);
        // The leading 0 picks list widget 0, and the row index comes from the printed list.
        screen = run("select 0 " + row(screen, "gates:infernal_gate"), "screen");
        // A datapack gate may be copied but not deleted.
        assertTrue(screen.contains("text: Infernal Gate") && screen.contains("button \"Copy\"") && screen.contains("button \"Delete\" (disabled)"), screen);
        // Button 4 gives the selected gate as an item.
        run("click 4");
        assertTrue(run("inventory").contains("1 x Infernal Gate"));
        assertTrue(run("click 2").contains("[screen] opened Gate Editor"));
        assertTrue(run("close").contains("[screen] opened Gate Library"));
        // Row indices from the earlier listing are reused; the deleted custom gate is looked up in
        // that text.
        screen = run("select 0 " + row(screen, "custom:old_arena"), "screen");
        assertTrue(screen.contains("button \"Edit\"") && !screen.contains("(disabled)"), screen);
        // Delete asks for confirmation, button 0 confirms, and the file is removed from disk.
        assertTrue(run("click 3", "screen").contains("text: Delete Old Arena?"));
        assertTrue(run("click 0").contains("[chat] Deleted old_arena"));
        assertFalse(run("screen").contains("custom:old_arena"));
        assertFalse(Files.exists(game.resolve("config/gates/custom_gates/old_arena.json")));
        // Button 5 opens the settings, closing it returns to the library, and button 6 closes the
        // library.
        assertTrue(run("click 5").contains("[screen] opened Gates Settings"));
        assertTrue(run("close", "click 6").contains("[screen] closed"));
        assertTrue(run("hold gates:gate_architect", "useitem").contains("[screen] opened Gate Library"));
        // With operator level 0 both the command and the architect item are refused, and neither
        // opens a screen.
        String refused = run("close", "op 0", "/gates library", "useitem");
        assertTrue(refused.contains("[chat] You are not allowed to do that") && refused.contains("[actionbar] You are not allowed to do that")
                && !refused.contains("[screen] opened"), refused);
    }

    @Test
    void gateEditor() {
        run("/gates library");
        // Copying castle_gate opens the editor filled with the copy id castle_gate_custom and the
        // source's fields.
        String screen = run("select 0 " + row(run("screen"), "gates:castle_gate"), "click 2", "screen");
        assertTrue(screen.contains("[screen] opened Gate Editor") && screen.contains("field = \"castle_gate_custom\"")
                && screen.contains("field = \"Castle Gate\"") && screen.contains("field = \"#minecraft:is_overworld\""), screen);
        int name = field(screen, "Id"), tint = field(screen, "Tint"), check = widget(screen, "\"Check\""), save = widget(screen, "\"Save\"");
        int mob = widget(screen, "field \"Entity\"");
        // Each check fixes the previous error first, so exactly one message is shown each time.
        assertTrue(run("click " + check, "screen").contains("text: Valid"));
        assertTrue(run("type " + tint + " zzz", "click " + check, "screen").contains("text: Not a colour: zzz"));
        assertTrue(run("type " + tint + " #FF0000", "type " + mob + " minecraft:nothing", "click " + check, "screen").contains("text: Unknown entity minecraft:nothing"));
        // An id with ".." is refused on save, before any file is written.
        assertTrue(run("type " + mob + " minecraft:husk", "type " + name + " a..b", "click " + save, "screen").contains("text: Use a-z, 0-9, _ . - only"));
        // A valid id saves the file, reports custom:arena_two and returns to the library listing
        // it.
        String saved = run("type " + name + " arena_two", "click " + save);
        assertTrue(saved.contains("[chat] Saved custom:arena_two") && saved.contains("[screen] opened Gate Library"), saved);
        assertTrue(Files.exists(game.resolve("config/gates/custom_gates/arena_two.json")));
        assertTrue(run("screen").contains("| custom:arena_two"));
    }

    @Test
    void catalog() {
        run("/gates library");
        String editor = run("click 1", "screen");
        int particle = field(editor, "Particle");
        // The button right after the particle field opens the particle catalogue with the current
        // particle marked.
        String catalog = run("click " + (particle + 1), "screen");
        assertTrue(catalog.contains("[screen] opened Particles") && catalog.contains("| portal  (selected)"), catalog);
        // Filtering on "glow" leaves a single row.
        String found = run("type 0 glow", "screen");
        assertTrue(found.contains("list, 1 rows") && found.contains("row 0: glow"), found);
        // Selecting the row shows its full id, and button 2 returns to the editor with that id in
        // the particle field.
        assertTrue(run("select 1 0", "screen").contains("text: minecraft:glow"));
        assertTrue(run("click 2").contains("[screen] opened Gate Editor"));
        assertTrue(run("screen").contains(particle + ": field = \"minecraft:glow\""));
    }

    @Test
    void settings() throws Exception {
        assertTrue(run("/gates settings").contains("[screen] opened Gates Settings"));
        // Widget 6 is the search filter, which narrows the list to matching settings.
        String screen = run("type 6 mobCap", "screen");
        assertTrue(screen.contains("field \"general.mobCap\" = \"32\""), screen);
        run("type " + field(screen, "Mob cap") + " 64");
        run("type 6 arenaRadius");
        // The non-number radius is accepted into the field and only reported when saving.
        run("type " + field(run("screen"), "Arena radius") + " abc");
        screen = run("click 1", "type 6 minecraft:zombie", "screen");
        // The two unsaved changes are the mob cap and the arena radius.
        assertTrue(screen.contains("text: 2 unsaved changes"), screen);
        run("type " + widget(screen, "field \"minecraft:zombie\"") + " 2.5");
        String saved = run("click " + widget(screen, "\"Save\""));
        // Saving stores the valid changes, names the rejected one, and closes the screen.
        assertTrue(saved.contains("[chat] Some settings were not saved: general.arenaRadius: not a number") && saved.contains("[screen] closed"), saved);
        assertTrue(run("/gates config general.mobCap").contains("general.mobCap = 64"));
        // The zombie price is written to dp_values.json, not only kept in memory.
        assertTrue(Files.readString(game.resolve("config/gates/dp_values.json")).contains("\"minecraft:zombie\": 2.5"));
        run("/gates settings", "type 6 arenaRadius");
        screen = run("screen");
        // A numeric radius now saves cleanly and reads back as 40.
        assertTrue(run("type " + field(screen, "Arena radius") + " 40", "click " + widget(screen, "\"Save\"")).contains("[chat] Settings saved"));
        assertTrue(run("/gates config general.arenaRadius").contains("= 40"));
        // The Reload button reopens the settings screen.
        assertTrue(run("click " + widget(run("/gates settings", "screen"), "\"Reload\"")).contains("[screen] opened Gates Settings"));
        assertTrue(run("/gates reload").contains("[chat] Reloaded "));
    }
}

/*
 * Edits a gate definition in a scrollable form and sends it to the server as JSON. The constructor
 * copies a GateType into the string fields of State, and every widget writes its edits straight
 * back into State. Because of that, buildForm can throw the widgets away and rebuild them at any
 * time, for example after a mob row is added or removed or when the screen is reopened from a
 * catalog. Save, validate and the live preview all start from toJson. parse runs the shared codec
 * on that JSON and then checks each mob id against the entity registry, and save sends the name
 * and JSON string in a SAVE packet only after both checks pass.
 */
package org.galvono.gates.client.screen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.client.model.GateModels;
import org.galvono.gates.gate.CustomGateStorage;
import org.galvono.gates.gate.GateCodecs;
import org.galvono.gates.gate.GateDifficulty;
import org.galvono.gates.gate.GateMobEntry;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.network.CustomGatePacket;
import org.galvono.gates.network.GatesNetwork;

/**
 * Full-field gate editor: every authorable field of a {@link GateType}, GUI-side
 * (direct catalog browsing, entity validation). Saving sends the form as JSON to
 * the server.
 */
public class GateEditorScreen extends Screen {

    /**
     * Order matters: cycle falls back to the first entry when a row's category is not in the list.
     */
    private static final List<String> CATEGORIES = List.of("swarm", "standard", "wildcard");
    private static final List<String> DIFFICULTIES =
            List.of("auto", "easy", "normal", "hard", "hardcore", "custom");
    private static final List<String> PORTALS = List.of("none", "swirl", "end");

    /**
     * Screen to return to on save or cancel.
     */
    private final Screen parent;
    /**
     * True when editing a gate that already exists; locks the name box and adds the name to the
     * title.
     */
    private final boolean existing;
    /**
     * Holds the whole form as text and outlives the widget tree, which init and buildForm
     * recreate.
     */
    private final State s = new State();
    private FormList form;
    /**
     * Scroll offset to restore the next time init runs; -1 means nothing is pending. It is set
     * just before a catalog screen opens, because reopening this screen rebuilds the form from the
     * top.
     */
    private double reopenScroll = -1;
    /**
     * Result of the last validate or save, drawn centred above the buttons.
     */
    private Component status = Component.m_237119_();
    /**
     * Last gate the codec accepted, drawn by the preview panel; starts as the gate the editor was
     * opened with.
     */
    private GateType preview;
    /**
     * Counts ticks up to the next re-parse; tick resets it to 0 at 10.
     */
    private int previewTicks;
    /**
     * Tick count that drives the preview spin; render adds partialTick so motion is smooth between
     * ticks.
     */
    private float age;

    public GateEditorScreen(Screen parent, @Nullable String existingName, GateType base) {
        super(Component.m_237115_("gate.gates.editor.title"));
        this.parent = parent;
        this.existing = existingName != null;
        // load runs first because it fills every field except the name, which is set on the next
        // line.
        load(base);
        s.name = existingName != null ? existingName : "";
        this.preview = base;
    }

    /** Pre-fills the id for a brand-new gate. */
    public GateEditorScreen suggestName(String name) {
        // Lower-cases and swaps every character outside a-z, 0-9, '_', '.', '-' for '_', so "My
        // Gate!" becomes "my_gate_". That is the same character set the name box accepts.
        s.name = name.toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9_.-]", "_");
        return this;
    }

    /**
     * Turns a gate into editable strings. Absent optionals become "", and toJson and putIfSet
     * leave "" out again, so an unchanged optional round-trips as absent.
     */
    private void load(GateType t) {
        org.galvono.gates.gate.GateVisual v = t.visual();
        s.display = t.name().getString();
        s.model = v.model().toString();
        s.texture = v.texture().map(ResourceLocation::toString).orElse("");
        s.glow = v.glowTexture().map(ResourceLocation::toString).orElse("");
        s.tint = GateCodecs.formatColor(v.tint());
        s.exhaustedTint = GateCodecs.formatColor(v.exhaustedTint());
        s.portalStyle = v.portal().style();
        s.portalColor = GateCodecs.formatColor(v.portal().color());
        s.portalIdle = v.portal().idle();
        s.particle = v.particle().orElse("");
        s.particleRate = Float.toString(v.particleRate());
        s.waves = t.waves().perSession().map(String::valueOf).orElse("");
        s.stages = t.waves().stages().map(String::valueOf).orElse("");
        // Joined with ", " so that split in toJson reads it back, for example [20, 40] becomes
        // "20, 40".
        s.cooldowns = t.waves().stageCooldowns().stream().map(String::valueOf)
                .collect(java.util.stream.Collectors.joining(", "));
        s.dpMultiplier = Double.toString(t.waves().dpMultiplier());
        s.bonusDp = Double.toString(t.waves().bonusDp());
        // A missing difficulty shows as "auto"; toJson writes no difficulty key for "auto".
        s.difficulty = t.waves().difficulty().map(GateDifficulty::m_7912_).orElse("auto");
        s.bossBar = t.bossBar().toLowerCase(java.util.Locale.ROOT);
        s.rewards = t.rewards().map(ResourceLocation::toString).orElse("");
        s.sessionRewards = t.sessionRewards().map(ResourceLocation::toString).orElse("");
        s.craftable = t.craftable();
        s.worldgen = t.worldgen().enabled();
        s.biomes = String.join(", ", t.worldgen().biomes());
        s.weight = Integer.toString(t.worldgen().weight());
        s.platform = t.worldgen().platform().map(ResourceLocation::toString).orElse("");
        s.styles = t.worldgen().styles().stream().map(ResourceLocation::toString)
                .collect(java.util.stream.Collectors.joining(", "));
        s.modifiers = t.modifiers().stream().map(ResourceLocation::toString)
                .collect(java.util.stream.Collectors.joining(", "));
        s.ambient = t.sounds().ambient().map(ResourceLocation::toString).orElse("");
        s.open = t.sounds().open().map(ResourceLocation::toString).orElse("");
        s.bang = t.sounds().bang().map(ResourceLocation::toString).orElse("");
        s.mobs.clear();
        // Maps each mob's category onto one of CATEGORIES. The wildcard flag wins; otherwise
        // "SWARM" in any case becomes "swarm" and anything else, such as "elite", becomes
        // "standard".
        for (GateMobEntry m : t.mobsOrDefault()) {
            var cat = m.isWildcard() ? "wildcard"
                    : m.category().toLowerCase(java.util.Locale.ROOT).equals("swarm") ? "swarm" : "standard";
            s.mobs.add(new Mob(m.entity().toString(), Integer.toString(m.weight()), cat,
                    Integer.toString(m.minWave())));
        }
    }

    /** Form width: most of the canvas on narrow windows, comfortable on wide ones (room for preview). */
    private int formWidth() {
        // At 560 px and wider the form leaves at least 240 px for the preview (800 gives min(380,
        // 560) = 380; 600 gives 360). Narrower windows use the full width minus margins (500 gives
        // 480). render uses the same 560 threshold.
        return this.f_96543_ >= 560 ? Math.min(380, this.f_96543_ - 240) : this.f_96543_ - 20;
    }

    @Override
    protected void m_7856_() {
        int fw = formWidth();
        // Form height is screen height minus 26 for the title band and 56 for the status line and
        // buttons.
        this.form = new FormList(this.f_96541_, 10, 26, fw, this.f_96544_ - 26 - 56, fw - 14);
        this.m_142416_(this.form);
        buildForm();
        // Restores the scroll saved before a catalog opened, clamped to the list's maximum. This
        // lets Double.MAX_VALUE mean "scroll to the bottom".
        if (reopenScroll >= 0) {
            form.m_93410_(Math.min(reopenScroll, form.m_93518_()));
            reopenScroll = -1;
        }

        int y = this.f_96544_ - 26;
        // Three 100-px buttons with 4-px gaps, from centre-154 to centre+154, on one row 26 px
        // above the bottom.
        this.m_142416_(Button.m_253074_(
                Component.m_237115_("gate.gates.editor.save").m_130940_(ChatFormatting.GREEN),
                b -> save()).m_252987_(this.f_96543_ / 2 - 154, y, 100, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.editor.validate"),
                b -> validate()).m_252987_(this.f_96543_ / 2 - 50, y, 100, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"),
                b -> m_7379_()).m_252987_(this.f_96543_ / 2 + 54, y, 100, 20).m_253136_());
    }

    // ---- form construction ---------------------------------------------------

    private void buildForm() {
        // Saves the scroll offset before clearing so a rebuild triggered from inside the form,
        // such as adding or removing a mob, keeps the user's place.
        double scroll = form.m_93517_();
        form.clear();

        form.add(new FormList.Header(Component.m_237115_("gate.gates.editor.section.identity")));
        EditBox nameBox = text("name", s.name, v -> s.name = v);
        // Rejects any keystroke that would leave characters outside lower-case a-z, digits, '_',
        // '.' or '-'.
        nameBox.m_94153_(v -> v.matches("[a-z0-9_.-]*"));
        // The name is the storage key, so it is editable only for a new gate.
        nameBox.m_94186_(!existing);
        nameBox.m_257544_(net.minecraft.client.gui.components.Tooltip.m_257550_(
                Component.m_237110_("gate.gates.editor.name.tooltip", "custom")));
        form.add(new FormList.Labeled(label("name"), nameBox));
        form.add(new FormList.Labeled(label("display"), text("display", s.display, v -> s.display = v)));

        form.add(new FormList.Header(Component.m_237115_("gate.gates.editor.section.look")));
        var models = GateModels.allIds().stream().map(ResourceLocation::toString)
                .collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
        // A model not among the known ids is put first in the list so the cycle can keep it as the
        // selection. Otherwise cycle would fall back to the first known model.
        if (!models.contains(s.model)) models.add(0, s.model);
        form.add(new FormList.Labeled(label("model"),
                cycle(models, s.model, v -> s.model = v, Component::m_237113_), 0.42f));
        form.add(new FormList.Labeled(label("texture"), text("texture", s.texture, v -> s.texture = v)));
        form.add(new FormList.Labeled(label("glow"), text("glow", s.glow, v -> s.glow = v)));
        colorRow("tint", s.tint, v -> s.tint = v);
        colorRow("exhausted_tint", s.exhaustedTint, v -> s.exhaustedTint = v);

        form.add(new FormList.Labeled(label("portal"),
                cycle(PORTALS, s.portalStyle, v -> s.portalStyle = v,
                        v -> Component.m_237115_("gate.gates.editor.portal." + v))));
        colorRow("portal_color", s.portalColor, v -> s.portalColor = v);
        form.add(new FormList.Labeled(label("portal_idle"), toggle(s.portalIdle, v -> s.portalIdle = v)));
        pickRow("particle", text("particle", s.particle, v -> s.particle = v),
                CatalogScreen.Kind.PARTICLE, () -> s.particle, v -> s.particle = v);
        form.add(new FormList.Labeled(label("particle_rate"), number(s.particleRate, v -> s.particleRate = v)));
        pickRow("sound_ambient", text("sound", s.ambient, v -> s.ambient = v), CatalogScreen.Kind.SOUND,
                () -> s.ambient, v -> s.ambient = v);
        pickRow("sound_open", text("sound", s.open, v -> s.open = v), CatalogScreen.Kind.SOUND,
                () -> s.open, v -> s.open = v);
        pickRow("sound_bang", text("sound", s.bang, v -> s.bang = v), CatalogScreen.Kind.SOUND,
                () -> s.bang, v -> s.bang = v);

        form.add(new FormList.Header(Component.m_237115_("gate.gates.editor.section.waves")));
        form.add(new FormList.Labeled(label("waves"), optionalInt(s.waves, v -> s.waves = v)));
        form.add(new FormList.Labeled(label("stages"), optionalInt(s.stages, v -> s.stages = v)));
        form.add(new FormList.Labeled(label("cooldowns"), text("cooldowns", s.cooldowns, v -> s.cooldowns = v)));
        form.add(new FormList.Labeled(label("dp_multiplier"), number(s.dpMultiplier, v -> s.dpMultiplier = v)));
        form.add(new FormList.Labeled(label("bonus_dp"), number(s.bonusDp, v -> s.bonusDp = v)));
        form.add(new FormList.Labeled(label("difficulty"),
                cycle(DIFFICULTIES, s.difficulty, v -> s.difficulty = v,
                        v -> Component.m_237115_("gate.gates.difficulty." + v))));
        // Builds the choices from every boss-bar colour. A stored value that matches none of them
        // shows as "purple", and s.bossBar then stays as it was until the user cycles the button.
        var bars = java.util.Arrays.stream(net.minecraft.world.BossEvent.BossBarColor.values())
                .map(c -> c.m_18886_()).toList();
        form.add(new FormList.Labeled(label("boss_bar"),
                cycle(bars, bars.contains(s.bossBar) ? s.bossBar : "purple",
                        v -> s.bossBar = v, Component::m_237113_)));
        form.add(new FormList.Labeled(label("rewards"), text("rewards", s.rewards, v -> s.rewards = v)));
        form.add(new FormList.Labeled(label("session_rewards"), text("rewards", s.sessionRewards, v -> s.sessionRewards = v)));
        form.add(new FormList.Labeled(label("modifiers"), text("modifiers", s.modifiers, v -> s.modifiers = v)));
        form.add(new FormList.Labeled(label("craftable"), toggle(s.craftable, v -> s.craftable = v)));

        form.add(new FormList.Header(Component.m_237115_("gate.gates.editor.section.worldgen")));
        form.add(new FormList.Labeled(label("worldgen"), toggle(s.worldgen, v -> s.worldgen = v)));
        form.add(new FormList.Labeled(label("biomes"), text("biomes", s.biomes, v -> s.biomes = v)));
        form.add(new FormList.Labeled(label("weight"), optionalInt(s.weight, v -> s.weight = v)));
        form.add(new FormList.Labeled(label("styles"), text("styles", s.styles, v -> s.styles = v)));

        form.add(new FormList.Header(Component.m_237115_("gate.gates.editor.section.mobs")));
        form.add(new FormList.Text(Component.m_237115_("gate.gates.editor.mobs.hint")));
        // One row per mob, in list order; each row writes into its own Mob object.
        for (Mob m : s.mobs) addMobRow(m);
        form.add(new FormList.Line(Component.m_237119_(), 0, List.of(
                Button.m_253074_(Component.m_237115_("gate.gates.editor.mobs.add"), b -> {
                    // Appends a default mob, rebuilds, then scrolls to the bottom so the new row
                    // is in view.
                    s.mobs.add(new Mob("minecraft:zombie", "10", "standard", "1"));
                    buildForm();
                    form.m_93410_(form.m_93518_());
                }).m_252987_(0, 0, 100, 20).m_253136_(),
                Button.m_253074_(Component.m_237115_("gate.gates.editor.mobs.add_catalog"), b -> {
                    // The catalog callback adds the mob while this screen is closed. Init then
                    // rebuilds from State and clamps this offset to the bottom, where the new row
                    // is.
                    reopenScroll = Double.MAX_VALUE; // re-bottom: rows were appended
                    f_96541_.m_91152_(new CatalogScreen(this, CatalogScreen.Kind.ENTITY, "",
                            v -> s.mobs.add(new Mob(v, "10", "standard", "1"))));
                }).m_252987_(0, 0, 100, 20).m_253136_()), 1.0f, 1.0f));

        // Clamped because the rebuilt list may be shorter, for example after a row is removed.
        form.m_93410_(Math.min(scroll, form.m_93518_()));
    }

    /**
     * Each callback closes over this mob object, so edits change only this row and removal drops
     * exactly this instance.
     */
    private void addMobRow(Mob m) {
        EditBox entity = new EditBox(f_96547_, 0, 0, 100, 20, Component.m_237115_("gate.gates.editor.mobs.entity"));
        entity.m_94199_(128);
        entity.m_94144_(m.entity);
        // Tints the entity id red when it does not parse as a resource location or is not a
        // registered entity type. The check runs from the callback on the box, not at build time.
        entity.m_94151_(v -> {
            m.entity = v;
            ResourceLocation id = ResourceLocation.m_135820_(v);
            entity.m_94202_(id != null && ForgeRegistries.ENTITY_TYPES.containsKey(id)
                    ? 0xE0E0E0 : 0xFF5555);
        });
        EditBox weight = optionalInt(m.weight, v -> m.weight = v);
        weight.m_257544_(net.minecraft.client.gui.components.Tooltip.m_257550_(
                Component.m_237115_("gate.gates.editor.mobs.weight")));
        CycleButton<String> category = cycle(CATEGORIES, m.category, v -> m.category = v,
                v -> Component.m_237115_("gate.gates.editor.mobs.category." + v));
        EditBox minWave = optionalInt(m.minWave, v -> m.minWave = v);
        minWave.m_257544_(net.minecraft.client.gui.components.Tooltip.m_257550_(
                Component.m_237115_("gate.gates.editor.mobs.min_wave")));
        Button remove = Button.m_253074_(Component.m_237113_("x").m_130940_(ChatFormatting.RED),
                b -> { s.mobs.remove(m); buildForm(); }).m_252987_(0, 0, 20, 20).m_253136_();
        Button pick = catalogButton(CatalogScreen.Kind.ENTITY, () -> m.entity, v -> m.entity = v);
        form.add(new FormList.Line(Component.m_237119_(), 0,
                List.of(entity, pick, weight, category, minWave, remove), 4.2f, 0.8f, 1.4f, 2.6f, 1.2f, 0.8f));
    }

    /**
     * Pairs a hex box with a swatch. The swatch gets a reference to the box's value getter rather
     * than the string, so it is not tied to the value at build time.
     */
    private void colorRow(String key, String value, java.util.function.Consumer<String> setter) {
        EditBox box = color(value, setter);
        form.add(new FormList.Line(label(key), 0.42f,
                List.of(box, new ColorSwatch(box::m_94155_)), 0.48f, 0.1f));
    }

    private void pickRow(String key, EditBox box, CatalogScreen.Kind kind,
                         java.util.function.Supplier<String> current,
                         java.util.function.Consumer<String> setter) {
        // The box takes 0.46 of the row and the catalog button 0.12, after the 0.42 label share.
        form.add(new FormList.Line(label(key), 0.42f,
                List.of(box, catalogButton(kind, current, setter)), 0.46f, 0.12f));
    }

    /**
     * Opens a catalog of the given kind with the current value preselected; the pick goes through
     * setter into State. The scroll offset is stored first because reopening this screen rebuilds
     * the form.
     */
    private Button catalogButton(CatalogScreen.Kind kind, java.util.function.Supplier<String> current,
                                 java.util.function.Consumer<String> setter) {
        Button b = Button.m_253074_(Component.m_237113_("☰"), btn -> {
            reopenScroll = form.m_93517_();
            f_96541_.m_91152_(new CatalogScreen(this, kind, current.get(), setter));
        }).m_252987_(0, 0, 20, 20).m_253136_();
        b.m_257544_(net.minecraft.client.gui.components.Tooltip.m_257550_(
                Component.m_237115_("gate.gates.catalog.open." + kind.name().toLowerCase(java.util.Locale.ROOT))));
        return b;
    }

    private static Component label(String key) {
        return Component.m_237115_("gate.gates.editor." + key);
    }

    /**
     * General text box with a 512-character limit; the tooltip key is built from hintKey, so
     * several rows can share one hint.
     */
    private EditBox text(String hintKey, String value, java.util.function.Consumer<String> setter) {
        EditBox box = new EditBox(f_96547_, 0, 0, 100, 20, Component.m_237119_());
        box.m_94199_(512);
        box.m_94144_(value);
        box.m_94151_(setter);
        box.m_257544_(net.minecraft.client.gui.components.Tooltip.m_257550_(
                Component.m_237115_("gate.gates.editor." + hintKey + ".tooltip")));
        return box;
    }

    /** Mid-edit friendly numeric box: tints red while non-numeric, validated at save. */
    private EditBox number(String value, java.util.function.Consumer<String> setter) {
        EditBox box = new EditBox(f_96547_, 0, 0, 100, 20, Component.m_237119_());
        box.m_94144_(value);
        box.m_94151_(v -> {
            setter.accept(v);
            box.m_94202_(isNumber(v) ? 0xE0E0E0 : 0xFF5555);
        });
        return box;
    }

    private EditBox optionalInt(String value, java.util.function.Consumer<String> setter) {
        EditBox box = new EditBox(f_96547_, 0, 0, 100, 20, Component.m_237119_());
        // Zero to six digits only: empty means "use the default", and the largest value is 999999,
        // so Integer.parseInt in toJson cannot overflow or see a sign.
        box.m_94153_(v -> v.matches("\\d{0,6}"));
        box.m_94144_(value);
        box.m_94151_(setter);
        return box;
    }

    private EditBox color(String value, java.util.function.Consumer<String> setter) {
        EditBox box = new EditBox(f_96547_, 0, 0, 100, 20, Component.m_237119_());
        // Nine characters: room for '#' plus eight more.
        box.m_94199_(9);
        box.m_94144_(value);
        box.m_94151_(v -> {
            setter.accept(v);
            box.m_94202_(GateCodecs.parseColor(v).result().isPresent() ? 0xE0E0E0 : 0xFF5555);
        });
        return box;
    }

    private CycleButton<String> cycle(List<String> values, String initial,
                                      java.util.function.Consumer<String> setter,
                                      java.util.function.Function<String, Component> display) {
        // An initial value not found in values is replaced by the first value.
        return CycleButton.m_168894_(display)
                .m_232502_(values)
                .m_168948_(values.contains(initial) ? initial : values.get(0))
                .m_168929_()
                .m_168936_(0, 0, 100, 20, Component.m_237119_(), (button, value) -> setter.accept(value));
    }

    private CycleButton<Boolean> toggle(boolean initial, java.util.function.Consumer<Boolean> setter) {
        return CycleButton.m_168916_(initial).m_168929_()
                .m_168936_(0, 0, 100, 20, Component.m_237119_(), (button, value) -> setter.accept(value));
    }

    private static boolean isNumber(String v) {
        // Accepts anything Double.parseDouble reads after trimming, so "1e3" and "NaN" count as
        // numbers.
        try { Double.parseDouble(v.trim()); return true; } catch (NumberFormatException ex) { return false; }
    }

    // ---- save / validate -----------------------------------------------------

    private JsonObject toJson() {
        JsonObject root = new JsonObject();
        // A blank display name falls back to the id, so "my_gate" with no display name is saved
        // under the name "my_gate".
        root.addProperty("name", s.display.isBlank() ? s.name : s.display);
        JsonObject visual = new JsonObject();
        visual.addProperty("model", s.model);
        putIfSet(visual, "texture", s.texture);
        putIfSet(visual, "glow_texture", s.glow);
        visual.addProperty("tint", s.tint.trim());
        visual.addProperty("exhausted_tint", s.exhaustedTint.trim());
        JsonObject portal = new JsonObject();
        portal.addProperty("style", s.portalStyle);
        portal.addProperty("color", s.portalColor.trim());
        portal.addProperty("idle", s.portalIdle);
        visual.add("portal", portal);
        putIfSet(visual, "particle", s.particle);
        // A non-numeric rate is left out rather than failing the save.
        if (isNumber(s.particleRate)) visual.addProperty("particle_rate", Float.parseFloat(s.particleRate.trim()));
        root.add("visual", visual);

        JsonObject sounds = new JsonObject();
        putIfSet(sounds, "ambient", s.ambient);
        putIfSet(sounds, "open", s.open);
        putIfSet(sounds, "bang", s.bang);
        root.add("sounds", sounds);

        JsonObject waves = new JsonObject();
        if (!s.waves.isBlank()) waves.addProperty("per_session", Integer.parseInt(s.waves));
        if (!s.stages.isBlank()) waves.addProperty("stages", Integer.parseInt(s.stages));
        JsonArray cds = new JsonArray();
        // Entries that are not integers are dropped silently: "20, x, 40" gives [20, 40]. An empty
        // result writes no stage_cooldowns key.
        for (String c : split(s.cooldowns)) try { cds.add(Integer.parseInt(c)); } catch (NumberFormatException ignored) { }
        if (!cds.isEmpty()) waves.add("stage_cooldowns", cds);
        if (isNumber(s.dpMultiplier)) waves.addProperty("dp_multiplier", Double.parseDouble(s.dpMultiplier.trim()));
        if (isNumber(s.bonusDp)) waves.addProperty("bonus_dp", Double.parseDouble(s.bonusDp.trim()));
        if (!s.difficulty.equals("auto")) waves.addProperty("difficulty", s.difficulty);
        root.add("waves", waves);

        JsonArray mobs = new JsonArray();
        for (Mob m : s.mobs) {
            // Rows with a blank entity are skipped, so an unfinished row does not block saving.
            if (m.entity.isBlank()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("entity", m.entity.trim());
            // Blank weight defaults to 10 and blank min_wave to 1, the same values new rows start
            // with.
            o.addProperty("weight", m.weight.isBlank() ? 10 : Integer.parseInt(m.weight));
            o.addProperty("category", m.category);
            o.addProperty("min_wave", m.minWave.isBlank() ? 1 : Integer.parseInt(m.minWave));
            mobs.add(o);
        }
        root.add("mobs", mobs);

        JsonArray mods = new JsonArray();
        split(s.modifiers).forEach(mods::add);
        if (!mods.isEmpty()) root.add("modifiers", mods);
        putIfSet(root, "rewards", s.rewards);
        putIfSet(root, "session_rewards", s.sessionRewards);

        JsonObject worldgen = new JsonObject();
        worldgen.addProperty("enabled", s.worldgen);
        JsonArray biomes = new JsonArray();
        split(s.biomes).forEach(biomes::add);
        // Biomes are always written, even as an empty array; styles and modifiers are written only
        // when non-empty.
        worldgen.add("biomes", biomes);
        worldgen.addProperty("weight", s.weight.isBlank() ? 10 : Integer.parseInt(s.weight));
        putIfSet(worldgen, "platform", s.platform);
        JsonArray styles = new JsonArray();
        split(s.styles).forEach(styles::add);
        if (!styles.isEmpty()) worldgen.add("styles", styles);
        root.add("worldgen", worldgen);
        root.addProperty("craftable", s.craftable);
        root.addProperty("boss_bar", s.bossBar);
        return root;
    }

    /**
     * Skips null or blank values and trims the rest.
     */
    private static void putIfSet(JsonObject o, String key, String value) {
        if (value != null && !value.isBlank()) o.addProperty(key, value.trim());
    }

    /**
     * Splits on commas, trims, and drops empty pieces: "a, ,b," gives ["a", "b"], and "" gives an
     * empty list.
     */
    private static List<String> split(String csv) {
        return Arrays.stream(csv.split(","))
                .map(String::trim).filter(v -> !v.isEmpty()).toList();
    }

    /** Runs the codec locally; returns the parsed gate or sets {@link #status}. */
    @Nullable
    private GateType parse() {
        JsonObject json;
        // Any runtime exception from building the JSON becomes a red status message instead of
        // reaching the screen.
        try { json = toJson(); } catch (RuntimeException ex) {
            status = Component.m_237113_(ex.getMessage()).m_130940_(ChatFormatting.RED);
            return null;
        }
        DataResult<GateType> result = GateType.CODEC.parse(JsonOps.INSTANCE, json);
        if (result.error().isPresent()) {
            status = Component.m_237113_(result.error().get().message()).m_130940_(ChatFormatting.RED);
            return null;
        }
        // The entity check runs only after the codec passes. A codec error is reported first, and
        // the first unknown entity stops the loop.
        for (Mob m : s.mobs) {
            ResourceLocation id = ResourceLocation.m_135820_(m.entity.trim());
            if (!m.entity.isBlank() && (id == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id))) {
                status = Component.m_237110_("gate.gates.editor.unknown_entity", m.entity)
                        .m_130940_(ChatFormatting.RED);
                return null;
            }
        }
        return result.result().orElse(null);
    }

    /**
     * Shows a success message only when parsing passes; otherwise parse has already set the error
     * status.
     */
    private void validate() {
        if (parse() != null) {
            status = Component.m_237115_("gate.gates.editor.valid").m_130940_(ChatFormatting.GREEN);
        }
    }

    private void save() {
        // The name is checked before parsing, so a bad id is reported even when the rest of the
        // form is valid.
        if (!CustomGateStorage.isValidName(s.name)) {
            status = Component.m_237115_("gate.gates.editor.bad_name").m_130940_(ChatFormatting.RED);
            return;
        }
        if (parse() == null) return;
        // toJson is rebuilt here rather than reused from parse; nothing changes State in between,
        // so it gives the same JSON that was checked. The screen returns to the parent right after
        // sending.
        GatesNetwork.sendToServer(new CustomGatePacket(CustomGatePacket.Op.SAVE, s.name, toJson().toString()));
        f_96541_.m_91152_(parent);
    }

    /** Advances the live-preview spin and re-parses the form periodically. */
    @Override
    public void m_86600_() {
        // age advances every tick so the preview keeps spinning even when no re-parse happens.
        age += 1;
        // Re-parses only on every tenth tick (for example ticks 10, 20, 30), which limits how
        // often the codec runs while typing.
        if (++previewTicks < 10) return;
        previewTicks = 0;
        try {
            GateType.CODEC.parse(JsonOps.INSTANCE, toJson())
                    .result().ifPresent(t -> preview = t);
        } catch (RuntimeException ignored) {
            // mid-edit forms are routinely invalid; the preview keeps the last good gate
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        // Title, with " — custom:" and the id appended when editing an existing gate.
        g.m_280653_(this.f_96547_, this.f_96539_.m_6881_()
                .m_130946_(existing ? " — custom:" + s.name : ""), this.f_96543_ / 2, 9, 0xFFD27F);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        // Status sits at height-44, between the form's bottom edge (height-56) and the buttons
        // (height-26).
        g.m_280653_(this.f_96547_, this.status, this.f_96543_ / 2, this.f_96544_ - 44, 0xFFFFFF);

        // live preview with the codec-parsed form, right of the form column
        if (this.f_96543_ >= 560) {
            int left = formWidth() + 20;
            int right = this.f_96543_ - 10;
            int top = 26, bottom = this.f_96544_ - 56;
            // A black panel at half opacity behind the preview.
            g.m_280509_(left, top, right, bottom, 0x80000000);
            // Pixels per block, so the panel holds 4.2 blocks across and 3.8 down. A 400×300 panel
            // gives min(95.2, 78.9) = 78.9.
            float size = Math.min((right - left) / 4.2f, (bottom - top) / 3.8f);
            GatePreview.render(g, preview, (left + right) / 2, (top + bottom) / 2, size, age + partialTick, false);
            g.m_280653_(this.f_96547_, Component.m_237115_("gate.gates.editor.preview"),
                    (left + right) / 2, bottom - 12, 0x808080);
        }
    }

    @Override
    public void m_7379_() {
        // Cancel only returns to the parent; nothing is sent, and the edits held in State are
        // dropped with the screen.
        f_96541_.m_91152_(parent);
    }

    /** Mutable form state, carried across rebuilds. */
    static final class State {
        String name = "", display = "";
        String model = org.galvono.gates.gate.GateVisual.DEFAULT_MODEL.toString();
        String texture = "", glow = "", tint = "#FFFFFF", exhaustedTint = "#5A5A5A";
        String portalStyle = "swirl", portalColor = "#9F5FFF";
        boolean portalIdle;
        String particle = "minecraft:portal", particleRate = "0.3";
        String waves = "", stages = "", cooldowns = "", dpMultiplier = "1.0", bonusDp = "0";
        String difficulty = "auto", bossBar = "purple", rewards = "", sessionRewards = "";
        boolean craftable = true;
        boolean worldgen;
        String biomes = "", weight = "10", platform = "", styles = "";
        String modifiers = "", ambient = "", open = "", bang = "";
        /**
         * Final so the mob rows and catalog callbacks always add to the same list.
         */
        final List<Mob> mobs = new java.util.ArrayList<>();
    }

    /**
     * One mob row, held as text like State; rows are identified by object identity, not by
     * content.
     */
    static final class Mob {
        String entity, weight, category, minWave;

        Mob(String entity, String weight, String category, String minWave) {
            this.entity = entity;
            this.weight = weight;
            this.category = category;
            this.minWave = minWave;
        }
    }
}

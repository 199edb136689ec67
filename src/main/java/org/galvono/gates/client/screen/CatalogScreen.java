/*
 * Builds a sorted snapshot of one registry (entities, particles or sounds) when constructed, then
 * narrows it to the entries that contain every whitespace-separated search token and shows them in
 * a scrolling list. Selecting a row stores it in `selected`, refocuses the list, enables the use
 * button and, for sounds, plays the sound. Accepting passes the entry's value to the callback and
 * returns to the parent screen. The right-hand panel draws a preview of the selection, caching
 * entity prototypes in a bounded LRU map and particle frame lists in a plain map. `collect` runs
 * in the constructor so that `all` is filled before `m_7856_` filters it and preselects from it.
 */
package org.galvono.gates.client.screen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.commands.arguments.ParticleArgument;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.wave.ModdedMobs;

/**
 * Searchable registry browser for the gate editor: pick an entity, particle or sound instead of
 * typing an id from memory. Entries carry their owning mod and show a preview (a scaled live mob,
 * the particle's sprite, or an audition of the sound) plus, for entities, their stats and rank.
 * A single click selects an entry; double-click or USE accepts it.
 */
public class CatalogScreen extends Screen {

    /**
     * Chooses which registry `collect` reads and which preview the right-hand panel draws.
     */
    public enum Kind {ENTITY, PARTICLE, SOUND}

    /** Fixed particle-option templates for particle types that need options. */
    private static final Map<String, String> PARTICLE_TEMPLATES = Map.of(
            "minecraft:dust", "minecraft:dust 1.0 0.3 0.3 1.0",
            "minecraft:dust_color_transition", "minecraft:dust_color_transition 1.0 0.3 0.3 1.0 0.3 0.3 1.0",
            "minecraft:block", "minecraft:block minecraft:stone",
            "minecraft:block_marker", "minecraft:block_marker minecraft:barrier",
            "minecraft:falling_dust", "minecraft:falling_dust minecraft:sand",
            "minecraft:item", "minecraft:item minecraft:diamond",
            "minecraft:sculk_charge", "minecraft:sculk_charge 0.0",
            "minecraft:shriek", "minecraft:shriek 0");

    private final Screen parent;
    private final Kind kind;
    private final Consumer<String> onPick;
    /**
     * A null current value becomes the empty string. It is only compared against entry values and
     * ids to preselect an exact match.
     */
    private final String current;

    // --- registry snapshot + derived per-entry data ----------------------------------------

    private record CatalogEntry(ResourceLocation id, String value, Component name, String mod, String search,
                                 ItemStack icon) {}

    /**
     * Filled and sorted once by `collect` and never changed afterwards; each search filters a view
     * of it.
     */
    private final List<CatalogEntry> all = new ArrayList<>();

    // --- widgets + state --------------------------------------------------------------------

    private EditBox search;
    private EntryList list;
    private Button useButton;
    @Nullable private CatalogEntry selected;
    /**
     * Goes up by one per `m_86600_` call and sets the particle animation frame: with 4 frames, an
     * age of 10 gives (int)(10/3) % 4 = 3.
     */
    private float age;

    /** Bounded LRU cache of entity prototypes used for previews; failures are cached as empty. */
    private final Map<ResourceLocation, Optional<LivingEntity>> entityCache =
            new LinkedHashMap<>(16, 0.75f, true) {
                // Passing true to the map makes it keep access order, so each `computeIfAbsent`
                // hit moves an id to the young end and the least recently previewed mob is dropped
                // first.
                @Override
                protected boolean removeEldestEntry(Map.Entry<ResourceLocation, Optional<LivingEntity>> eldest) {
                    // Evicts once a 25th prototype is inserted, which holds the cache at 24
                    // entries.
                    return size() > 24;
                }
            };
    /**
     * Unbounded but filled only for particles the user actually selects. Empty lists are stored
     * too, so missing metadata is not read again.
     */
    private final Map<ResourceLocation, List<ResourceLocation>> particleFrames = new HashMap<>();
    /**
     * The single audition started by `play`. It is stopped before the next one starts and when the
     * screen closes.
     */
    @Nullable private SoundInstance playing;

    public CatalogScreen(Screen parent, Kind kind, String current, Consumer<String> onPick) {
        // The title key follows the kind, e.g. ENTITY gives "gate.gates.catalog.title.entity".
        super(Component.m_237115_("gate.gates.catalog.title." + kind.name().toLowerCase(Locale.ROOT)));
        this.parent = parent;
        this.kind = kind;
        this.current = current == null ? "" : current.trim();
        this.onPick = onPick;
        collect();
    }

    private void collect() {
        switch (kind) {
            case ENTITY -> {
                for (var e : ForgeRegistries.ENTITY_TYPES.getEntries()) {
                    EntityType<?> type = e.getValue();
                    ResourceLocation id = e.getKey().m_135782_();
                    if (!DefaultAttributes.m_22301_(type) || type == EntityType.f_20532_
                            || type == EntityType.f_20529_) continue; // only types with default attributes, minus players and armor stands
                    // A type without a spawn egg gets an empty stack, and its row then draws text
                    // from the left edge with no icon.
                    var egg = ForgeSpawnEggItem.fromEntityType(type);
                    add(id, id.toString(), type.m_20676_(),
                            egg != null ? new ItemStack(egg) : ItemStack.f_41583_);
                }
            }
            case PARTICLE -> {
                for (ResourceLocation id : ForgeRegistries.PARTICLE_TYPES.getKeys()) {
                    String value = particleValue(id);
                    // A null value means the particle could not be given a usable value, so it is
                    // left out of the catalog entirely.
                    if (value != null) add(id, value, Component.m_237113_(id.m_135815_()), ItemStack.f_41583_);
                }
            }
            case SOUND -> {
                for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.getKeys()) {
                    add(id, id.toString(), Component.m_237113_(id.m_135815_()), ItemStack.f_41583_);
                }
            }
        }
        // Vanilla first, then by id — stable browsing order.
        all.sort(Comparator.<CatalogEntry, Boolean>comparing(e -> !e.id().m_135827_().equals("minecraft"))
                .thenComparing(e -> e.id().toString()));
    }

    private void add(ResourceLocation id, String value, Component name, ItemStack icon) {
        // Shows the mod's display name when a loaded mod container owns the namespace; otherwise
        // the raw namespace is shown.
        String mod = ModList.get().getModContainerById(id.m_135827_())
                .map(c -> c.getModInfo().getDisplayName()).orElse(id.m_135827_());
        // Id, display name and mod are lowercased into one string, so a token can match any of the
        // three as a substring.
        String search = (id + " " + name.getString() + " " + mod).toLowerCase(Locale.ROOT);
        all.add(new CatalogEntry(id, value, name, mod, search, icon));
    }

    /** A usable particle value: types with options get fixed templates, simple types their bare
     *  id, and anything else is round-tripped through the command parser so only accepted values
     *  are offered. */
    @Nullable
    private static String particleValue(ResourceLocation id) {
        // Templates are checked first because those types cannot be written as a bare id.
        String template = PARTICLE_TEMPLATES.get(id.toString());
        if (template != null) return template;
        var type = ForgeRegistries.PARTICLE_TYPES.getValue(id);
        if (type instanceof SimpleParticleType) return id.toString();
        // Parsing the bare id is the test: if the parser accepts it, the id is offered; if it
        // throws, the type is dropped.
        try {
            ParticleArgument.m_247456_(new StringReader(id.toString()),
                    BuiltInRegistries.f_257034_.m_255303_());
            return id.toString();
        } catch (Exception ignored) {
            return null;
        }
    }

    // --- layout -----------------------------------------------------------------------------

    @Override
    protected void m_7856_() {
        // The list is capped at 260 pixels or half the screen minus 10, e.g. a 400-wide screen
        // gives min(260, 190) = 190.
        int listWidth = Math.min(260, this.f_96543_ / 2 - 10);
        this.search = new EditBox(this.f_96547_, 10, 22, listWidth, 18,
                Component.m_237115_("gate.gates.catalog.search"));
        this.search.m_257771_(Component.m_237115_("gate.gates.catalog.search").m_130940_(ChatFormatting.DARK_GRAY));
        // Every edit of the search text filters the list again at once.
        this.search.m_94151_(v -> refresh());
        this.m_142416_(search);

        // The height leaves 44 pixels above for the title and search box and 32 below for the
        // buttons and count line.
        this.list = new EntryList(this.f_96541_, 10, 44, listWidth, this.f_96544_ - 44 - 32);
        this.m_142416_(list);

        // The use button is kept in a field so `updateButtons` can enable it only while something
        // is selected.
        this.useButton = this.m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.catalog.use"),
                        b -> pick())
                .m_252987_(this.f_96543_ / 2 - 104, this.f_96544_ - 26, 100, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 + 4, this.f_96544_ - 26, 100, 20).m_253136_());

        // The list must have rows before preselection, because `select` calls `list.focus`, which
        // can only find a row that is already shown.
        refresh();
        // `selected` is a field, so a selection that already exists when `m_7856_` runs again is
        // kept instead of being replaced by the preselect.
        if (selected == null) {
            // Preselect the current value when it is an exact match.
            all.stream().filter(e -> e.value().equals(current) || e.id().toString().equals(current))
                    .findFirst().ifPresent(this::select);
        }
        this.m_264313_(search);
    }

    private void refresh() {
        // Without a search box the token array is empty and every entry passes. Blank text splits
        // into one empty token, which the filter skips.
        String[] tokens = search == null ? new String[0]
                : search.m_94155_().toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<CatalogEntry> shown = all.stream().filter(e -> {
            // Every non-empty token must appear: "zom mine" matches an entry whose search string
            // contains both "zom" and "mine".
            for (String t : tokens) if (!t.isEmpty() && !e.search().contains(t)) return false;
            return true;
        }).toList();
        // Rebuilds the rows and scrolls back to the top. If the current selection is still among
        // the rows, it is highlighted again.
        list.show(shown);
        updateButtons();
    }

    /**
     * A selection stays in place even when a later filter hides its row, so the preview and use
     * button keep working.
     */
    private void select(CatalogEntry e) {
        this.selected = e;
        list.focus(e);
        updateButtons();
        // A sound plays on every selection, including the preselect in `m_7856_` and the first
        // click of a double-click.
        if (kind == Kind.SOUND) play(e.id());
    }

    private void updateButtons() {
        // `useButton` is null until `m_7856_` has built the buttons.
        if (useButton != null) useButton.f_93623_ = selected != null;
    }

    private void pick() {
        // Does nothing without a selection. Otherwise it hands over the stored value, which for
        // particles may be a full template and not the bare id.
        if (selected == null) return;
        onPick.accept(selected.value());
        this.m_7379_();
    }

    @Override
    public void m_7379_() {
        // A sound that is still playing is stopped before the parent screen comes back.
        if (playing != null) this.f_96541_.m_91106_().m_120399_(playing);
        this.f_96541_.m_91152_(parent);
    }

    @Override
    public void m_86600_() {
        age++;
    }

    // --- rendering --------------------------------------------------------------------------

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
        g.m_280430_(this.f_96547_, Component.m_237110_("gate.gates.catalog.count",
                        list.m_6702_().size(), all.size()),
                10, this.f_96544_ - 20, 0x808080);

        // The preview panel runs from 16 pixels right of the list to 12 pixels from the screen
        // edge.
        int left = list.getRight() + 16;
        int right = this.f_96543_ - 12;
        int top = 30;
        int bottom = this.f_96544_ - 36;
        g.m_280509_(left - 4, top - 4, right + 4, bottom + 4, 0x90000000);
        if (selected == null) {
            g.m_280653_(this.f_96547_, Component.m_237115_("gate.gates.catalog.hint"),
                    (left + right) / 2, (top + bottom) / 2, 0x808080);
            // With no selection only the hint is drawn, and none of the preview code runs.
            return;
        }
        CatalogEntry e = selected;
        g.m_280430_(this.f_96547_, e.name(), left, top, 0xFFFFFF);
        g.m_280430_(this.f_96547_, Component.m_237113_(e.id().toString()).m_130940_(ChatFormatting.GRAY), left, top + 11, 0xAAAAAA);
        g.m_280430_(this.f_96547_, Component.m_237113_(e.mod()).m_130944_(ChatFormatting.BLUE, ChatFormatting.ITALIC), left, top + 22, 0x5555FF);
        int previewTop = top + 36;
        switch (kind) {
            // Entities leave 40 pixels under the preview for the two stat lines; particles leave
            // 24 for the template note.
            case ENTITY -> renderEntity(g, e, left, previewTop, right, bottom - 40, mouseX, mouseY);
            case PARTICLE -> renderParticle(g, e, left, previewTop, right, bottom - 24);
            case SOUND -> {
                g.m_280653_(this.f_96547_, Component.m_237115_("gate.gates.catalog.sound_hint"),
                        (left + right) / 2, (previewTop + bottom) / 2, 0xAAAAAA);
            }
        }
        // The template note only appears for particles whose value differs from their id, i.e.
        // those given a fixed template.
        if (kind == Kind.PARTICLE && !e.value().equals(e.id().toString())) {
            g.m_280554_(this.f_96547_, Component.m_237110_("gate.gates.catalog.particle_template", e.value())
                            .m_130940_(ChatFormatting.GRAY),
                    left, bottom - 18, right - left, 0xAAAAAA);
        }
    }

    private void renderEntity(GuiGraphics g, CatalogEntry e, int left, int top, int right, int bottom,
                              int mouseX, int mouseY) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(e.id());
        // One prototype is made per id in the client level. A missing type, no level or a throwing
        // constructor is stored as empty, so it is not tried again.
        var living = entityCache.computeIfAbsent(e.id(), id -> {
            try {
                if (type == null || f_96541_.f_91073_ == null) return Optional.<LivingEntity>empty();
                var spawned = type.m_20615_(f_96541_.f_91073_);
                return spawned instanceof LivingEntity l ? Optional.<LivingEntity>of(l) : Optional.empty();
            } catch (Throwable ignored) {
                return Optional.<LivingEntity>empty();
            }
        });
        int cx = (left + right) / 2;
        if (living.isPresent()) {
            LivingEntity mob = living.get();
            // The larger of height and 1.2 times width decides the fit. Scale is clamped to 4..80:
            // a 100-pixel box and a 1.95-high, 0.6-wide mob give 80 / 1.95, about 41.
            float size = Math.max(mob.m_20206_(), mob.m_20205_() * 1.2f);
            // A size floor of 0.3 keeps very small mobs from reaching huge scales before the 80
            // cap applies.
            int scale = (int) Math.max(4, Math.min(80, (bottom - top) * 0.8f / Math.max(0.3f, size)));
            try {
                // The two offsets run from the cursor to the mob's feet column and to a point 0.7
                // of its scaled height above the feet.
                InventoryScreen.m_274545_(g, cx, bottom - 6, scale,
                        cx - mouseX, bottom - 6 - scale * mob.m_20206_() * 0.7f - mouseY, mob);
            } catch (Throwable ex) {
                entityCache.put(e.id(), Optional.empty()); // a mob that failed to render is not tried again
            }
        } else {
            g.m_280653_(this.f_96547_, Component.m_237115_("gate.gates.catalog.no_preview"),
                    cx, (top + bottom) / 2, 0x808080);
        }
        // Health, budget cost and rank of the entity.
        if (type != null) {
            // Stats are read from the registry type, so they show even when no preview could be
            // built.
            double dp = DpRegistry.entity(type);
            double hp = DpRegistry.maxHealth(type);
            int y = bottom + 6;
            g.m_280430_(this.f_96547_, Component.m_237110_("gate.gates.catalog.entity_stats",
                    GateBlockEntity.fmt(hp), GateBlockEntity.fmt(dp)), left, y, 0xE0E0E0);
            ModdedMobs.Rank rank = ModdedMobs.rank(type);
            g.m_280554_(this.f_96547_, Component.m_237110_("gate.gates.catalog.entity_rank",
                            Component.m_237115_("gate.gates.catalog.rank." + rank.category()),
                            rank.minWave()),
                    left, y + 11, right - left, 0xAAAAAA);
        }
    }

    private void renderParticle(GuiGraphics g, CatalogEntry e, int left, int top, int right, int bottom) {
        // Frames are read from resources once per particle and then reused on every frame drawn.
        List<ResourceLocation> frames = particleFrames.computeIfAbsent(e.id(), this::loadParticleFrames);
        int cx = (left + right) / 2;
        int cy = (top + bottom) / 2;
        if (frames.isEmpty()) {
            g.m_280653_(this.f_96547_, Component.m_237115_("gate.gates.catalog.no_preview"), cx, cy, 0x808080);
            return;
        }
        var texture = this.f_96541_.m_91097_().m_118506_(TextureAtlas.f_118260_);
        if (texture instanceof TextureAtlas atlas) {
            // The frame advances every third age step and wraps around the list length.
            TextureAtlasSprite sprite = atlas.m_118316_(frames.get((int) (age / 3f) % frames.size()));
            // The square is at most 96 pixels and 10 smaller than the panel's shorter side, with a
            // 2-pixel dark border drawn around it.
            int size = Math.min(96, Math.min(right - left, bottom - top) - 10);
            g.m_280509_(cx - size / 2 - 2, cy - size / 2 - 2, cx + size / 2 + 2, cy + size / 2 + 2, 0xFF202020);
            g.m_280159_(cx - size / 2, cy - size / 2, 0, size, size, sprite);
        }
    }

    /** Raw particle metadata: the textures list holds the particle's sprite frames, which the
     *  preview cycles through with the screen's age. */
    private List<ResourceLocation> loadParticleFrames(ResourceLocation id) {
        List<ResourceLocation> out = new ArrayList<>();
        // Metadata is looked up at namespace:particles/<path>.json, e.g. a particle
        // "minecraft:flame" reads particles/flame.json in the "minecraft" namespace.
        var res = f_96541_.m_91098_().m_213713_(
                new ResourceLocation(id.m_135827_(), "particles/" + id.m_135815_() + ".json"));
        // With no such resource the list stays empty, and `renderParticle` shows the no-preview
        // note.
        if (res.isEmpty()) return out;
        try (var r = res.get().m_215508_()) {
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            if (json.has("textures")) {
                // Each entry in the textures array is read as a string and turned into a location;
                // entries read before a failure stay in the list.
                for (JsonElement t : json.getAsJsonArray("textures")) out.add(new ResourceLocation(t.getAsString()));
            }
        } catch (Exception ignored) {
            // Broken pack metadata — falls through to the no-preview note.
        }
        return out;
    }

    private void play(ResourceLocation id) {
        var event = ForgeRegistries.SOUND_EVENTS.getValue(id);
        if (event == null) return;
        // Only one audition plays at a time: the previous one is stopped before the new one
        // starts.
        if (playing != null) f_96541_.m_91106_().m_120399_(playing);
        playing = SimpleSoundInstance.m_119755_(event, 1.0f, 0.8f);
        f_96541_.m_91106_().m_120367_(playing);
    }

    // --- entry list -------------------------------------------------------------------------

    private class EntryList extends ObjectSelectionList<EntryList.Row> {
        EntryList(Minecraft mc, int left, int top, int width, int height) {
            // Every row is 20 pixels high, enough for the 16-pixel item icon and two lines of
            // text.
            super(mc, width, height, top, top + height, 20);
            m_93507_(left);
            m_93488_(false);
            m_93496_(false);
        }

        void show(List<CatalogEntry> entries) {
            m_93516_();
            for (CatalogEntry e : entries) m_7085_(new Row(e));
            // Scrolls to the top after each rebuild so a shorter filtered list is not left
            // scrolled past its end.
            m_93410_(0);
            if (selected != null) focus(selected);
        }

        void focus(CatalogEntry e) {
            for (Row r : m_6702_()) {
                // Rows are matched by identity; this works because every row wraps an entry taken
                // from the same `all` list.
                if (r.entry == e) {
                    m_6987_(r);
                    m_93494_(r);
                    return;
                }
            }
        }

        @Override public int m_5759_() {return this.f_93388_ - 12;}

        @Override protected int m_5756_() {return this.f_93392_ - 6;}

        @Override
        public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // A translucent dark backdrop is drawn behind the list's bounds before the rows.
            g.m_280509_(f_93393_, f_93390_, f_93392_, f_93391_, 0x90000000);
            super.m_88315_(g, mouseX, mouseY, partialTick);
        }

        class Row extends ObjectSelectionList.Entry<Row> {
            final CatalogEntry entry;
            private long lastClick;
            Row(CatalogEntry entry) {this.entry = entry;}

            @Override
            public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                                int mouseX, int mouseY, boolean hovered, float partial) {
                int x = left + 2;
                // An icon moves the text 20 pixels right, and both text lines are trimmed to the
                // width left over.
                if (!entry.icon().m_41619_()) {
                    g.m_280480_(entry.icon(), x, top + 1);
                    x += 20;
                }
                g.m_280488_(f_96547_, f_96547_.m_92834_(entry.name().getString(), width - (x - left) - 4), x, top + 2, 0xFFFFFF);
                // Vanilla entries show only the path on the second line; entries from any other
                // namespace show the full id.
                g.m_280488_(f_96547_, f_96547_.m_92834_(entry.id().m_135827_().equals("minecraft")
                        ? entry.id().m_135815_() : entry.id().toString(), width - (x - left) - 4), x, top + 11, 0x808080);
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // This counts as a double click only when the row was already selected and its
                // previous click was under 300 ms apart. The first click on a new row only selects
                // it.
                boolean twice = now() - lastClick < 300 && selected == entry;
                // The time is recorded on every click, so the 300 ms window always counts from the
                // previous click on this row.
                lastClick = now();
                select(entry);
                if (twice) pick();
                return true;
            }

            @Override
            public net.minecraft.network.chat.Component m_142172_() {return entry.name();}
        }
    }

    /**
     * The clock the double-click window is measured against.
     */
    private static long now() {return Util.m_137550_();}
}

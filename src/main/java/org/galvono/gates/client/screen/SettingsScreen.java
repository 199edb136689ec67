/*
 * Shows gate settings sent from the server as an NBT compound and lets the player edit them: a
 * list of config entries, plus per-id DP values for each registry category. The tab buttons switch
 * between the config form and each category. buildRows refills the FormList whenever the tab or
 * the search text changes. Edits are held in two pending maps, separate from the row data, until
 * Save sends them in an APPLY SettingsPacket. Reload sends a RELOAD packet, and Cancel or Save
 * returns to the parent screen.
 */
package org.galvono.gates.client.screen;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.network.GatesNetwork;
import org.galvono.gates.network.SettingsPacket;

public class SettingsScreen extends Screen {

    private final Screen parent;
    /**
     * Config rows in the order the server listed them; buildRows emits a header whenever the
     * section prefix changes, so rows of one section must be adjacent to get a single header.
     */
    private final List<ConfigRow> config = new ArrayList<>();
    /**
     * DP rows per tab; rows created by the Add button are appended here, so they stay while this
     * screen instance lives, across tab switches and searches.
     */
    private final Map<Tab, List<DpRow>> dp = new EnumMap<>(Tab.class);

    /**
     * Pending config values by key; edit removes an entry typed back to the server value, so only
     * real changes stay here.
     */
    private final Map<String, String> configEdits = new LinkedHashMap<>();
    // Keyed by "section|id"; an empty Optional means the value is reset to its default.
    private final Map<String, Optional<Double>> dpEdits = new LinkedHashMap<>();

    /**
     * tab and query are fields rather than widget state, so they survive rebuildWidgetsKeepSearch,
     * which clears and recreates every widget.
     */
    private Tab tab = Tab.CONFIG;
    private FormList form;
    private EditBox search;
    private String query = "";

    public SettingsScreen(@Nullable Screen parent, CompoundTag data) {
        super(Component.m_237115_("gate.gates.settings.title"));
        // A SettingsScreen passed as parent is replaced by its own parent, so closing skips past
        // the older settings screen instead of stacking them.
        this.parent = parent instanceof SettingsScreen s ? s.parent : parent;
        // List reads ask for compound elements (type 10) for entries and string elements (type 8)
        // for options.
        for (Tag t : data.m_128437_("Config", 10)) {
            CompoundTag c = (CompoundTag) t;
            List<String> options = new ArrayList<>();
            for (Tag o : c.m_128437_("Options", 8)) options.add(o.m_7916_());
            config.add(new ConfigRow(c.m_128461_("Key"), c.m_128461_("Kind"), c.m_128461_("Value"),
                    c.m_128461_("Comment"), options));
        }
        CompoundTag dpTag = data.m_128469_("Dp");
        for (Tab t : Tab.values()) {
            // CONFIG has no section, so it gets no DP list and dp holds no entry for it.
            if (t.section == null) continue;
            List<DpRow> rows = new ArrayList<>();
            // A section absent from the payload yields an empty list, so the tab still opens with
            // no rows.
            ListTag list = dpTag.m_128437_(t.section, 10);
            for (Tag e : list) {
                CompoundTag c = (CompoundTag) e;
                rows.add(new DpRow(c.m_128461_("Id"), c.m_128459_("Value"), c.m_128459_("Default"),
                        c.m_128471_("Explicit")));
            }
            dp.put(t, rows);
        }
    }

    @Override
    protected void m_7856_() {
        // Tabs share the width minus a 20 px margin, capped at 100 each. With a width of 400: (380
        // / 6) - 2 = 61, and x starts at (400 - 63 * 6) / 2 = 11, centring the row.
        int tabWidth = Math.min(100, (f_96543_ - 20) / Tab.values().length - 2);
        int x = (f_96543_ - (tabWidth + 2) * Tab.values().length) / 2;
        for (Tab t : Tab.values()) {
            Button b = Button.m_253074_(Component.m_237115_("gate.gates.settings.tab." + t.name().toLowerCase(Locale.ROOT)),
                    btn -> {
                        tab = t;
                        rebuildWidgetsKeepSearch();
                    }).m_252987_(x, 24, tabWidth, 20).m_253136_();
            // The current tab's button is inactive, which both marks it and prevents a pointless
            // rebuild.
            b.f_93623_ = t != tab;
            m_142416_(b);
            x += tabWidth + 2;
        }

        int formWidth = Math.min(520, f_96543_ - 20);
        search = new EditBox(f_96547_, (f_96543_ - formWidth) / 2, 48, formWidth, 18,
                Component.m_237115_("gate.gates.settings.search"));
        search.m_257771_(Component.m_237115_("gate.gates.settings.search").m_130940_(ChatFormatting.DARK_GRAY));
        // The saved query is set before the responder is attached, so restoring the text cannot
        // run buildRows while form is not yet created.
        search.m_94144_(query);
        search.m_94151_(v -> {
            query = v;
            buildRows();
        });
        m_142416_(search);

        // The list starts below the search box at y 70 and stops 34 px above the bottom, leaving
        // room for the Save, Reload and Cancel row.
        form = new FormList(f_96541_, (f_96543_ - formWidth) / 2, 70, formWidth, f_96544_ - 70 - 34, formWidth - 14);
        m_142416_(form);
        // Runs only after form exists, because buildRows writes into it.
        buildRows();

        int y = f_96544_ - 26;
        m_142416_(Button.m_253074_(
                Component.m_237115_("gate.gates.settings.save").m_130940_(ChatFormatting.GREEN),
                b -> save()).m_252987_(f_96543_ / 2 - 154, y, 100, 20).m_253136_());
        // Reload leaves both pending maps untouched, so unsaved edits survive it.
        m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.settings.reload"),
                        b -> GatesNetwork.sendToServer(new SettingsPacket(SettingsPacket.Op.RELOAD, new CompoundTag())))
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("gate.gates.settings.reload.tooltip")))
                .m_252987_(f_96543_ / 2 - 50, y, 100, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 + 54, y, 100, 20).m_253136_());
    }

    /**
     * Because edits live in the maps and configWidget and addDpRow read them back, recreating the
     * widgets keeps typed values as well as the tab and the search text.
     */
    private void rebuildWidgetsKeepSearch() {
        m_169413_();
        m_7856_();
    }

    private void buildRows() {
        form.clear();
        // Both tabs match the trimmed, lower-cased query as a substring; an empty query shows
        // every row.
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (tab == Tab.CONFIG) {
            String section = "";
            for (ConfigRow row : config) {
                if (!q.isEmpty() && !row.key().toLowerCase(Locale.ROOT).contains(q)
                        && !row.comment().toLowerCase(Locale.ROOT).contains(q)) continue;
                // The section is the key text before its first dot. For example, "general.maxDp"
                // gives "general", while a key with no dot gives "" and, at the start of the list,
                // gets no header.
                String sec = row.key().contains(".") ? row.key().substring(0, row.key().indexOf('.')) : "";
                if (!sec.equals(section)) {
                    section = sec;
                    form.add(new FormList.Header(Component.m_237115_("gate.gates.settings.section." + sec)));
                }
                form.add(new FormList.Labeled(configLabel(row.key()), configWidget(row), 0.5f));
            }
        } else {
            List<DpRow> rows = dp.getOrDefault(tab, List.of());
            form.add(new FormList.Text(Component.m_237115_("gate.gates.settings.dp_hint." + tab.section)));
            boolean exact = false;
            for (DpRow row : rows) {
                String name = displayName(tab, row.id()).getString();
                // Matches either the raw id or the displayed text, which already holds the
                // translated name followed by the id.
                if (!q.isEmpty() && !row.id().contains(q) && !name.toLowerCase(Locale.ROOT).contains(q)) continue;
                if (row.id().equals(q)) exact = true;
                addDpRow(row, name);
            }
            // Offer to add a registry id typed into the search box that has no row yet.
            ResourceLocation typed = ResourceLocation.m_135820_(q);
            // The colon is required because tryParse would also accept a bare word such as "stone"
            // as a default-namespace id. The button appears only when no listed row equals the
            // query and the registry of this tab holds the id.
            if (!exact && typed != null && q.contains(":") && exists(tab, typed)) {
                DpRow extra = new DpRow(typed.toString(), 0, 0, false);
                form.add(new FormList.Line(Component.m_237119_(), 0,
                        List.of(Button.m_253074_(Component.m_237110_("gate.gates.settings.add", typed.toString()),
                                b -> {
                                    // The new row starts at 0 with no explicit value and records
                                    // no edit by itself. After the rebuild it matches the query
                                    // exactly, so the Add button disappears.
                                    dp.get(tab).add(extra);
                                    buildRows();
                                }).m_252987_(0, 0, 100, 20).m_253136_()), 1f));
            }
        }
    }

    private AbstractWidget configWidget(ConfigRow row) {
        // A pending edit wins over the server value, so rebuilt widgets show what the player
        // typed.
        String current = configEdits.getOrDefault(row.key(), row.value());
        Tooltip tip = Tooltip.m_257550_(Component.m_237113_(row.comment()));
        switch (row.kind()) {
            case "BOOL" -> {
                CycleButton<Boolean> b = CycleButton.m_168916_(Boolean.parseBoolean(current))
                        .m_168929_()
                        .m_168936_(0, 0, 100, 20, Component.m_237119_(), (btn, v) -> edit(row, v.toString()));
                b.m_257544_(tip);
                return b;
            }
            case "ENUM" -> {
                // With no option list the current value is the only choice, and a current value
                // not among the options displays the first option without recording an edit.
                List<String> options = row.options().isEmpty() ? List.of(current) : row.options();
                CycleButton<String> b = CycleButton.m_168894_((String s) -> Component.m_237113_(s)).m_232502_(options)
                        .m_168948_(options.contains(current) ? current : options.get(0))
                        .m_168929_()
                        .m_168936_(0, 0, 100, 20, Component.m_237119_(), (btn, v) -> edit(row, v));
                b.m_257544_(tip);
                return b;
            }
            default -> {
                EditBox box = new EditBox(f_96547_, 0, 0, 100, 20, Component.m_237113_(row.key()));
                // Raises the length limit so long text values are not cut at the EditBox default.
                box.m_94199_(1024);
                box.m_94144_(current);
                box.m_94151_(v -> {
                    edit(row, v);
                    // Red marks text that valid rejects, light grey text equal to the server
                    // value, and yellow any other valid change. The value is passed to edit in
                    // every case.
                    box.m_94202_(valid(row, v) ? row.value().equals(v) ? 0xE0E0E0 : 0xFFFF77 : 0xFF5555);
                });
                // The starting colour compares only against the server value and does not run
                // valid.
                box.m_94202_(row.value().equals(current) ? 0xE0E0E0 : 0xFFFF77);
                box.m_257544_(tip);
                return box;
            }
        }
    }

    /**
     * Typing a value back to the server's drops the entry, which lowers the pending count shown in
     * m_88315_.
     */
    private void edit(ConfigRow row, String value) {
        if (value.equals(row.value())) configEdits.remove(row.key());
        else configEdits.put(row.key(), value);
    }

    /**
     * Only INT and DOUBLE are checked, with surrounding spaces allowed; "12 " passes for INT while
     * "1.5" fails. Every other kind counts as valid.
     */
    private static boolean valid(ConfigRow row, String v) {
        try {
            switch (row.kind()) {
                case "INT" -> Integer.parseInt(v.trim());
                case "DOUBLE" -> Double.parseDouble(v.trim());
                default -> { }
            }
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    private void addDpRow(DpRow row, String name) {
        // Matches the "section|id" key format that save splits at the first bar.
        String key = tab.section + "|" + row.id();
        Optional<Double> edited = dpEdits.get(key);
        // No edit shows the current value; an edit shows its number, or an empty box for a reset,
        // which then displays the default through the hint.
        String initial = edited == null ? GateBlockEntity.fmtExact(row.value()) : edited.map(GateBlockEntity::fmtExact).orElse("");
        EditBox box = new EditBox(f_96547_, 0, 0, 60, 20, Component.m_237113_(row.id()));
        box.m_94144_(initial);
        box.m_257771_(Component.m_237113_(GateBlockEntity.fmtExact(row.fallback())).m_130940_(ChatFormatting.DARK_GRAY));
        box.m_257544_(Tooltip.m_257550_(Component.m_237110_("gate.gates.settings.dp_tooltip",
                row.id(), GateBlockEntity.fmtExact(row.fallback()),
                Component.m_237115_(row.explicit() ? "gate.gates.command.dp_explicit" : "gate.gates.command.dp_default"))));
        box.m_94151_(v -> {
            String t = v.trim();
            // An empty box records a reset to the default rather than being treated as invalid.
            if (t.isEmpty()) {
                dpEdits.put(key, Optional.empty());
                box.m_94202_(0xFFFF77);
                return;
            }
            try {
                double d = Double.parseDouble(t);
                // Negative numbers are routed to the catch below, so they show red and record
                // nothing.
                if (d < 0) throw new NumberFormatException();
                // A value within 1e-9 of the current one is not recorded unless an edit already
                // exists, and shows in light grey. Once recorded, a DP edit is never removed, even
                // if it is typed back to the original.
                if (Math.abs(d - row.value()) < 1.0E-9 && !dpEdits.containsKey(key)) {
                    box.m_94202_(0xE0E0E0);
                    return;
                }
                dpEdits.put(key, Optional.of(d));
                box.m_94202_(0xFFFF77);
            } catch (NumberFormatException ex) {
                box.m_94202_(0xFF5555);
            }
        });
        // Clearing the box also runs its responder, which stores the same empty Optional and
        // colours the text yellow.
        Button reset = Button.m_253074_(Component.m_237113_("↺"), b -> {
            dpEdits.put(key, Optional.empty());
            box.m_94144_("");
        }).m_257505_(Tooltip.m_257550_(Component.m_237110_("gate.gates.settings.reset_dp", GateBlockEntity.fmtExact(row.fallback())))).m_252987_(0, 0, 20, 20).m_253136_();
        // Ids with an explicit value are labelled white, those on the default grey.
        ChatFormatting color = row.explicit() ? ChatFormatting.WHITE : ChatFormatting.GRAY;
        form.add(new FormList.Line(Component.m_237113_(name).m_130940_(color), 3.2f, List.of(box, reset), 1.4f, 0.4f));
    }

    /**
     * Decides whether a typed id can be offered for adding on the given tab; CONFIG never can.
     */
    private static boolean exists(Tab tab, ResourceLocation id) {
        return switch (tab) {
            case ENTITIES -> ForgeRegistries.ENTITY_TYPES.containsKey(id);
            case ITEMS -> ForgeRegistries.ITEMS.containsKey(id);
            case ATTRIBUTES -> ForgeRegistries.ATTRIBUTES.containsKey(id);
            case EFFECTS -> ForgeRegistries.MOB_EFFECTS.containsKey(id);
            case ENCHANTMENTS -> ForgeRegistries.ENCHANTMENTS.containsKey(id);
            case CONFIG -> false;
        };
    }

    /**
     * Ids that fail to parse or are missing from the tab's registry fall back to the raw id text.
     * Attribute and enchantment descriptions are translation keys, so they are wrapped as
     * translatable components.
     */
    private static Component displayName(Tab tab, String rawId) {
        ResourceLocation id = ResourceLocation.m_135820_(rawId);
        if (id == null) return Component.m_237113_(rawId);
        Component name = switch (tab) {
            case ENTITIES -> ForgeRegistries.ENTITY_TYPES.containsKey(id)
                    ? ForgeRegistries.ENTITY_TYPES.getValue(id).m_20676_() : null;
            case ITEMS -> ForgeRegistries.ITEMS.containsKey(id)
                    ? ForgeRegistries.ITEMS.getValue(id).m_41466_() : null;
            case ATTRIBUTES -> ForgeRegistries.ATTRIBUTES.containsKey(id)
                    ? Component.m_237115_(ForgeRegistries.ATTRIBUTES.getValue(id).m_22087_()) : null;
            case EFFECTS -> ForgeRegistries.MOB_EFFECTS.containsKey(id)
                    ? ForgeRegistries.MOB_EFFECTS.getValue(id).m_19482_() : null;
            case ENCHANTMENTS -> ForgeRegistries.ENCHANTMENTS.containsKey(id)
                    ? Component.m_237115_(ForgeRegistries.ENCHANTMENTS.getValue(id).m_44704_()) : null;
            case CONFIG -> null;
        };
        // A found name yields "Name  namespace:path" with the id in dark grey, which is also the
        // text the DP search filter matches.
        return name == null ? Component.m_237113_(rawId)
                : Component.m_237113_(name.getString() + "  ").m_7220_(Component.m_237113_(rawId).m_130940_(ChatFormatting.DARK_GRAY));
    }

    private void save() {
        CompoundTag payload = new CompoundTag();
        CompoundTag cfg = new CompoundTag();
        configEdits.forEach(cfg::m_128359_);
        payload.m_128365_("Config", cfg);
        ListTag edits = new ListTag();
        dpEdits.forEach((key, value) -> {
            // No Tab section contains a bar, so the first bar always separates section from id.
            int bar = key.indexOf('|');
            // An empty Optional becomes null, the reset marker passed to dpEdit.
            edits.add(SettingsPacket.dpEdit(key.substring(0, bar), key.substring(bar + 1), value.orElse(null)));
        });
        payload.m_128365_("Dp", edits);
        GatesNetwork.sendToServer(new SettingsPacket(SettingsPacket.Op.APPLY, payload));
        // Closes right after sending, back to the parent screen.
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 9, 0xFFD27F);
        // Counts recorded entries, including resets and DP edits typed back to their original
        // value.
        int pending = configEdits.size() + dpEdits.size();
        if (pending > 0) {
            g.m_280430_(f_96547_,
                    Component.m_237110_("gate.gates.settings.pending", pending).m_130940_(ChatFormatting.YELLOW),
                    10, f_96544_ - 20, 0xFFFFFF);
        }
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // A null parent clears the screen and returns to the game.
        f_96541_.m_91152_(parent);
    }

    /**
     * Uses a translation when one exists for the full key; otherwise it builds a readable label
     * from the key.
     */
    static Component configLabel(String key) {
        String lang = "gate.gates.settings.key." + key;
        if (I18n.m_118936_(lang)) return Component.m_237115_(lang);
        // Fall back to a label derived from the camel-case key name.
        String name = key.substring(key.indexOf('.') + 1);
        // Splits camel case, keeping uppercase runs together. For example, "enableXPBoost" becomes
        // "enable XPBoost", then "enable XP Boost", then "enable xp boost", and finally "Enable XP
        // boost" after the fixes below.
        String words = name.replaceAll("([a-z0-9])([A-Z])", "$1 $2")
                .replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2")
                .toLowerCase(Locale.ROOT);
        words = words.replaceAll("\\bdp\\b", "DP").replaceAll("\\bxp\\b", "XP");
        return Component.m_237113_(Character.toUpperCase(words.charAt(0)) + words.substring(1));
    }

    /**
     * Declaration order sets the order of the tab buttons. section names the NBT list in the
     * payload, the DP hint key and the prefix of dpEdits keys.
     */
    enum Tab {
        CONFIG(null), ENTITIES("entities"), ITEMS("items"), ATTRIBUTES("attributes"),
        EFFECTS("effects"), ENCHANTMENTS("enchantments");

        final String section;

        Tab(String section) { this.section = section; }
    }

    /**
     * kind selects the widget: BOOL and ENUM get cycle buttons, and every other kind gets a text
     * box that valid checks for INT and DOUBLE.
     */
    record ConfigRow(String key, String kind, String value, String comment, List<String> options) { }

    /**
     * value is the current number and fallback the default shown as hint and reset target.
     * explicit picks the label colour and the tooltip wording.
     */
    record DpRow(String id, double value, double fallback, boolean explicit) { }
}

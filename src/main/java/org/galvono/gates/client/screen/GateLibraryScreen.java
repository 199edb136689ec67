/*
 * Lists every registered gate type and, for the selected one, draws an animated preview and a
 * column of stats beside the list. The selected id is the shared state: refresh and clicks on list
 * rows change it, updateButtons derives which buttons are active from its entry, and the render
 * pass looks the entry up again each frame. Give, Delete and Settings only send packets; this
 * screen changes no local data for them. The age counter drives all preview timing.
 */
package org.galvono.gates.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.network.CustomGatePacket;
import org.galvono.gates.network.GatesNetwork;
import org.galvono.gates.network.SettingsPacket;

/**
 * Browse the gate library: built-in and custom types. Selecting a type shows a rendered preview
 * and headline stats; Edit opens the editor for a custom type, Copy opens the editor
 * pre-seeded with a built-in's config under a suggested new name.
 */
public class GateLibraryScreen extends Screen {
    private TypeList list;
    private Button editButton;
    private Button deleteButton;
    private Button giveButton;
    /**
     * Null when nothing is selected; kept across refresh while its id is still registered.
     */
    private @Nullable ResourceLocation selected;
    /**
     * Incremented by 1 in m_86600_; render adds partialTick to it for smooth timing.
     */
    private float age;

    public GateLibraryScreen() {
        super(Component.m_237115_("gate.gates.library.title"));
    }

    @Override
    protected void m_7856_() {
        // The list is at most 230 wide and at most half of f_96543_ minus 20. Example: f_96543_ of
        // 400 gives min(230, 180) = 180.
        int listWidth = Math.min(230, f_96543_ / 2 - 20);
        // The list ends at f_96544_ - 62, the same line the preview panel ends on, leaving two
        // button rows below.
        list = new TypeList(f_96541_, 10, 30, listWidth, f_96544_ - 30 - 62);
        m_142416_(list);
        // On the first init the buttons don't exist yet, so refresh's updateButtons call returns
        // early; the call at the end of init sets their state.
        refresh();

        int bw = Math.min(110, (f_96543_ - 20) / 4 - 4);
        int y1 = f_96544_ - 52;
        // Centres four buttons of width bw with 4-pixel gaps, bw * 4 + 12 in all. Example:
        // f_96543_ of 400 gives bw = min(110, 91) = 91, a 376-pixel row starting at 12.
        int x = f_96543_ / 2 - (bw * 4 + 12) / 2;
        // Passes null as the name, like the Copy path, with GateType.FALLBACK as the starting
        // config.
        m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.library.new"),
                b -> f_96541_.m_91152_(new GateEditorScreen(this, null, GateType.FALLBACK)))
                .m_252987_(x, y1, bw, 20).m_253136_());
        editButton = m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.library.edit"),
                b -> editSelected()).m_252987_(x + bw + 4, y1, bw, 20).m_253136_());
        deleteButton = m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.library.delete"),
                b -> deleteSelected()).m_252987_(x + (bw + 4) * 2, y1, bw, 20).m_253136_());
        // selected is read when clicked, not when the button is built, so Give acts on the current
        // selection; the null check covers an empty library.
        giveButton = m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.library.give"), b -> {
            if (selected != null) {
                GatesNetwork.sendToServer(new CustomGatePacket(CustomGatePacket.Op.GIVE, selected.toString(), ""));
            }
        }).m_252987_(x + (bw + 4) * 3, y1, bw, 20).m_253136_());

        int y2 = f_96544_ - 28;
        // Sends only a REQUEST with an empty tag; nothing is opened here.
        m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.library.settings"),
                b -> GatesNetwork.sendToServer(new SettingsPacket(SettingsPacket.Op.REQUEST, new CompoundTag())))
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("gate.gates.library.settings.tooltip")))
                .m_252987_(f_96543_ / 2 - 154, y2, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 + 4, y2, 150, 20).m_253136_());
        updateButtons();
    }

    /**
     * Does nothing before the first init because list is still null. A selection that is no longer
     * registered falls back to the first key in GateTypes.all()'s iteration order, or to null when
     * it is empty.
     */
    public void refresh() {
        if (list == null) {
            return;
        }
        list.replace(new ArrayList<>(GateTypes.all().values()));
        if (selected == null || !GateTypes.all().containsKey(selected)) {
            selected = GateTypes.all().isEmpty() ? null : GateTypes.all().keySet().iterator().next();
        }
        list.select(selected);
        updateButtons();
    }

    /**
     * Edit is active for any entry and labelled Copy unless it is custom; Delete only for custom
     * entries; Give also needs a player for which m_7500_ or m_20310_(2) is true.
     */
    private void updateButtons() {
        if (editButton == null) {
            return;
        }
        GateTypes.Entry e = GateTypes.entry(selected);
        boolean custom = e != null && e.source() == GateTypes.Source.CUSTOM;
        editButton.f_93623_ = e != null;
        editButton.m_93666_(Component.m_237115_(custom
                ? "gate.gates.library.edit" : "gate.gates.library.copy"));
        deleteButton.f_93623_ = custom;
        Minecraft mc = Minecraft.m_91087_();
        giveButton.f_93623_ = e != null && mc.f_91074_ != null
                && (mc.f_91074_.m_7500_() || mc.f_91074_.m_20310_(2));
    }

    /**
     * A custom type reopens under its id path; a built-in opens unnamed with the path plus
     * "_custom" suggested, so a path of ember gives ember_custom.
     */
    private void editSelected() {
        GateTypes.Entry e = GateTypes.entry(selected);
        if (e == null) {
            return;
        }
        if (e.source() == GateTypes.Source.CUSTOM) {
            f_96541_.m_91152_(new GateEditorScreen(this, e.id().m_135815_(), e.type()));
        } else {
            f_96541_.m_91152_(new GateEditorScreen(this, null, e.type())
                    .suggestName(e.id().m_135815_() + "_custom"));
        }
    }

    /**
     * Repeats the custom check from updateButtons, so built-ins are never sent to the server for
     * deletion.
     */
    private void deleteSelected() {
        GateTypes.Entry e = GateTypes.entry(selected);
        if (e == null || e.source() != GateTypes.Source.CUSTOM) {
            return;
        }
        // e is captured when Delete is pressed, so the packet names that entry even if the
        // selection changes. The confirm screen returns here whether or not the user agreed.
        f_96541_.m_91152_(new ConfirmScreen(confirmed -> {
            if (confirmed) {
                GatesNetwork.sendToServer(new CustomGatePacket(CustomGatePacket.Op.DELETE,
                        e.id().m_135815_(), ""));
            }
            f_96541_.m_91152_(this);
        }, Component.m_237110_("gate.gates.library.delete.confirm", e.type().name()),
                Component.m_237113_(e.id().toString())));
    }

    /**
     * Called from list rows on click; unlike refresh it doesn't check that the id is registered.
     */
    void select(ResourceLocation id) {
        this.selected = id;
        updateButtons();
    }

    @Override
    public void m_86600_() {
        age += 1f;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Title and widgets are drawn first; the panel and previews are drawn over the right side
        // afterwards.
        m_280273_(g);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFD27F);
        super.m_88315_(g, mouseX, mouseY, partialTick);

        GateTypes.Entry e = GateTypes.entry(selected);
        int panelLeft = list.getRight() + 16;
        int panelRight = f_96543_ - 10;
        int panelTop = 30;
        int panelBottom = f_96544_ - 62;
        g.m_280509_(panelLeft, panelTop, panelRight, panelBottom, 0x80000000);
        int cx = (panelLeft + panelRight) / 2;
        // The upper three fifths of the panel hold the preview. Example: panelTop 30 and
        // panelBottom 238 give 30 + 208 * 3 / 5 = 154.
        int previewBottom = panelTop + (panelBottom - panelTop) * 3 / 5;
        float time = age + partialTick;

        // The smaller of 40% of the panel width and 45% of the preview height, with bookY 0.4 book
        // sizes above previewBottom.
        float bookSize = Math.min((panelRight - panelLeft) * 0.4f,
                (previewBottom - panelTop) * 0.45f);
        int bookY = (int) (previewBottom - bookSize * 0.4f);
        // The gate preview stands on this line above the book.
        int bookTop = (int) (bookY - bookSize * 0.35f);
        CodexPreview.render(g, cx, bookY, bookSize, time);

        // The book is drawn even with nothing selected; only the gate and stats need an entry.
        if (e == null) {
            return;
        }

        // The gate is sized by whichever is smaller: the panel width over 4.2 or the height above
        // bookTop less 4, over 3.2.
        float size = Math.min((panelRight - panelLeft) / 4.2f,
                (bookTop - panelTop - 4) / 3.2f);
        // rise is 0 until time 18 and reaches 1 at time 30; eased slows it near the end. Example:
        // time 24 gives rise 0.5, eased 0.75 and 0.8125 of size. age is never reset, so this plays
        // once per screen, not per selection.
        float rise = Mth.m_14036_((time - 18f) / 12f, 0f, 1f);
        if (rise > 0f) {
            float eased = 1f - (1f - rise) * (1f - rise);
            float gateSize = size * (0.25f + 0.75f * eased);
            GatePreview.render(g, e.type(), cx, (int) (bookTop - gateSize * 1.55f), gateSize, time, false);
        }

        int y = previewBottom + 4;
        GateType t = e.type();
        g.m_280653_(f_96547_, t.name(), cx, y, 0xFFFFFF);
        y += 12;
        List<Component> lines = new ArrayList<>();
        // Lowercases the source name with Locale.ROOT so the text doesn't vary with the system
        // locale.
        lines.add(Component.m_237113_(e.id() + "  [" + e.source().name().toLowerCase(Locale.ROOT) + "]")
                .m_130940_(ChatFormatting.DARK_GRAY));
        lines.add(Component.m_237110_("gate.gates.library.info.waves",
                t.wavesPerSession(), t.stagesPerWave()));
        lines.add(Component.m_237110_("gate.gates.library.info.dp",
                t.waves().dpMultiplier(), t.waves().bonusDp()));
        lines.add(Component.m_237110_("gate.gates.library.info.mobs", t.mobsOrDefault().size()));
        lines.add(t.worldgen().enabled()
                ? Component.m_237110_("gate.gates.library.info.worldgen",
                String.join(", ", t.worldgen().biomes()))
                : Component.m_237115_("gate.gates.library.info.no_worldgen"));
        if (e.source() == GateTypes.Source.CUSTOM) {
            lines.add(Component.m_237110_("gate.gates.library.info.custom_file", "custom")
                    .m_130940_(ChatFormatting.GRAY));
        }
        // Each line is passed to m_92834_ with the panel width less 12 and drawn 6 pixels in from
        // panelLeft, 11 pixels apart.
        for (Component line : lines) {
            g.m_280488_(f_96547_, f_96547_.m_92834_(line.getString(), panelRight - panelLeft - 12),
                    panelLeft + 6, y, 0xBBBBBB);
            y += 11;
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Rows draw with the outer screen's font and report clicks to it, since the screen holds the
     * selection the buttons and panel use.
     */
    class TypeList extends ObjectSelectionList<TypeList.Row> {
        TypeList(Minecraft mc, int left, int top, int width, int height) {
            super(mc, width, height, top, top + height, 24);
            m_93507_(left);
            m_93488_(false);
            m_93496_(false);
        }

        /**
         * Adds one row per entry in the given order; the selection is restored afterwards by
         * select.
         */
        void replace(List<GateTypes.Entry> entries) {
            m_93516_();
            for (GateTypes.Entry e : entries) {
                m_7085_(new Row(e));
            }
        }

        /**
         * Matches by id; a null or unknown id leaves the list's selection as it was.
         */
        void select(@Nullable ResourceLocation id) {
            for (Row r : m_6702_()) {
                if (r.entry.id().equals(id)) {
                    m_6987_(r);
                    return;
                }
            }
        }

        @Override
        public int m_5759_() {
            return f_93388_ - 14;
        }

        // Keep the scrollbar flush with the right edge of the list.
        @Override
        protected int m_5756_() {
            return f_93392_ - 6;
        }

        class Row extends ObjectSelectionList.Entry<Row> {
            final GateTypes.Entry entry;

            Row(GateTypes.Entry entry) {
                this.entry = entry;
            }

            @Override
            public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovered, float partial) {
                g.m_280488_(f_96547_, f_96547_.m_92834_(entry.type().name().getString(), width - 4),
                        left + 2, top + 2, 0xFFFFFF);
                // Custom ids are drawn light blue (0x7FD0FF), built-in ones grey.
                int color = entry.source() == GateTypes.Source.CUSTOM ? 0x7FD0FF : 0x909090;
                g.m_280488_(f_96547_, f_96547_.m_92834_(entry.id().toString(), width - 4),
                        left + 2, top + 12, color);
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Updates the list highlight and the screen's selection together and returns true
                // for any mouse button, so every click on a row selects it.
                TypeList.this.m_6987_(this);
                GateLibraryScreen.this.select(entry.id());
                return true;
            }

            @Override
            public Component m_142172_() {
                return entry.type().name();
            }
        }
    }
}

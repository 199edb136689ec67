/*
 * Shows a client-side control panel for one gate block and turns button presses into action
 * packets sent to the server. The gate is looked up again by its position each time it is needed.
 * Setup reads the gate once to choose the layout and, for players who pass the admin check, to
 * fill the settings editors. Each tick reads it again to close the screen when the gate is gone or
 * the player has moved away, and to enable opening only when the gate is idle with waves left.
 * Each frame draws the panel, rebuilds the info text from the gate's profile and live wave data,
 * then draws the widgets.
 */
package org.galvono.gates.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.blockentity.GateState;
import org.galvono.gates.gate.GateDifficulty;
import org.galvono.gates.gate.GateProfile;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.network.GateActionPacket;
import org.galvono.gates.network.GatesNetwork;

/**
 * The Gate control screen: a dark panel with a gold title. Left column: live status
 * and encounter info. For admins, a second column of settings: DP and wave editors,
 * the gate-type cycle, the difficulty override, and force actions.
 */
public class GateScreen extends Screen {

    /**
     * Cap on wrapped text rows drawn in the info column; the fixed panel height reserves exactly
     * this many 10 px rows.
     */
    private static final int INFO_LINES = 9;
    /**
     * Vertical step between stacked 20 px widgets, leaving a 2 px gap between them.
     */
    private static final int ROW = 22;

    private final BlockPos pos;
    /**
     * Set during setup; it decides whether the settings column is built and whether its header is
     * drawn.
     */
    private boolean admin;

    private Button openButton;
    private EditBox dpBox;
    private EditBox wavesBox;

    /**
     * Panel geometry is computed in setup and reused each frame to place the background, the title
     * and the info text.
     */
    private int panelLeft;
    private int panelTop;
    private int panelWidth;
    private int panelHeight;
    private int infoWidth;

    public GateScreen(BlockPos pos) {
        super(Component.m_237115_("gate.gates.screen.title"));
        this.pos = pos.m_7949_();
    }

    @Nullable
    private GateBlockEntity gate() {
        // Because the block entity is fetched on every call rather than kept, a removed or
        // replaced block comes back as null; the result is also null when no client level is
        // loaded.
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91073_ != null && mc.f_91073_.m_7702_(pos) instanceof GateBlockEntity g ? g : null;
    }

    @Override
    protected void m_7856_() {
        // Without a gate there is nothing to show, so the screen closes at once and no widgets are
        // made.
        GateBlockEntity gate = gate();
        if (gate == null) {
            m_7379_();
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // The local player counts as admin when either player check passes, the second at level 2.
        admin = mc.f_91074_ != null && (mc.f_91074_.m_7500_() || mc.f_91074_.m_20310_(2));

        // Admin panels are wider to fit two columns, and both widths leave at least a 12 px margin
        // on each side. On a 480 px wide screen, for example, an admin panel gets min(450, 456) =
        // 450 px and its info column gets 234 px.
        panelWidth = admin ? Math.min(450, this.f_96543_ - 24) : Math.min(300, this.f_96543_ - 24);
        infoWidth = admin ? (int) (panelWidth * 0.52F) : panelWidth;
        // Fixed height sized for the full info block (nine rows) plus the two buttons below it.
        int leftHeight = 20 + INFO_LINES * 10 + 4 + 20 + 20;
        // Six widget rows plus the title and padding give 20 + 132 + 14 = 166, which is taller
        // than the left column's 154, so admin panels are 166 px high.
        int rightHeight = 20 + 6 * ROW + 14;
        panelHeight = admin ? Math.max(leftHeight, rightHeight) : leftHeight;
        panelLeft = (this.f_96543_ - panelWidth) / 2;
        // The clamp keeps the panel at least 6 px below the top edge when the window is short.
        panelTop = Math.max(6, (this.f_96544_ - panelHeight) / 2);

        // The two 20 px buttons plus a 2 px gap end 2 px above the panel's bottom.
        int buttonsY = panelTop + panelHeight - 44;
        // The button is kept in a field because tick switches it on and off.
        this.openButton = this.m_142416_(Button.m_253074_(
                Component.m_237115_("gate.gates.screen.open").m_130940_(ChatFormatting.GOLD),
                b -> {
                    // Sends OPEN with no number or text, then closes without waiting for a reply
                    // from the server.
                    send(GateActionPacket.Action.OPEN, 0, "");
                    m_7379_();
                }).m_252987_(panelLeft, buttonsY, infoWidth, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"),
                b -> m_7379_()).m_252987_(panelLeft, buttonsY + ROW, infoWidth, 20).m_253136_());

        if (admin) {
            // The settings column starts 10 px right of the info column and takes the remaining
            // width; with a 450 px panel that is 450 - 234 - 10 = 206.
            addAdminColumn(gate, panelLeft + infoWidth + 10, panelTop + 12, panelWidth - infoWidth - 10);
        }
    }

    private void addAdminColumn(GateBlockEntity gate, int x, int y, int w) {
        GateProfile profile = gate.profile();
        // Leaves 62 px for a 60 px button after a 2 px gap, so each row ends flush with the
        // column; with w = 206 the field is 144 px wide.
        int fieldWidth = w - 62;

        dpBox = new EditBox(this.f_96547_, x, y, fieldWidth, 20, Component.m_237115_("gate.gates.screen.admin.dp"));
        // The box is prefilled from the profile as read at setup and does not follow later
        // changes.
        dpBox.m_94144_(GateBlockEntity.fmt(profile.nextWaveDp));
        dpBox.m_257544_(Tooltip.m_257550_(Component.m_237115_("gate.gates.screen.admin.dp")));
        this.m_142416_(dpBox);
        this.m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.screen.admin.set_dp"), b -> {
            // Input that does not parse is ignored, and nothing is sent.
            Double v = parse(dpBox.m_94155_());
            if (v != null) send(GateActionPacket.Action.SET_DP, v, "");
        }).m_252987_(x + fieldWidth + 2, y, 60, 20).m_253136_());
        y += ROW;

        wavesBox = new EditBox(this.f_96547_, x, y, fieldWidth, 20, Component.m_237115_("gate.gates.screen.admin.waves"));
        // A negative wave count is shown as 0.
        wavesBox.m_94144_(Integer.toString(Math.max(0, profile.wavesRemaining)));
        wavesBox.m_257544_(Tooltip.m_257550_(Component.m_237115_("gate.gates.screen.admin.waves")));
        this.m_142416_(wavesBox);
        this.m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.screen.admin.set_waves"), b -> {
            Double v = parse(wavesBox.m_94155_());
            // The wave count travels in the packet's double field, just like DP.
            if (v != null) send(GateActionPacket.Action.SET_WAVES, v, "");
        }).m_252987_(x + fieldWidth + 2, y, 60, 20).m_253136_());
        y += ROW;

        List<ResourceLocation> types = new ArrayList<>(GateTypes.all().keySet());
        ResourceLocation current = gate.typeId();
        // A gate type that is missing from the registered list is put first, so the cycle can
        // still start on it.
        if (current != null && !types.contains(current)) types.add(0, current);
        // When the gate has no type, the cycle starts on the first registered type.
        if (current == null && !types.isEmpty()) current = types.get(0);
        // With neither a type nor any registered type, the row stays empty but y still advances,
        // so later rows keep their places.
        if (current != null) {
            CycleButton<ResourceLocation> typeCycle = this.m_142416_(CycleButton
                    .<ResourceLocation>m_168894_(id -> GateTypes.get(id).name())
                    .m_232502_(types)
                    .m_168948_(current)
                    .m_168929_()
                    .m_168930_(x, y, fieldWidth, 20, Component.m_237115_("gate.gates.screen.admin.type")));
            typeCycle.m_257544_(Tooltip.m_257550_(Component.m_237115_("gate.gates.screen.admin.type")));
            // Sends the selected id as text; the number field is unused.
            this.m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.screen.admin.apply"), b ->
                    send(GateActionPacket.Action.SET_TYPE, 0, typeCycle.m_168883_().toString()))
                    .m_252987_(x + fieldWidth + 2, y, 60, 20).m_253136_());
        }
        y += ROW;

        List<String> diffs = new ArrayList<>();
        // "auto" stands for no override. The other options are each difficulty's serialized name,
        // which is also used to build the translation key.
        diffs.add("auto");
        for (GateDifficulty difficulty : GateDifficulty.values()) diffs.add(difficulty.m_7912_());
        String initial = profile.difficultyOverride == null ? "auto" : profile.difficultyOverride.m_7912_();
        CycleButton<String> diffCycle = this.m_142416_(CycleButton
                .<String>m_168894_(option -> Component.m_237115_(option.equals("auto")
                        ? "gate.gates.difficulty.auto" : "gate.gates.difficulty." + option))
                .m_232502_(diffs)
                .m_168948_(initial)
                .m_168929_()
                .m_168930_(x, y, fieldWidth, 20, Component.m_237115_("gate.gates.screen.admin.difficulty")));
        diffCycle.m_257544_(Tooltip.m_257550_(Component.m_237115_("gate.gates.screen.admin.difficulty")));
        // Choosing auto sends empty text, which is how the override is cleared.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gate.gates.screen.admin.apply"), b ->
                send(GateActionPacket.Action.SET_DIFFICULTY, 0,
                        diffCycle.m_168883_().equals("auto") ? "" : diffCycle.m_168883_()))
                .m_252987_(x + fieldWidth + 2, y, 60, 20).m_253136_());
        y += ROW;

        // Two buttons sit in each row with a 2 px gap between them; with w = 206 each is 102 px
        // wide and the second starts at x + 104.
        int half = (w - 2) / 2;
        this.m_142416_(adminButton("stop", GateActionPacket.Action.STOP, x, y, half));
        this.m_142416_(adminButton("exhaust", GateActionPacket.Action.EXHAUST, x + half + 2, y, half));
        y += ROW;
        this.m_142416_(adminButton("recharge", GateActionPacket.Action.RECHARGE, x, y, half));
        this.m_142416_(adminButton("reset", GateActionPacket.Action.RESET, x + half + 2, y, half));
    }

    /**
     * The label and tooltip keys are both built from key, so "stop" gives
     * gate.gates.screen.admin.stop and gate.gates.screen.admin.stop.tooltip; the button sends its
     * action with no number or text.
     */
    private Button adminButton(String key, GateActionPacket.Action action, int x, int y, int w) {
        return Button.m_253074_(Component.m_237115_("gate.gates.screen.admin." + key), b -> send(action, 0, ""))
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("gate.gates.screen.admin." + key + ".tooltip")))
                .m_252987_(x, y, w, 20).m_253136_();
    }

    /**
     * Every action is sent tagged with this screen's gate position.
     */
    private void send(GateActionPacket.Action action, double number, String text) {
        GatesNetwork.sendToServer(new GateActionPacket(pos, action, number, text));
    }

    @Nullable
    private static Double parse(String s) {
        // Surrounding whitespace is trimmed first, and anything that Double.parseDouble rejects
        // gives null.
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void m_86600_() {
        GateBlockEntity gate = gate();
        Minecraft mc = Minecraft.m_91087_();
        // Closes the screen when the gate is gone or when the player's squared distance to the
        // point just above the block's centre exceeds 256, that is, farther than 16 blocks.
        if (gate == null || mc.f_91074_ == null
                || mc.f_91074_.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5) > 256) {
            m_7379_();
            return;
        }
        // Opening is allowed only for an idle gate that still has waves remaining.
        this.openButton.f_93623_ = gate.state() == GateState.IDLE
                && gate.profile().wavesRemaining > 0;
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game from pausing behind this screen.
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        GateBlockEntity gate = gate();

        // The dark fill extends 8 px past the panel on the sides and top but only 6 px at the
        // bottom, and the outline uses the same bounds.
        g.m_280509_(panelLeft - 8, panelTop - 8, panelLeft + panelWidth + 8,
                panelTop + panelHeight + 6, 0xC0101018);
        g.m_280637_(panelLeft - 8, panelTop - 8, panelWidth + 16,
                panelHeight + 14, 0xFF6A4AA0);

        // The gate can vanish between ticks, so the text is skipped when it is null while the
        // frame and widgets are still drawn.
        if (gate != null) {
            Component name = gate.type().name().m_6881_()
                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
            g.m_280430_(this.f_96547_, name, panelLeft, panelTop, 0xFFFFFF);

            int y = panelTop + 16;
            int drawn = 0;
            // Each line is wrapped to the info column width. drawn counts wrapped rows across all
            // lines, so once nine rows are out every later row is skipped.
            for (Component line : infoLines(gate)) {
                for (FormattedCharSequence part : this.f_96547_.m_92923_(line, infoWidth)) {
                    if (drawn++ >= INFO_LINES) break;
                    g.m_280648_(this.f_96547_, part, panelLeft, y, 0xDDDDDD);
                    y += 10;
                }
            }

            if (admin) {
                g.m_280430_(this.f_96547_,
                        Component.m_237115_("gate.gates.screen.admin.header").m_130940_(ChatFormatting.DARK_AQUA),
                        panelLeft + infoWidth + 10, panelTop, 0xFFFFFF);
            }
        }
        // Called last so the widgets are drawn on top of the panel.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * The list is rebuilt from scratch every frame: fixed status rows first, then either live wave
     * rows or a hint for the current state.
     */
    private List<Component> infoLines(GateBlockEntity gate) {
        List<Component> lines = new ArrayList<>();
        GateProfile p = gate.profile();
        GateState state = gate.state();
        ChatFormatting stateColor = switch (state) {
            case IDLE -> ChatFormatting.GREEN;
            case EXHAUSTED -> ChatFormatting.DARK_PURPLE;
            case RECHARGING, RESETTING -> ChatFormatting.LIGHT_PURPLE;
            default -> ChatFormatting.RED;
        };
        lines.add(Component.m_237110_("gate.gates.screen.state", Component.m_237115_(state.key()).m_130940_(stateColor)));
        lines.add(Component.m_237110_("gate.gates.screen.waves", Math.max(0, p.wavesRemaining), p.sessionWaves));
        // Without a client level, the difficulty label falls back to NORMAL.
        GateDifficulty difficulty = Minecraft.m_91087_().f_91073_ == null
                ? GateDifficulty.NORMAL : gate.resolveDifficulty(Minecraft.m_91087_().f_91073_);
        lines.add(Component.m_237110_("gate.gates.screen.next_dp", GateBlockEntity.fmt(p.nextWaveDp))
                .m_7220_(Component.m_237113_("  (")).m_7220_(Component.m_237115_("gate.gates.difficulty." + difficulty.m_7912_())).m_130946_(")"));
        lines.add(Component.m_237110_("gate.gates.screen.history", p.wavesCleared, p.sessions, GateBlockEntity.fmt(p.peakDp)));

        GateBlockEntity.ClientWave w = gate.clientWave();
        if (w != null) {
            if (w.cooldown()) {
                // Remaining ticks become whole seconds at 20 ticks per second, rounded down: with
                // a 300-tick phase and 130 ticks elapsed, (300 - 130) / 20 = 8.
                int left = Math.max(0, (w.phaseLength() - w.phaseTicks()) / 20);
                lines.add(Component.m_237110_("gate.gates.screen.cooldown", w.stage(), w.stages(), left)
                        .m_130940_(ChatFormatting.YELLOW));
            } else {
                // The progress fraction is shown as a truncated percentage, so 0.456 becomes 45.
                lines.add(Component.m_237110_("gate.gates.screen.progress",
                        w.waveInSession(), w.stage(), w.stages(),
                        (int) (w.progress() * 100), w.remaining()).m_130940_(ChatFormatting.YELLOW));
            }
            // The bonus fraction is printed with an explicit sign and no decimals, so 0.25 shows
            // as +25% and -0.1 as -10%; Locale.ROOT keeps this format independent of the client's
            // locale.
            lines.add(Component.m_237110_("gate.gates.screen.pool", GateBlockEntity.fmt(w.pool()),
                    String.format(Locale.ROOT, "%+.0f%%", w.lastBonusPercent() * 100)));
            // Gear DP of 0.05 or less is left off the list.
            if (w.gearDp() > 0.05) {
                lines.add(Component.m_237110_("gate.gates.screen.gear", GateBlockEntity.fmt(w.gearDp())));
            }
            // An empty adapted value means nothing is shown; otherwise the value selects a kill
            // translation key.
            if (!w.adapted().isEmpty()) {
                lines.add(Component.m_237110_("gate.gates.screen.adapted",
                        Component.m_237115_("gate.gates.kill." + w.adapted())).m_130940_(ChatFormatting.RED));
            }
        } else if (state == GateState.EXHAUSTED) {
            // An exhausted gate with no live wave gets three grey hint rows.
            lines.add(Component.m_237115_("gate.gates.screen.exhausted_hint1").m_130940_(ChatFormatting.GRAY));
            lines.add(Component.m_237115_("gate.gates.screen.exhausted_hint2").m_130940_(ChatFormatting.GRAY));
            lines.add(Component.m_237115_("gate.gates.screen.exhausted_hint3").m_130940_(ChatFormatting.GRAY));
        } else if (state == GateState.IDLE) {
            lines.add(Component.m_237115_("gate.gates.screen.idle_hint").m_130940_(ChatFormatting.GRAY));
        }
        return lines;
    }
}

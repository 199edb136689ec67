/*
 * Keeps a registry that maps ids in the gates namespace to ruin recipes. Each recipe pairs a floor
 * palette with a lambda that places blocks through a RuinBuilder in a local coordinate frame. The
 * static block fills the registry in a fixed order, and it runs only after the palette arrays
 * above it exist, because Java runs static initialisers from top to bottom. Callers look a style
 * up with get, which substitutes the generic recipe for unknown ids, then call build with a
 * builder and read floor separately. Recipes hold no randomness of their own and draw it all
 * through the builder they are given.
 */
package org.galvono.gates.worldgen;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChorusPlantBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Hand-authored ruin styles. Each is a small recipe that combines the reusable
 * {@link RuinBuilder} primitives (walls, pillars, ruined edges, scatter)
 * with varied material palettes, so a site's theme reads at a glance.
 *
 * <p>The {@link #GENERIC} style is the fallback used when an id has no
 * registered style.
 */
public final class RuinStyles {

    /** A gate-ruin recipe. */
    public interface Style {
        /** Build this ruin with the given builder. */
        void build(RuinBuilder b);

        /** The floor palette of this ruin. */
        BlockState[] floor();
    }

    /**
     * Insertion-ordered, so ids() lists styles in registration order. It must be declared above
     * the static block: initialisers run in textual order, and register would otherwise see null.
     */
    private static final Map<ResourceLocation, Style> STYLES = new LinkedHashMap<>();

    /**
     * This is the key get falls back to. It resolves to a style because the static block registers
     * "generic" with the same namespace and path.
     */
    public static final ResourceLocation GENERIC = id("generic");

    /**
     * The loot-table id passed to b.chest by the recipes that place a chest. The generic recipe
     * places none.
     */
    private static final ResourceLocation CHEST =
            new ResourceLocation("gates", "chests/gate_ruin");

    private RuinStyles() {}

    /**
     * Every key goes through this, so an id with another namespace never matches and get returns
     * the generic style for it.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("gates", path);
    }

    /**
     * Keeps palette literals on one line. The palette arrays hold the states this returns when the
     * class is initialised.
     */
    private static BlockState s(Block b) {
        return b.m_49966_();
    }

    /**
     * A repeated name replaces the earlier style but keeps its original slot in iteration order,
     * as LinkedHashMap does when a key is inserted again.
     */
    private static void register(String name, Style style) {
        STYLES.put(id(name), style);
    }

    /** The style for an id, falling back to the generic ruin. */
    public static Style get(ResourceLocation id) {
        // A null id and an unregistered id both read as null from the LinkedHashMap, so both get
        // the generic style. For example, id("unknown") returns the same object as get(GENERIC).
        Style style = STYLES.get(id);
        return style == null ? STYLES.get(GENERIC) : style;
    }

    public static Set<ResourceLocation> ids() {
        // A read-only live view in registration order, from castle_gatehouse through generic.
        // Callers cannot add or remove styles through it.
        return Collections.unmodifiableSet(STYLES.keySet());
    }

    // ========================================================================
    // Palette helpers
    // ========================================================================

    /** Lantern blocks used for the hanging lights. */
    private static final Block SOUL_LANTERN = Blocks.f_50682_;
    /**
     * Passed as the lantern argument of lantern(). The castle gatehouse uses this one and the
     * bastion uses SOUL_LANTERN.
     */
    private static final Block LANTERN = Blocks.f_50681_;

    private static BlockState hangingLantern(Block lantern) {
        // Sets the LanternBlock boolean property f_153459_ to true on the block's state. The
        // result becomes the lowest of the three blocks in a light.
        return lantern.m_49966_().m_61124_(LanternBlock.f_153459_, true);
    }

    /**
     * Place a hanging light: {@code anchor} block at y, a hang rod under it,
     * and a hanging lantern below the rod.
     */
    private static void lantern(RuinBuilder b, int x, int y, int z, BlockState anchor, Block lantern) {
        // The three blocks stack downward from y. A light anchored at y = 5, as every caller here
        // does, fills y = 5, 4 and 3 in one column.
        b.set(x, y, z, anchor);
        b.set(x, y - 1, z, s(Blocks.f_50184_)); // hang rod
        b.set(x, y - 2, z, hangingLantern(lantern));
    }

    // ========================================================================
    // Palettes
    // ========================================================================

    private static final BlockState[] CASTLE =
            { s(Blocks.f_50222_), s(Blocks.f_50224_), s(Blocks.f_50223_) }; // stone brick family
    /**
     * The floor of all three castle styles and of the generic style. floor() hands out this same
     * array, so writing into it would change all four.
     */
    private static final BlockState[] CASTLE_FLOOR =
            { s(Blocks.f_50222_), s(Blocks.f_50652_), s(Blocks.f_50224_) };
    /**
     * Used as a scatter palette. The generic recipe also reads its first three entries by index
     * for its walls, so reordering it changes those walls.
     */
    private static final BlockState[] RUBBLE =
            { s(Blocks.f_50652_), s(Blocks.f_50079_), s(Blocks.f_50224_), s(Blocks.f_50411_) };
    /**
     * The splash palette of rotting_sunken and rotting_shrine.
     */
    private static final BlockState[] ROT_GROUND =
            { s(Blocks.f_220864_), s(Blocks.f_220834_), s(Blocks.f_152544_), s(Blocks.f_50599_) };
    /**
     * The floor of the three rotting styles. rotting_shrine also fills it as a slab under its
     * columns.
     */
    private static final BlockState[] ROT_FLOOR =
            { s(Blocks.f_220844_), s(Blocks.f_220843_), s(Blocks.f_50079_) };
    /**
     * Index 0 doubles as the anchor block of the bastion's two lights, so its order matters.
     */
    private static final BlockState[] BLACKSTONE =
            { s(Blocks.f_50735_), s(Blocks.f_50736_), s(Blocks.f_50730_) };
    private static final BlockState[] NETHER_FLOOR =
            { s(Blocks.f_50735_), s(Blocks.f_50730_), s(Blocks.f_50736_) };
    private static final BlockState[] SANDSTONE =
            { s(Blocks.f_50064_), s(Blocks.f_50062_), s(Blocks.f_50471_) };
    private static final BlockState[] SAND_FLOOR =
            { s(Blocks.f_50471_), s(Blocks.f_50064_), s(Blocks.f_50062_) };
    private static final BlockState[] END_FLOOR =
            { s(Blocks.f_50443_), s(Blocks.f_50259_), s(Blocks.f_50443_) };
    private static final BlockState[] DEEPSLATE =
            { s(Blocks.f_152555_), s(Blocks.f_152559_), s(Blocks.f_152595_), s(Blocks.f_152589_) };
    /**
     * The floor of the three tech styles. tech_generator also fills it as the pad under its coils.
     */
    private static final BlockState[] TECH_FLOOR =
            { s(Blocks.f_152555_), s(Blocks.f_152559_), s(Blocks.f_50470_) };
    /**
     * tech_generator reads index 0 for its arm stubs and tech_crashed reads index 3 for hull
     * plates, so reordering this array changes those blocks.
     */
    private static final BlockState[] COPPER =
            { s(Blocks.f_152510_), s(Blocks.f_152509_), s(Blocks.f_152508_), s(Blocks.f_152507_) };

    // ========================================================================
    // Builder
    // ========================================================================

    private static Style style(BlockState[] floor, Consumer<RuinBuilder> recipe) {
        // Adapts a floor array and a lambda into a Style. build forwards the builder to the
        // lambda, and floor() returns the captured array reference itself, not a copy.
        return new Style() {
            @Override public void build(RuinBuilder b) { recipe.accept(b); }
            @Override public BlockState[] floor() { return floor; }
        };
    }

    static {
        // ---- Castle ----------------------------------------------------------

        register("castle_gatehouse", style(CASTLE_FLOOR, b -> {
            b.splash(8, 0.7, s(Blocks.f_50546_), s(Blocks.f_49994_), s(Blocks.f_50652_), s(Blocks.f_50079_), s(Blocks.f_152481_));
            // A tower's shell spans cx - 1 to cx + 1. These two towers therefore cover x -5..-3
            // and 3..5 and leave a five-wide opening from -2 to 2. The lintel below spans -3..3,
            // so its ends meet the inner tower columns.
            tower(b, -4, 0, b.between(6, 9), CASTLE);            // west gatehouse tower
            tower(b, 4, 0, b.between(6, 9), CASTLE);             // east gatehouse tower
            b.ruin(-3, 3, 0, 3, 3, 0, 0.9, CASTLE);             // lintel above the gate
            b.ruin(-2, 4, 0, 2, 4, 0, 0.6, CASTLE);             // broken course over the arch
            // The stubs start at x = -8 and x = 6, just outside the tower shells that end at -5
            // and 5.
            b.wall(-8, 0, -6, 0, 0, 4, 2, CASTLE);              // outer wall stubs
            b.wall(6, 0, 8, 0, 0, 4, 2, CASTLE);
            // At z = 1 these lights hang one cell in front of the lintel row at z = 0, over y
            // 3..5.
            lantern(b, -3, 5, 1, CASTLE[0], LANTERN);          // lamps flanking the arch
            lantern(b, 3, 5, 1, CASTLE[0], LANTERN);
            b.scatter(8, 7, RUBBLE);
            // The chest sits on the centre axis at z = -2, behind the gate line at z = 0.
            b.chest(0, 0, -2, Direction.NORTH, CHEST);
        }));

        register("castle_wall", style(CASTLE_FLOOR, b -> {
            b.splash(9, 0.6, s(Blocks.f_50546_), s(Blocks.f_49994_), s(Blocks.f_50079_));
            // A long, mostly-intact curtain wall with crenellations.
            for (int x = -10; x <= 10; x++) {
                // The chance is drawn for each x before the position test, so centre columns also
                // consume a draw. Columns with |x| <= 1 are skipped anyway, which leaves a
                // three-wide gap. A true draw opens an extra breach anywhere else.
                boolean breach = b.chance(0.1);
                if (Math.abs(x) > 1 && !breach) {
                    b.wall(x, -1, x, 0, 0, 5, 2, CASTLE);
                    // Java's remainder keeps the sign of x, so -4 % 2 is 0 and -3 % 2 is -1.
                    // Crenellations therefore land on even x on both sides, such as -10, -8, 8 and
                    // 10, unless that column was breached.
                    if (x % 2 == 0) b.set(x, 5, 0, CASTLE[0]); // crenellation
                }
            }
            b.fill(-2, 3, -1, 2, 4, 0, CASTLE); // walkway behind the battlement
            // The tower goes at x = 12 or x = -12, two cells past the wall's last column at ±10.
            int side = b.chance(0.5) ? 1 : -1;
            tower(b, side * 12, -1, b.between(8, 10), CASTLE);
            b.scatter(10, 8, RUBBLE);
            // The chest uses the tower's centre cell (side * 12, -1). tower leaves that cell out
            // of its shell, so the chest ends up inside the hollow.
            b.chest(side * 12, 0, -1, Direction.SOUTH, CHEST);
        }));

        register("castle_courtyard", style(CASTLE_FLOOR, b -> {
            b.splash(7, 0.95, s(Blocks.f_50222_), s(Blocks.f_50224_), s(Blocks.f_49994_), s(Blocks.f_50652_), s(Blocks.f_50223_));
            // A broken colonnade circling an open yard.
            for (int x = -8; x <= 8; x++) {
                for (int z = -8; z <= 8; z++) {
                    double d = Math.sqrt(x * x + z * z);
                    // A height is drawn for all 289 cells of the 17 by 17 grid before the tests,
                    // whether or not the cell is on the ring.
                    int h = b.between(0, 3);
                    // Cells 6.5 to 7.6 from the centre form the ring. (7, 0) at 7.0 and (5, 5) at
                    // about 7.07 qualify, but (4, 5) at about 6.40 does not.
                    boolean ring = d >= 6.5 && d <= 7.6;
                    // Cells with z >= 5 and |x| <= 2, such as (0, 7), stay open as the entrance.
                    // Cells whose drawn height is not positive are also left empty, which breaks
                    // up the ring.
                    boolean entrance = z >= 5 && Math.abs(x) <= 2;
                    if (ring && !entrance && h > 0) b.pillar(x, z, 0, h, CASTLE);
                }
            }
            // Taller pillars at four points so the yard reads from range.
            int[][] pillars = { {-5, -4}, {5, -4}, {-5, 4}, {5, 4} };
            for (int[] p : pillars) {
                int h = b.between(2, 5);
                b.pillar(p[0], p[1], 0, h, CASTLE);
                // The cap goes at the stored h so it matches the height passed to pillar. Calling
                // between again would draw a separate value.
                b.set(p[0], h, p[1], s(Blocks.f_50609_)); // cap
            }
            // Four blocks from x = 2 to 5 at z = -5, oriented along X by b.axis so they lie
            // lengthwise along the row.
            for (int x = 2; x <= 5; x++) b.set(x, 0, -5, b.axis(Blocks.f_50005_, Direction.Axis.X));
            b.scatter(6, 6, RUBBLE);
            // The chest is one cell toward +z from the tall pillar at (-5, -4).
            b.chest(-5, 0, -3, Direction.EAST, CHEST);
        }));

        // ---- Rotting dungeon ------------------------------------------------

        register("rotting_sunken", style(ROT_FLOOR, b -> {
            b.splash(9, 0.9, ROT_GROUND);
            // Wooden posts and beams across a damp hall.
            for (int i = 0; i < 4; i++) {
                // There are four attempts. Position and height are drawn before the gate-mouth
                // test, so zero to four posts result.
                int x = b.between(-8, 8), z = b.between(-7, 7);
                int h = b.between(3, 6);
                // Draws with |x| <= 2 and z from -1 to 5 are dropped. For example, (1, 3) is
                // skipped but (3, 3) is kept.
                if (Math.abs(x) <= 2 && z >= -1 && z <= 5) continue; // keep the gate mouth open
                b.pillar(x, z, 0, h, s(Blocks.f_50004_));
                // a cross beam across the post
                b.set(x + 1, h - 1, z, b.axis(Blocks.f_50004_, Direction.Axis.X));
                // The beam above sits one cell toward +x at y = h - 1. This line adds a
                // floor-level block one cell toward +z of the post.
                b.set(x, 0, z + 1, s(Blocks.f_220833_));
            }
            // Still water patches.
            for (int i = 0; i < 3; i++) {
                int x = b.between(-7, 7), z = b.between(-6, 8);
                // Here the skipped zone is wider: |x| <= 3 and z from -2 to 6.
                if (Math.abs(x) <= 3 && z >= -2 && z <= 6) continue;
                // This lays a 4 by 4 basin over x - 1..x + 2 and y -2..-1 first. The next fill
                // then overwrites the inner 2 by 2 at y = -1. Swapping the two fills would bury
                // the inner blocks.
                b.fill(x - 1, -2, z - 1, x + 2, -1, z + 2, s(Blocks.f_220864_));
                b.fill(x, -1, z, x + 1, -1, z + 1, s(Blocks.f_49990_));
                b.set(x, 0, z, s(Blocks.f_50196_)); // vegetation over the pool
            }
            b.ruin(-6, 0, -2, -4, 2, -2, 0.55, s(Blocks.f_50079_), s(Blocks.f_50223_));
            b.scatter(6, 8, s(Blocks.f_50079_), s(Blocks.f_152544_), s(Blocks.f_152543_));
            b.chest(5, 0, -2, Direction.WEST, CHEST);
        }));

        register("rotting_shrine", style(ROT_FLOOR, b -> {
            b.splash(8, 0.8, ROT_GROUND);
            // A slab over x -5..5 and z -2..6 at y = -1. Its corners are exactly the four column
            // positions below.
            b.fill(-5, -1, -2, 5, -1, 6, ROT_FLOOR);
            // Columns at the four corners.
            int[][] corners = { {-5, -2}, {5, -2}, {-5, 6}, {5, 6} };
            for (int[] c : corners) {
                int h = b.between(2, 4);
                b.pillar(c[0], c[1], 0, h, s(Blocks.f_220854_));
                // The cap reuses the stored h, so it sits where that column's drawn height says.
                b.set(c[0], h, c[1], s(Blocks.f_152543_)); // cap
            }
            // Giant mushroom stalks flanking the way in.
            for (int side = -1; side <= 1; side += 2) {
                // The stalks stand at x = -8 and x = 8, on z = 1.
                int x = side * 8, h = b.between(4, 6);
                b.pillar(x, 1, 0, h, s(Blocks.f_50182_));
                BlockState cap = b.chance(0.5) ? s(Blocks.f_50181_) : s(Blocks.f_50180_);
                // The cap is a 3 by 3 layer at y = h over z 0..2, centred on the stalk at z = 1.
                // Its block choice is drawn separately for each side.
                b.fill(x - 1, h, 0, x + 1, h, 2, cap);
            }
            b.scatter(10, 7, s(Blocks.f_152543_), s(Blocks.f_50072_), s(Blocks.f_50073_));
            b.chest(-4, 0, -1, Direction.EAST, CHEST);
        }));

        register("rotting_graveyard", style(ROT_FLOOR, b -> {
            b.splash(9, 0.8, s(Blocks.f_50599_), s(Blocks.f_50546_), s(Blocks.f_152549_), s(Blocks.f_152544_));
            // A ruined fence ringing the plot.
            for (int x = -8; x <= 8; x++) {
                for (int z = -5; z <= 9; z++) {
                    // A chance is drawn for all 255 cells of the 17 by 15 grid, even interior
                    // ones.
                    boolean edge = Math.abs(x) == 8 || z == -5 || z == 9;
                    boolean gap = b.chance(0.3);
                    boolean entrance = z == 9 && Math.abs(x) <= 1;
                    // Edge cells lose their fence on a true draw. The three cells x -1..1 on the
                    // far row z = 9 never get one.
                    if (edge && !gap && !entrance) b.set(x, 0, z, s(Blocks.f_50479_));
                }
            }
            // Rows of gravestones.
            for (int z : new int[] { -3, 7 }) {
                for (int x = -6; x <= 6; x += 3) {
                    // Stones go at x = -6, -3, 0, 3 and 6 on rows z = -3 and 7. Only (0, 7) is
                    // skipped, which keeps the path from the z = 9 entrance clear, so nine stones
                    // are placed.
                    if (Math.abs(x) <= 2 && z > 0) continue;
                    b.set(x, 0, z, b.pick(s(Blocks.f_50275_), s(Blocks.f_50274_), s(Blocks.f_50607_)));
                    // Each stone gets a block one level down and one cell toward +z, in front of
                    // it.
                    b.set(x, -1, z + 1, s(Blocks.f_50546_));
                }
            }
            b.pillar(6, 3, 0, b.between(4, 6), s(Blocks.f_50000_)); // post
            b.scatter(5, 8, s(Blocks.f_50033_));
            // The chest sits one cell inside the fence corner at (-8, -5).
            b.chest(-7, 0, -4, Direction.SOUTH, CHEST);
        }));

        // ---- Infernal fortress -----------------------------------------------

        register("infernal_bastion", style(NETHER_FLOOR, b -> {
            b.splash(8, 0.9, s(Blocks.f_50730_), s(Blocks.f_50735_), s(Blocks.f_50136_), s(Blocks.f_50450_));
            // Blackstone walls torn open.
            b.wall(-6, -3, 6, -3, 0, 6, 3, BLACKSTONE);
            // The side walls at x = ±6 run along z -2..3 and butt against the back wall, which
            // spans x -6..6 at z = -3.
            b.wall(-6, -2, -6, 3, 0, 5, 3, BLACKSTONE);
            b.wall(6, -2, 6, 3, 0, 5, 3, BLACKSTONE);
            b.ruin(-6, 2, -3, 6, 4, -3, 0.12, s(Blocks.f_50706_)); // lintel (mostly gone)
            // A blackstone balcony.
            b.fill(-2, 3, 0, 2, 3, 0, BLACKSTONE);
            b.ruin(-1, 4, 0, 1, 4, 0, 0.8, BLACKSTONE);
            // These lights hang at z = -2, just in front of the back wall, over y 3..5.
            lantern(b, -4, 5, -2, BLACKSTONE[0], SOUL_LANTERN);
            lantern(b, 4, 5, -2, BLACKSTONE[0], SOUL_LANTERN);
            // Lava channels cut along the approach.
            for (int side = -1; side <= 1; side += 2) {
                int x = side * 4;
                // Each channel starts as a 3 by 3 by 2 block around (±4, 4). Setting its centre at
                // y = -1 afterwards leaves the lava walled on four sides and from below.
                b.fill(x - 1, -2, 3, x + 1, -1, 5, BLACKSTONE);
                b.set(x, -1, 4, s(Blocks.f_49991_)); // lava in the channel
            }
            b.chest(5, 0, -2, Direction.WEST, CHEST);
        }));

        register("infernal_altar", style(NETHER_FLOOR, b -> {
            b.splash(8, 0.95, s(Blocks.f_50450_), s(Blocks.f_50134_), s(Blocks.f_50730_), s(Blocks.f_50137_));
            // A ring of pillars around the altar, open towards +Z.
            for (int i = 0; i < 7; i++) {
                // Seven evenly spaced angles at radius 6, with i = 0 at (0, -6). i = 1 rounds to
                // (5, -4), i = 2 to (6, 1) and i = 3 to (3, 5).
                double a = 2 * Math.PI * i / 7;
                int x = (int) Math.round(Math.sin(a) * 6), z = (int) Math.round(-Math.cos(a) * 6);
                int h = b.between(3, 7);
                // (3, 5) and (-3, 5) fall in the open +Z zone, so five pillars are placed. h is
                // drawn before this test even for the skipped points.
                if (z >= 3 && Math.abs(x) <= 3) continue;
                b.pillar(x, z, 0, h, s(Blocks.f_50138_), s(Blocks.f_50137_));
            }
            b.fill(-3, -2, -5, 3, -1, -2, s(Blocks.f_50730_)); // altar steps
            // The core's x -2..2, z -4..-3 lies inside the steps' x -3..3, z -5..-2. This leaves a
            // one-cell rim of steps at y = -1 around it.
            b.fill(-2, -1, -4, 2, -1, -3, s(Blocks.f_49991_)); // ember core
            for (int i = 0; i < 5; i++) {
                int x = b.between(-6, 6), z = b.between(-2, 7);
                // A draw with |x| <= 2 survives only when z is above 6. Up to five patches result.
                if (Math.abs(x) <= 2 && z <= 6) continue;
                b.set(x, -1, z, s(Blocks.f_50134_));
                b.set(x, 0, z, s(Blocks.f_50083_));
            }
            b.chest(-4, 0, -2, Direction.EAST, CHEST);
        }));

        // The floor palette is a one-element array.
        register("infernal_fortress", style(new BlockState[] { s(Blocks.f_50197_) }, b -> {
            // A raised nether-brick gallery with a roofed end.
            b.fill(-3, -1, -4, 3, -1, 8, s(Blocks.f_50197_), s(Blocks.f_50197_), s(Blocks.f_50713_));
            for (int x : new int[] { -3, 3 }) {
                // Foundations go under six points: the two railing lines at x = ±3, at z = -4, 2
                // and 8.
                for (int z : new int[] { -4, 2, 8 }) b.foundation(x, z, -2, s(Blocks.f_50197_));
            }
            // Nether-brick fence railing (mostly holding).
            for (int z = -4; z <= 8; z++) {
                // One draw per z breaks both railings at the same z together.
                boolean broken = b.chance(0.25);
                if (!broken) {
                    b.set(-3, 0, z, s(Blocks.f_50198_));
                    b.set(3, 0, z, s(Blocks.f_50198_));
                }
            }
            b.pillar(-2, 0, 0, 4, s(Blocks.f_50197_));
            b.pillar(2, 0, 0, 4, s(Blocks.f_50197_));
            // The roof spans x -2..2 at y 3..4 on z = 0, between the two pillars above.
            b.fill(-2, 3, 0, 2, 4, 0, s(Blocks.f_50197_), s(Blocks.f_50452_));
            // Nether wart farms tilled beside the walkway.
            for (int side = -1; side <= 1; side += 2) {
                int x = side * 6;
                // Wart goes only on the middle column x of each 3 by 3 bed, one block per z. Each
                // block gets its own age draw, which is passed straight to the NetherWartBlock
                // property.
                b.fill(x - 1, -1, 1, x + 1, -1, 3, s(Blocks.f_50135_)); // soul sand
                for (int z = 1; z <= 3; z++) {
                    int age = b.between(1, 3);
                    b.set(x, 0, z, Blocks.f_50200_.m_49966_()
                            .m_61124_(NetherWartBlock.f_54967_, age));
                }
            }
            // The chest sits at x = 2, just inside the east railing at x = 3, near the gallery's
            // far end at z = 8.
            b.chest(2, 0, 7, Direction.WEST, CHEST);
        }));

        // ---- Ossuary brink ----------------------------------------------------

        register("ossuary_tomb", style(SAND_FLOOR, b -> {
            b.splash(8, 0.8, s(Blocks.f_49992_), s(Blocks.f_50062_), s(Blocks.f_50135_), s(Blocks.f_50546_));
            // A cracked tomb front with skull-crowned columns.
            b.wall(-5, -2, 5, -2, 0, 6, 2, s(Blocks.f_50064_), s(Blocks.f_50062_), s(Blocks.f_50064_), s(Blocks.f_50453_));
            // Each column at x = ±3 gets a five-high pillar, a block at y = 5 and a skull at y = 6
            // above it.
            for (int x : new int[] { -3, 3 }) {
                b.pillar(x, 0, 0, 5, s(Blocks.f_50064_));
                b.set(x, 5, 0, s(Blocks.f_50063_));
                // a skull "crown" at a random rotation
                int rot = b.between(0, 15);
                b.set(x, 6, 0, skull(rot));
            }
            b.fill(-2, 3, 0, 2, 3, 0, s(Blocks.f_50064_)); // lintel
            // The broken course over the lintel spans x -3..3, one cell wider each side than the
            // lintel.
            b.ruin(-3, 4, 0, 3, 4, 0, 0.7, s(Blocks.f_50288_), s(Blocks.f_50063_));
            b.scatter(12, 7, s(Blocks.f_49992_), s(Blocks.f_50406_), s(Blocks.f_50036_));
            b.chest(0, 0, -1, Direction.NORTH, CHEST);
        }));

        register("ossuary_bonepit", style(SAND_FLOOR, b -> {
            b.splash(8, 0.9, s(Blocks.f_50546_), s(Blocks.f_50135_), s(Blocks.f_49992_), s(Blocks.f_50453_));
            // A dig-site of half-buried rib arcs and skull piles.
            for (int rib : new int[] { -4, -2, 6, 8 }) {
                for (int x = -5; x <= 5; x++) {
                    // The arc height is round(0.9 * sqrt(25 - x²)). x = 0 gives round(4.5) = 5, x
                    // = 3 gives round(3.6) = 4, x = 4 gives round(2.7) = 3, and x = ±5 gives 0.
                    int y = (int) Math.round(Math.sqrt(Math.max(0, 25 - x * x)) * 0.9);
                    boolean broken = b.chance(0.15);
                    if (!broken) b.set(x, y, rib, s(Blocks.f_50453_));
                    // At the arc ends y is 0, so max(1, y) still gives a one-high pillar as the
                    // rib's foot.
                    if (Math.abs(x) == 5) b.pillar(x, rib, 0, Math.max(1, y), s(Blocks.f_50453_));
                }
            }
            // A half-excavated ribcage spine.
            for (int z = -5; z <= 9; z++) {
                boolean broken = b.chance(0.2);
                // The spine runs at y = 5, the apex height of the rib arcs at x = 0.
                if (!broken) b.set(0, 5, z, b.axis(Blocks.f_50453_, Direction.Axis.Z));
            }
            // Skull piles.
            for (int i = 0; i < 5; i++) {
                int x = b.between(-6, 6), z = b.between(-5, 9);
                int rot = b.between(0, 15);
                // A result of Integer.MIN_VALUE is treated as no ground, and that skull is
                // skipped. rot and the position are drawn either way.
                int y = b.ground(x, z);
                if (y != Integer.MIN_VALUE) b.set(x, y + 1, z, skull(rot));
            }
            b.scatter(6, 8, s(Blocks.f_50036_));
            b.chest(-4, 0, -3, Direction.EAST, CHEST);
        }));

        register("ossuary_mesa", style(SAND_FLOOR, b -> {
            b.splash(8, 0.9, s(Blocks.f_49993_), s(Blocks.f_50352_), s(Blocks.f_50288_));
            // A layered mesa of stepped terraces.
            BlockState[] layers = { s(Blocks.f_50288_), s(Blocks.f_50301_), s(Blocks.f_50299_), s(Blocks.f_50287_) };
            for (int i = 0; i < 4; i++) {
                // Layer i sits at y = i with half-width 7 - 2i and z from -8 + i to -2. For i = 0
                // to 3 that gives half-widths 7, 5, 3 and 1, each terrace set back one row.
                int width = 7 - i * 2;
                b.fill(-width, i, -8 + i, width, i, -2, layers[i]);
                if (i == 0) {
                    for (int x = -width; x <= width; x++) {
                        // Foundations go only under the bottom layer, all 15 by 7 cells of it.
                        for (int z = -8; z <= -2; z++) b.foundation(x, z, -1, layers[0]);
                    }
                }
            }
            // Capped plinths flanking the approach.
            for (int x : new int[] { -5, 5 }) {
                b.pillar(x, 3, 0, 4, s(Blocks.f_50471_));
                b.set(x, 4, 3, s(Blocks.f_50395_));
            }
            b.scatter(6, 8, s(Blocks.f_50036_), s(Blocks.f_49993_));
            // The top terrace at y = 3 covers x -1..1 and z -5..-2, so the chest at (0, 4, -5)
            // rests on its back row.
            b.chest(0, 4, -5, Direction.SOUTH, CHEST);
        }));

        // ---- End city ----------------------------------------------------------

        register("ender_altar", style(END_FLOOR, b -> {
            b.splash(7, 0.9, s(Blocks.f_50443_), s(Blocks.f_50259_), s(Blocks.f_50080_));
            // Four capped pillars around the altar.
            int[][] spots = { {-5, -2}, {5, -2}, {-6, 3}, {6, 3} };
            for (int[] p : spots) {
                int h = b.between(4, 8);
                b.pillar(p[0], p[1], 0, h, s(Blocks.f_50080_), s(Blocks.f_50080_), s(Blocks.f_50723_));
                // The cap reuses h so it lands where that pillar's drawn height says.
                b.set(p[0], h, p[1], s(Blocks.f_50489_)); // cap
            }
            b.scatter(5, 7, s(Blocks.f_50648_), s(Blocks.f_50080_));
            b.chest(0, 0, -2, Direction.NORTH, CHEST);
        }));

        register("ender_purpur_shrine", style(END_FLOOR, b -> {
            b.splash(7, 0.8, s(Blocks.f_50443_), s(Blocks.f_50492_), s(Blocks.f_50259_));
            // A colonnade with chorus stalks growing beside it.
            for (int x : new int[] { -3, 3 }) {
                for (int z : new int[] { 0, -2 }) {
                    // Four pillars at x = ±3 on z = 0 and z = -2 carry the broken roof over z
                    // -2..0 that follows.
                    b.pillar(x, z, 0, 5, s(Blocks.f_50441_));
                }
            }
            b.ruin(-3, 5, -2, 3, 5, 0, 0.8, s(Blocks.f_50469_), s(Blocks.f_50492_));
            for (int side = -1; side <= 1; side += 2) {
                int x = side * 6, h = b.between(2, 4);
                // The state is built once per side with both ChorusPlantBlock boolean properties
                // set true, then reused for each block of the stalk.
                BlockState stalk = s(Blocks.f_50490_).m_61124_(ChorusPlantBlock.f_55152_, true)
                        .m_61124_(ChorusPlantBlock.f_55153_, true);
                // The stalk fills y 0..h - 1, the flower goes at y = h, and another block goes
                // below at y = -1.
                for (int y = 0; y < h; y++) b.set(x, y, 2, stalk);
                b.set(x, h, 2, s(Blocks.f_50491_)); // flower cap
                b.set(x, -1, 2, s(Blocks.f_50259_));
            }
            // These blocks sit at z = 1, one cell toward +z past the roof's edge at z = 0.
            b.set(-3, 5, 1, s(Blocks.f_50489_));
            b.set(3, 5, 1, s(Blocks.f_50489_));
            b.chest(-2, 0, -2, Direction.EAST, CHEST);
        }));

        register("ender_crystal_ring", style(END_FLOOR, b -> {
            b.splash(8, 0.85, s(Blocks.f_50259_), s(Blocks.f_50080_));
            // A broken ring of pillars, with taller capped spikes.
            for (int x = -7; x <= 7; x++) {
                for (int z = -7; z <= 7; z++) {
                    double d = Math.sqrt(x * x + z * z);
                    int h = b.between(0, 2);
                    // Cells 6.0 to 7.0 from the centre form the ring. (7, 0) and (6, 3) at about
                    // 6.71 qualify, but (5, 5) at about 7.07 does not, so this ring is thinner
                    // than the courtyard's.
                    boolean ring = d >= 6.0 && d <= 7.0;
                    boolean entrance = z >= 5 && Math.abs(x) <= 2;
                    if (ring && !entrance && h > 0) b.pillar(x, z, 0, h, s(Blocks.f_50080_));
                }
            }
            int[][] spikes = { {-4, -4}, {4, -4}, {-6, 2}, {6, 2} };
            for (int[] p : spikes) {
                // Each spike gets a drawn height, and a ring of eight blocks at y = h around it.
                int h = b.between(5, 9);
                b.pillar(p[0], p[1], 0, h, s(Blocks.f_50080_));
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // The condition skips only the centre (0, 0) offset, which gets its own
                        // block right after.
                        if (dx != 0 || dz != 0) b.set(p[0] + dx, h, p[1] + dz, s(Blocks.f_50183_));
                    }
                }
                b.set(p[0], h, p[1], s(Blocks.f_50489_));
            }
            b.chest(0, 0, -3, Direction.SOUTH, CHEST);
        }));

        // ---- Tech complex -------------------------------------------------------

        register("tech_lab", style(TECH_FLOOR, b -> {
            b.splash(8, 0.95, s(Blocks.f_152555_), s(Blocks.f_152559_), s(Blocks.f_152551_));
            // A half-wrecked lab block: walls, glass, lights and a bench.
            b.wall(-6, -3, 6, -3, 0, 5, 3, DEEPSLATE);          // front wall
            // The side walls at x = ±6 run along z -2..4 from the front wall at z = -3.
            b.wall(-6, -2, -6, 4, 0, 4, 3, DEEPSLATE);          // side walls
            b.wall(6, -2, 6, 4, 0, 4, 3, DEEPSLATE);
            b.ruin(-5, 2, -3, 5, 2, -3, 0.3, s(Blocks.f_50058_)); // glass front (mostly cracked)
            b.set(-3, 3, -3, s(Blocks.f_50330_)); // ceiling light
            b.set(3, 3, -3, s(Blocks.f_50330_));
            b.set(-3, 3, -2, s(Blocks.f_50261_).m_61124_(RedstoneLampBlock.f_55654_, true)); // lit redstone lamps
            b.set(3, 3, -2, s(Blocks.f_50261_).m_61124_(RedstoneLampBlock.f_55654_, true));
            b.ruin(-5, 1, -2, 5, 1, -2, 0.7, COPPER); // copper bench
            // The roof layer at y = 5 covers the whole span x -6..6 and z -3..0.
            b.ruin(-6, 5, -3, 6, 5, 0, 0.35, s(Blocks.f_50405_)); // broken roof
            b.scatter(6, 7, s(Blocks.f_50183_), s(Blocks.f_50033_), s(Blocks.f_152557_));
            b.chest(5, 0, -2, Direction.WEST, CHEST);
        }));

        register("tech_generator", style(TECH_FLOOR, b -> {
            b.splash(8, 0.9, s(Blocks.f_152555_), s(Blocks.f_152496_), s(Blocks.f_152597_));
            // An energy generator: copper coils, lightning rods, and conduit.
            b.fill(-6, -1, -4, 6, -1, -1, TECH_FLOOR);
            for (int side = -1; side <= 1; side += 2) {
                // The coils stand at x = ±5 on z = -2.
                int x = side * 5, h = b.between(5, 7);
                b.pillar(x, -2, 0, h, s(Blocks.f_152504_), s(Blocks.f_152503_), s(Blocks.f_152502_)); // copper coil
                b.set(x, h, -2, s(Blocks.f_152587_));                       // lightning rod
                // x - side steps one cell toward the centre. For side = -1 the coil is at x = -5
                // and the arm at x = -4. The arm and the two blocks below it form a column over y
                // h - 3..h - 1.
                b.set(x - side, h - 1, -2, COPPER[0]);                      // bridging arm stub
                b.set(x - side, h - 2, -2, s(Blocks.f_50184_));
                b.set(x - side, h - 3, -2, s(Blocks.f_50184_));
                b.set(x, 1, -3, s(Blocks.f_50330_));                        // lit core
                b.set(x, 2, -3, s(Blocks.f_50261_).m_61124_(RedstoneLampBlock.f_55654_, true));
            }
            // The conduit runs x -3..3 at y = 0 along z = -4.
            b.fill(-3, 0, -4, 3, 0, -4, s(Blocks.f_50075_), s(Blocks.f_50455_), s(Blocks.f_50075_)); // conduit
            b.scatter(5, 7, s(Blocks.f_50183_), s(Blocks.f_50184_));
            // The chest sits at y = 1 above the conduit's west end at (-3, 0, -4).
            b.chest(-3, 1, -4, Direction.SOUTH, CHEST);
        }));

        register("tech_crashed", style(TECH_FLOOR, b -> {
            // The centrepiece: a crater with the wreck's frame buried in it.
            for (int x = -5; x <= 5; x++) {
                for (int z = -11; z <= -1; z++) {
                    // The crater is centred at (0, -6) with radius 5 over the 11 by 11 grid.
                    double d = Math.sqrt(x * x + (z + 6) * (z + 6));
                    // The pick is drawn before the distance test, so all 121 cells consume one,
                    // including those outside the crater.
                    BlockState bottom = b.pick(s(Blocks.f_152597_), s(Blocks.f_152496_),
                            s(Blocks.f_50450_), s(Blocks.f_50730_));
                    if (d > 5) continue;
                    // At distance 0 the depth is round(2.5) = 3. At distance 1 it is 2, at
                    // distance 3 it is 1, and at distance 5 it is 0.
                    int depth = (int) Math.round(2.5 * (1.0 - d / 5));
                    for (int y = -depth; y <= 2; y++) {
                        // Each crater column is overwritten from -depth up to y = 2. For example,
                        // the centre column is set from -3 to 2.
                        b.set(x, y, z, s(Blocks.f_50016_));
                    }
                    // The bottom block goes just under the cleared span, so it is at y = -4 at the
                    // centre and y = -1 at the rim.
                    b.set(x, -depth - 1, z, bottom);
                }
            }
            // Wreckage rising out of the crater, half-buried.
            b.splash(8, 0.6, s(Blocks.f_152496_), s(Blocks.f_152597_), s(Blocks.f_152551_));
            for (int i = 0; i < 7; i++) {
                // Integer division gives y = 0, 0, 1, 1, 2, 2, 3 for x = -3..3. This makes a
                // rising ramp three cells wide over z -7..-5.
                int y = i / 2;
                for (int w = -1; w <= 1; w++) {
                    // chance and pick are drawn for all three cells of a step, even the ones that
                    // are then dropped.
                    boolean keep = b.chance(0.85);
                    BlockState plate = b.pick(s(Blocks.f_50075_), s(Blocks.f_152555_), COPPER[3], s(Blocks.f_50075_));
                    if (keep) b.set(-3 + i, y, -6 + w, plate);
                }
                // Even i puts an extra block above the middle plate at x = -3, -1, 1 and 3.
                if (i % 2 == 0) b.set(-3 + i, y + 1, -6, s(Blocks.f_50183_));
            }
            // This block falls inside the cleared column at the crater centre.
            b.set(0, -1, -6, s(Blocks.f_50683_));
            b.set(2, 3, -6, s(Blocks.f_152587_));
            // Loose debris strips around the site.
            for (int i = 0; i < 3; i++) {
                int x = b.between(-4, 4), z = b.between(-9, -3);
                int len = b.between(2, 4);
                // Each block of a strip runs one cell further toward +x and gets its own y draw,
                // so strips of 2 to 4 blocks can step up and down.
                for (int k = 0; k < len; k++) b.set(x + k, b.between(-1, 1), z, s(Blocks.f_50075_));
            }
            b.scatter(12, 8, s(Blocks.f_50183_), s(Blocks.f_50323_), s(Blocks.f_50033_), s(Blocks.f_50730_), s(Blocks.f_50184_));
            b.chest(4, 0, -1, Direction.WEST, CHEST);
        }));

        // ---- The fallback generic ruin --------------------------------------------

        register("generic", style(CASTLE_FLOOR, b -> {
            // A simple half-ruined pavilion: two broken pillars, a partial lintel,
            // and short wall stubs - recognisably ruined architecture.
            b.splash(7, 0.8, s(Blocks.f_50652_), s(Blocks.f_50079_), s(Blocks.f_49994_), s(Blocks.f_50546_));
            // The two pillars at x = ±3 carry the lintel spanning x -3..3 at y 3..4.
            b.pillar(-3, 0, 0, b.between(4, 6), CASTLE);
            b.pillar(3, 0, 0, b.between(4, 6), CASTLE);
            b.ruin(-3, 3, 0, 3, 4, 0, 0.75, CASTLE); // partial lintel
            // The stubs at x -7..-4 and 4..7 start one cell beyond the pillars.
            b.wall(-7, 0, -4, 0, 0, 3, 2, RUBBLE[0], RUBBLE[1], RUBBLE[2]);
            b.wall(4, 0, 7, 0, 0, 3, 2, RUBBLE[0], RUBBLE[1], RUBBLE[2]);
            // Unlike the other recipes, this one places no chest.
            b.scatter(8, 6, RUBBLE);
        }));
    }

    private static BlockState skull(int rot) {
        // The rotation is passed to the SkullBlock property without a check. Both callers pass
        // b.between(0, 15).
        return Blocks.f_50310_.m_49966_().m_61124_(SkullBlock.f_56314_, rot);
    }

    // ========================================================================
    // Shared shapes
    // ========================================================================

    /**
     * A 3x3 tower shell with randomly-shortened columns and crenellated
     * corners - the castle's workhorse silhouette.
     */
    private static void tower(RuinBuilder b, int cx, int cz, int height, BlockState... palette) {
        // All nine cells of the 3 by 3 are visited, but wall and set are gated on shell, so the
        // centre (cx, cz) is left hollow.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                boolean shell = dx != 0 || dz != 0;
                // The draw is taken for all nine cells, the centre included. With height = 9,
                // shell columns end up 7, 8 or 9 high.
                int h = height - b.random.m_188503_(3); // 0, 1, or 2 short
                if (shell) b.wall(cx + dx, cz + dz, cx + dx, cz + dz, 0, h, 0, palette);
                // Crenellations on some of the corner cells of the shell.
                boolean crenel = b.chance(0.6) && Math.abs(dx) + Math.abs(dz) == 2;
                // Only the four corner cells, where |dx| + |dz| == 2, can crenellate. Each
                // crenellation goes at y = h of that corner's own shortened column. The chance is
                // drawn for all nine cells.
                if (shell && crenel) b.set(cx + dx, h, cz + dz, palette[0]);
            }
        }
    }
}

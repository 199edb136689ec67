/*
 * Exercises the gate mod end to end inside one shared arena template. Each test places content
 * through the mod's own entry points, then drives it either directly or over game ticks, and
 * checks the result with the test helper. Most tests start from the gate helper, which sets Normal
 * difficulty and builds a full multiblock at the fixed core position, so the pedestal, stand
 * points and spawn checks are all laid out relative to that core. Several tests change shared
 * global state, such as config values, DP price overrides, mob extensions and saved custom gates,
 * and put it back afterwards, some of them in finally blocks. Tests that need ticks register
 * watchers that record what they see into one-element arrays, and they assert on those records
 * once the gate settles.
 */
package org.galvono.gates.gametest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RespawnAnchorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

import org.galvono.gates.GatesConfig;
import org.galvono.gates.block.GateBlock;
import org.galvono.gates.block.GateMultiblock;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.blockentity.GateState;
import org.galvono.gates.dp.DpRegistry;
import org.galvono.gates.gate.CustomGateStorage;
import org.galvono.gates.gate.GateDifficulty;
import org.galvono.gates.gate.GateProfile;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.item.GateBlockItem;
import org.galvono.gates.item.LootBagItem;
import org.galvono.gates.loot.LootBagContents;
import org.galvono.gates.loot.LootBagData;
import org.galvono.gates.loot.LootBagPools;
import org.galvono.gates.registry.ModBlocks;
import org.galvono.gates.registry.ModItems;
import org.galvono.gates.wave.EnemySpawner;
import org.galvono.gates.wave.ModifierManager;
import org.galvono.gates.wave.WaveMobs;
import org.galvono.gates.wave.WavePlanner;
import org.galvono.gates.wave.WaveSession;
import org.galvono.gates.worldgen.GateRuinPiece;
import org.galvono.gates.worldgen.RuinStyles;

/**
 * The mod's test suite, run by Forge's GameTest framework.
 */
@GameTestHolder("gates")
@PrefixGameTestTemplate(false)
public class GateGameTests {

    /**
     * Template every test in the class runs in; the arena-relative positions below, such as CORE
     * and PEDESTAL, assume its layout.
     */
    private static final String ARENA = "gametest_arena";
    /** The gate core position inside the arena. */
    private static final BlockPos CORE = new BlockPos(8, 2, 10);
    /** The pedestal position inside the arena. */
    private static final BlockPos PEDESTAL = new BlockPos(8, 2, 7);

    /**
     * The default gate type, used as the baseline in most tests, as the attunement fallback and as
     * the gate expected in generated castle ruins.
     */
    private static final ResourceLocation CASTLE = GateType.DEFAULT_ID;
    /**
     * A second bundled type whose data gives it its own wave count and DP multiplier, so tests
     * that must tell types apart use it instead of the castle gate.
     */
    private static final ResourceLocation INFERNAL =
            new ResourceLocation("gates", "infernal_gate");

    /** Sets the server difficulty to Normal. */
    private static void normal(GameTestHelper h) {
        // Called before any gate is placed, so the gate is built under Normal, the difficulty
        // whose starting DP normalBaseline reads and the tests compare against.
        h.m_177100_().m_7654_().m_129827_(Difficulty.NORMAL, true);
    }

    /** Places a fully formed gate of the given type at the test's core position. */
    private static GateBlockEntity gate(GameTestHelper h, ResourceLocation type) {
        // Difficulty is set first so the new gate's starting DP comes from the Normal values.
        normal(h);
        // The gate faces north, so its front, doors and spawn side point toward negative Z; CORE
        // is arena-relative and goes through the helper before placeGate gets it.
        GateBlockEntity g = GateMultiblock.placeGate(h.m_177100_(), h.m_177449_(CORE), Direction.NORTH, type);
        // A null result means the multiblock could not be built; throwing here fails the calling
        // test at once instead of letting it go on with no gate.
        if (g == null) throw new GameTestAssertException("gate was not placed");
        return g;
    }

    /**
     * Reads the LOCKED property straight off the block state at the core, so it reflects what the
     * block shows and not a field of the block entity.
     */
    private static boolean locked(GameTestHelper h) {
        return h.m_177100_().m_8055_(h.m_177449_(CORE)).m_61143_(GateBlock.LOCKED);
    }

    /** The normal-difficulty starting DP. */
    private static double normalBaseline() {
        // Normal's configured starting DP; fresh gates and gates reset by a respawn anchor are
        // compared against it.
        return GatesConfig.difficultyValues(GateDifficulty.NORMAL).startingBase();
    }

    // ---- Content loading ----

    @GameTest(m_177046_ = ARENA)
    public static void datapackContentLoads(GameTestHelper h) {
        // The six bundled gate type ids that must be present once the datapack content has loaded.
        for (String id : List.of("castle_gate", "rotting_gate", "infernal_gate",
                "ossuary_gate", "ender_gate", "tech_gate")) {
            ResourceLocation rl = new ResourceLocation("gates", id);
            h.m_246336_(GateTypes.serverView().containsKey(rl), "missing gate type " + rl);
        }
        // Exactly three spawner modifiers must be loaded, so adding or removing one in the data
        // changes this expected count.
        h.m_246336_(ModifierManager.all().size() == 3,
                "expected 3 spawner modifiers, got " + ModifierManager.all().size());
        // Exact double equality works here because 1.5 is exactly representable in binary.
        h.m_246336_(GateTypes.get(INFERNAL).waves().dpMultiplier() == 1.5,
                "infernal gates have their own DP multiplier");
        h.m_246336_(GateTypes.get(INFERNAL).wavesPerSession() == 8,
                "infernal gates have their own wave count");
        h.m_177412_();
    }

    // ---- The multiblock ----

    @GameTest(m_177046_ = ARENA)
    public static void gateAssemblesLockedAndUnbreakable(GameTestHelper h) {
        GateBlockEntity g = gate(h, CASTLE);

        BlockPos core = h.m_177449_(CORE);
        // Every frame position the multiblock reports for a north-facing core must hold the frame
        // block; each missing one is reported with its position.
        for (BlockPos p : GateMultiblock.framePositions(core, Direction.NORTH)) {
            if (!h.m_177100_().m_8055_(p).m_60713_(ModBlocks.GATE_FRAME.get())) {
                h.m_177284_("missing frame at " + p);
            }
        }

        // A freshly placed castle gate starts with a ten-wave session.
        h.m_246336_(g.profile().wavesRemaining == 10,
                "expected 10 waves, got " + g.profile().wavesRemaining);
        // Checks the config default itself, so a changed starting base shows up here before the DP
        // comparison below.
        h.m_246336_(normalBaseline() == 8.0, "Normal starts at 8 DP");
        // DP is a double, so it is compared within a small tolerance instead of by exact equality.
        h.m_246336_(Math.abs(g.profile().nextWaveDp - 8.0) < 1.0e-6,
                "normal gates start at 8 DP, got " + g.profile().nextWaveDp);
        h.m_246336_(g.state() == GateState.IDLE, "state " + g.state());

        // A charged gate is locked.
        h.m_246336_(locked(h), "a charged gate must be locked");

        // And the gate itself cannot be broken, not even with a netherite pickaxe.
        Player miner = h.m_246554_();
        miner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42395_));
        // A result of exactly zero from this check with the held tool is what the test treats as
        // unbreakable, matching its message.
        BlockState state = h.m_177100_().m_8055_(core);
        h.m_246336_(state.m_60625_(miner, h.m_177100_(), core) == 0.0F,
                "a locked gate must be unbreakable");
        // Frames are unbreakable too.
        BlockState frame = h.m_177100_().m_8055_(core.m_6630_(2));
        // The position offset by two from the core serves as the frame sample, checked with the
        // same miner and tool.
        h.m_246336_(frame.m_60625_(miner, h.m_177100_(), core.m_6630_(2)) == 0.0F,
                "locked frames must be unbreakable");
        h.m_177412_();
    }

    @GameTest(m_177046_ = ARENA)
    public static void lockedGateSurvivesExplosions(GameTestHelper h) {
        // Only the blocks placed by the helper matter here, so the returned block entity is not
        // kept.
        gate(h, CASTLE);

        // Blow up a strong explosion right in front of the gate. A plain
        // stone block nearby serves as a control for the blast.
        BlockPos control = new BlockPos(6, 2, 9);
        // Plain stone placed near the gate gives a comparison point for what the blast does to
        // ordinary terrain.
        h.m_177245_(control, Blocks.f_50069_);
        // The blast point is moved one block toward negative Z from its base position, which puts
        // it in front of a north-facing gate.
        Vec3 faceCenter = Vec3.m_82512_(h.m_177449_(CORE).m_7494_()).m_82520_(0.0, 0.0, -1.0);
        // A power 6 blast with TNT interaction and a null source, so no entity is blamed for it.
        h.m_177100_().m_254849_(null, faceCenter.f_82479_, faceCenter.f_82480_, faceCenter.f_82481_,
                6.0F, Level.ExplosionInteraction.TNT);

        // The checks wait five ticks after the blast before reading any block.
        h.m_177306_(5L, () -> {
            // The core must still hold the gate block after the blast.
            h.m_177208_(ModBlocks.GATE.get(), CORE);
            for (BlockPos p : GateMultiblock.framePositions(h.m_177449_(CORE), Direction.NORTH)) {
                h.m_246336_(h.m_177100_().m_8055_(p).m_60713_(ModBlocks.GATE_FRAME.get()),
                        "frame destroyed at " + p);
            }
            // The control stone is checked alongside the frames, so the gate's result can be
            // compared with what happened to plain terrain.
            h.m_177341_(Blocks.f_50069_, control);
            h.m_177412_();
        });
    }

    // ---- The wave ----

    @GameTest(m_177046_ = ARENA, m_177042_ = 3000)
    public static void waveRunsAllStagesThenGateUnlocks(GameTestHelper h) {
        GateBlockEntity g = gate(h, CASTLE);
        g.adminSetWaves(1); // one wave, so the session ends after it

        // Generous patience for the wave so slow pathing cannot fail the test.
        BlockPos core = h.m_177449_(CORE);
        // The configured timeout is saved before it is raised below, so the tick watcher can put
        // it back once the wave ends.
        int failTimeout = GatesConfig.FAIL_TIMEOUT_SECONDS.get();

        // Start the wave through the real code path.
        ServerPlayer player = FakePlayerFactory.get(h.m_177100_(),
                new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "gates-test"));
        // The stand point at arena Z 2 is eight blocks in front of the core at Z 10, on the north
        // side where the doors open.
        BlockPos stand = h.m_177449_(new BlockPos(8, 2, 2));
        player.m_6027_(stand.m_123341_() + 0.5, stand.m_123342_(), stand.m_123343_() + 0.5);
        // tryStartWave reports whether a wave began; the OPEN property on the core block is read
        // right after to confirm the doors.
        h.m_246336_(g.tryStartWave(player), "the wave did not start");
        h.m_246336_(h.m_177100_().m_8055_(core).m_61143_(GateBlock.OPEN), "doors should open");
        // Raised only once the checks above have passed, as the wave reads it on its ticks alone.
        GatesConfig.FAIL_TIMEOUT_SECONDS.set(600);

        // Kill the wave's enemies every few ticks, so the test does not
        // depend on how well the crowd paths.
        final boolean[] sawEnemies = {false};
        // Highest one-based stage seen; stageIndex is zero-based, so an index of 2 records stage
        // 3.
        final int[] maxStage = {0};
        // The watcher checks the session on each run; a null session means the wave has ended.
        h.m_177423_(() -> {
            WaveSession s = g.session();
            if (s != null) {
                // Set once any tracked enemy is alive at a check, which shows the wave actually
                // spawned something.
                if (!s.alive.isEmpty()) sawEnemies[0] = true;
                maxStage[0] = Math.max(maxStage[0], s.stageIndex + 1);
            } else {
                // The wave is over, won or lost, so the saved timeout goes back before any check
                // below can fail, and later tests run with the configured value.
                GatesConfig.FAIL_TIMEOUT_SECONDS.set(failTimeout);
            }
            // Kills happen only on ticks divisible by ten, such as 10, 20 and 30, which gives the
            // stage logic ticks in between to see enemies alive.
            if (h.m_177436_() % 10L == 0L) {
                killWaveMobs(h.m_177100_(), core);
            }
        });

        // Success needs the gate exhausted, enemies seen, all three stages reached, one wave
        // cleared, the lock released, DP grown and rewards dropped.
        h.m_177361_(() -> {
            // The wave is won: the session ends and the gate unlocks.
            h.m_246336_(g.state() == GateState.EXHAUSTED, "state is " + g.state());
            h.m_246336_(sawEnemies[0], "no enemies stepped out of the gate");
            h.m_246336_(maxStage[0] == 3, "expected 3 stages, saw " + maxStage[0]);
            h.m_246336_(g.profile().wavesCleared == 1, "waves cleared " + g.profile().wavesCleared);
            h.m_277053_(locked(h), "a defeated gate must unlock");
            // DP carried over.
            h.m_246336_(g.profile().nextWaveDp >= 16.0 - 1.0e-6,
                    "DP must carry over, next wave " + g.profile().nextWaveDp);
            // The cleared wave yielded experience and a treasure bag.
            List<ExperienceOrb> xp = h.m_177100_().m_45976_(ExperienceOrb.class,
                    new net.minecraft.world.phys.AABB(core).m_82400_(12.0));
            h.m_277053_(xp.isEmpty(), "no end-of-wave reward experience");
            // Item entities in the same area, filtered down to loot bag stacks.
            List<ItemEntity> bags = h.m_177100_().m_6443_(ItemEntity.class,
                    new net.minecraft.world.phys.AABB(core).m_82400_(12.0),
                    i -> i.m_32055_().m_150930_(ModItems.LOOT_BAG.get()));
            h.m_277053_(bags.isEmpty(), "no treasure bag for the cleared wave");
            // Bag data is read from the first bag found; a null result fails the combined check
            // below through its null guard.
            var bag = org.galvono.gates.loot.LootBagData.from(bags.get(0).m_32055_());
            // The bag must be marked session-complete, since the one-wave session ended with this
            // wave, and must name the castle gate and carry at least one roll.
            h.m_246336_(bag != null && bag.sessionComplete()
                            && bag.gate().equals(CASTLE) && bag.rolls() >= 1,
                    "bag data wrong: " + bag);
        });
    }

    /** Removes tracked wave mobs near a gate so a test wave settles. */
    private static void killWaveMobs(net.minecraft.server.level.ServerLevel level, BlockPos core) {
        // Searches a box grown by 48 blocks around the core and keeps only entities that WaveMobs
        // reports as wave mobs.
        for (LivingEntity e : level.m_6443_(LivingEntity.class,
                new net.minecraft.world.phys.AABB(core).m_82400_(48.0), WaveMobs::isWaveMob)) {
            // The link ties a mob to the core position of the gate that spawned it; mobs with no
            // link or linked to another gate are left alone.
            WaveMobs.Link link = WaveMobs.link(e);
            if (link != null && link.gate().equals(core)) e.m_6074_();
        }
    }

    // ---- The planner ----

    @GameTest(m_177046_ = ARENA)
    public static void plannerBuysUpgradesAboveTheMinimumSpend(GameTestHelper h) {
        // A stage pool of 256 DP forces a minimum spend of 5 DP per enemy,
        // so most enemies should carry upgrades.
        WaveSession s = new WaveSession();
        // Only waveNumber and stagePool are set; every other session field keeps its default.
        s.waveNumber = 6;
        s.stagePool = 256.0;
        // The fixed seed 42 makes the plan reproducible, so the majority check below gives the
        // same answer each run.
        WavePlanner.Result plan = WavePlanner.planStage(GateTypes.get(CASTLE), s, new java.util.Random(42));
        // minSpend is compared exactly, so the planner must produce precisely 5.0 for a 256 DP
        // pool.
        h.m_246336_(plan.minSpend() == 5.0,
                "256 DP should force 5 DP per enemy, got " + plan.minSpend());
        h.m_277053_(plan.orders().isEmpty(), "no enemies planned");
        long upgraded = plan.orders().stream().filter(o -> !o.mods().isEmpty()).count();
        // A strict majority: with 9 orders, integer division gives 4, so at least 5 orders must
        // carry mods.
        h.m_246336_(upgraded > plan.orders().size() / 2, "most enemies should carry upgrades");
        // Each modifier id the planner picked must resolve in ModifierManager, so the plan cannot
        // name a modifier that was never loaded.
        for (WaveSession.SpawnOrder o : plan.orders()) {
            for (WaveSession.SpawnOrder.Mod m : o.mods()) {
                h.m_246336_(ModifierManager.get(m.id()) != null, "unknown modifier " + m.id());
            }
        }
        h.m_177412_();
    }

    // ---- Spawning ----

    @GameTest(m_177046_ = ARENA, m_177042_ = 300)
    public static void spawnedEnemiesWearTheirUpgradesAndDoNotBurn(GameTestHelper h) {
        // Daytime, so undead out in the open would burn in the sun.
        h.m_177100_().m_8615_(6000L);

        // The gate is needed only as the spawn source the enemy is tied to.
        GateBlockEntity g = gate(h, CASTLE);
        // A zombie with a helmet, a health boost and protection.
        WaveSession.SpawnOrder order = new WaveSession.SpawnOrder(
                new ResourceLocation("minecraft", "zombie"),
                List.of(
                        new WaveSession.SpawnOrder.Mod(new ResourceLocation("gates", "helmet"), 5),
                        new WaveSession.SpawnOrder.Mod(new ResourceLocation("gates", "health_boost"), 4),
                        new WaveSession.SpawnOrder.Mod(new ResourceLocation("gates", "protection"), 3)),
                10.0, null);
        // EnemySpawner builds the mob from the order, applying its mods; a null result means the
        // spawn failed and the test stops there.
        Mob mob = EnemySpawner.spawn(h.m_177100_(), g, order);
        h.m_277053_(mob == null, "enemy did not spawn");
        // The helmet mod must equip the head slot with the expected helmet, and the next check
        // requires it to be enchanted.
        h.m_246336_(mob.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.f_42480_),
                "expected a netherite helmet");
        h.m_246336_(mob.m_6844_(EquipmentSlot.HEAD).m_41793_(), "helmet should be enchanted");
        // The attribute value read here must reach at least 50, or the health boost counts as
        // missing.
        h.m_246336_(mob.m_21133_(Attributes.f_22276_) >= 50.0,
                "health boost missing: " + mob.m_21133_(Attributes.f_22276_));
        // The enemy must both be recognised as a wave mob and be persistent, so it is tracked and
        // not despawned mid-wave.
        h.m_246336_(WaveMobs.isWaveMob(mob) && mob.m_21532_(), "enemy must be marked and persistent");
        // The enemy spawns in front of the gate, toward negative Z.
        h.m_246336_(mob.m_20182_().f_82481_ < h.m_177449_(CORE).m_123343_() + 0.5,
                "enemies step out of the front of the gate");

        // Shared level reference for moving the enemy and spawning the control below.
        ServerLevel level = h.m_177100_();

        // Take off the helmet, freeze the enemy and move it to a sky-exposed spot.
        mob.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        // The helmet is taken off first, so if the enemy does not burn it cannot be due to
        // headgear; freezing keeps both mobs in their sunlit spots.
        mob.m_21557_(true);
        // The highest motion-blocking column top at arena (3, 2, 3), ignoring leaves, so nothing
        // above the spot shades it.
        BlockPos sky = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                h.m_177449_(new BlockPos(3, 2, 3)));
        mob.m_6021_(sky.m_123341_() + 0.5, sky.m_123342_(), sky.m_123343_() + 0.5);
        // A plain zombie beside it serves as a control and must burn.
        Zombie control = EntityType.f_20501_.m_20615_(level);
        // The control's spot is taken from the heightmap at an offset from the first spot, so it
        // also stands on the surface with open sky.
        BlockPos controlSky = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, sky.m_122030_(3));
        control.m_7678_(controlSky.m_123341_() + 0.5, controlSky.m_123342_(), controlSky.m_123343_() + 0.5, 0.0F, 0.0F);
        control.m_21557_(true);
        // Applied to the control before it is added to the level.
        control.m_21530_();
        // The control only joins the level here, after it has been positioned and set up.
        level.m_7967_(control);

        // Success needs the control burning while the wave enemy is not; both mobs are then
        // removed.
        h.m_177361_(() -> {
            h.m_246336_(control.m_6060_(), "control zombie should burn in daylight");
            h.m_277053_(mob.m_6060_(), "wave enemies must not burn in daylight");
            // Keep the test bounds clean for the runner.
            control.m_146870_();
            mob.m_146870_();
        });
    }

    // ---- Recharging ----

    @GameTest(m_177046_ = ARENA, m_177042_ = 400)
    public static void endCrystalRechargeKeepsDp(GameTestHelper h) {
        GateBlockEntity g = gate(h, CASTLE);
        // 42.5 differs from the Normal baseline of 8, so a reset cannot be mistaken for a recharge
        // that kept its DP.
        g.adminSetDp(42.5);
        // Forces the exhausted end state directly, without running any waves.
        g.adminExhaust();
        // The exhausted gate must be unlocked before recharging starts, so the later locked checks
        // show the recharge locked it again.
        h.m_277053_(locked(h), "exhausted gate should be unlocked");

        // A pedestal with an End Crystal on top.
        h.m_177245_(PEDESTAL, ModBlocks.GATE_PEDESTAL.get());
        // The crystal is centred on the block above the pedestal.
        BlockPos top = h.m_177449_(PEDESTAL.m_7494_());
        EndCrystal crystal = new EndCrystal(h.m_177100_(), top.m_123341_() + 0.5, top.m_123342_(), top.m_123343_() + 0.5);
        h.m_177100_().m_7967_(crystal);

        final boolean[] beam = {false};
        // The flag is set only when all four conditions hold on the same check: recharging, beam
        // aimed below the core, crystal invulnerable and gate locked.
        h.m_177423_(() -> {
            // While recharging, the crystal beams at the block below the
            // gate's core and is invulnerable, and the gate is locked.
            if (g.state() == GateState.RECHARGING
                    && h.m_177449_(CORE).m_7495_().equals(crystal.m_31064_())
                    && crystal.m_20147_() && locked(h)) {
                // Once set the flag stays true, so one matching moment during the recharge is
                // enough.
                beam[0] = true;
            }
        });

        // After the recharge the gate must be idle with a full ten waves, its 42.5 DP kept, the
        // crystal removed and the gate locked again.
        h.m_177361_(() -> {
            h.m_246336_(beam[0], "the crystal never fired its beam at the gate");
            h.m_246336_(g.state() == GateState.IDLE, "state " + g.state());
            h.m_246336_(g.profile().wavesRemaining == 10, "waves " + g.profile().wavesRemaining);
            h.m_246336_(Math.abs(g.profile().nextWaveDp - 42.5) < 1.0e-6,
                    "DP must be retained, got " + g.profile().nextWaveDp);
            h.m_277053_(!crystal.m_213877_(), "the crystal should be consumed");
            // A recharged gate is locked again.
            h.m_246336_(locked(h), "a recharged gate locks again");
        });
    }

    // ---- Resetting ----

    @GameTest(m_177046_ = ARENA, m_177042_ = 400)
    public static void respawnAnchorResetsDp(GameTestHelper h) {
        // Same setup as the crystal test, so the two tests differ only in what sits on the
        // pedestal.
        GateBlockEntity g = gate(h, CASTLE);
        g.adminSetDp(42.5);
        g.adminExhaust();

        h.m_177245_(PEDESTAL, ModBlocks.GATE_PEDESTAL.get());
        // Four charges is the respawn anchor's full charge, which is what triggers the reset.
        h.m_177252_(PEDESTAL.m_7494_(), Blocks.f_50724_.m_49966_()
                .m_61124_(RespawnAnchorBlock.f_55833_, 4));

        h.m_177361_(() -> {
            h.m_246336_(g.state() == GateState.IDLE, "state " + g.state());
            h.m_246336_(g.profile().wavesRemaining == 10, "waves " + g.profile().wavesRemaining);
            // DP resets to the wave 1 baseline.
            h.m_246336_(Math.abs(g.profile().nextWaveDp - normalBaseline()) < 1.0e-6,
                    "DP must reset to the wave 1 baseline, got " + g.profile().nextWaveDp);
            // The anchor is read back from the block above the pedestal to confirm its charge was
            // drained to zero.
            BlockState anchor = h.m_177100_().m_8055_(h.m_177449_(PEDESTAL.m_7494_()));
            h.m_246336_(anchor.m_60713_(Blocks.f_50724_)
                    && anchor.m_61143_(RespawnAnchorBlock.f_55833_) == 0, "anchor should be drained");
        });
    }

    /**
     * Counterpart to the full-anchor test: three charges, one short of full.
     */
    @GameTest(m_177046_ = ARENA, m_177042_ = 200)
    public static void partlyChargedAnchorDoesNothing(GameTestHelper h) {
        GateBlockEntity g = gate(h, CASTLE);
        g.adminExhaust();

        h.m_177245_(PEDESTAL, ModBlocks.GATE_PEDESTAL.get());
        h.m_177252_(PEDESTAL.m_7494_(), Blocks.f_50724_.m_49966_()
                .m_61124_(RespawnAnchorBlock.f_55833_, 3));

        // Eighty ticks later the gate must still be exhausted, so a partly charged anchor neither
        // resets nor recharges it.
        h.m_177306_(80L, () -> {
            h.m_246336_(g.state() == GateState.EXHAUSTED, "state " + g.state());
            h.m_177412_();
        });
    }

    // ---- Breaking excavated gates ----

    @GameTest(m_177046_ = ARENA)
    public static void defeatedGateNeedsDiamondPickaxeAndKeepsItsProfile(GameTestHelper h) {
        // The infernal type is used so the item round trip below can show the type survives and is
        // not replaced by the default.
        GateBlockEntity g = gate(h, INFERNAL);
        // 77.0 is a distinct DP value so the profile round trip can be checked exactly.
        g.adminSetDp(77.0);
        g.adminExhaust();

        ServerLevel level = h.m_177100_();
        BlockPos core = h.m_177449_(CORE);
        BlockState state = level.m_8055_(core);

        // An iron pickaxe cannot mine it.
        Player miner = h.m_246554_();
        // With the iron pickaxe the check must give zero, so it makes no progress on the gate.
        miner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
        h.m_246336_(state.m_60625_(miner, level, core) == 0.0F,
                "an iron pickaxe must not mine a gate");

        // A diamond pickaxe can.
        miner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42390_));
        // With the diamond pickaxe the same check must give more than zero on the exhausted gate.
        h.m_246336_(state.m_60625_(miner, level, core) > 0.0F,
                "a diamond pickaxe must mine a defeated gate");

        // The mined gate carries its type and profile.
        ItemStack drop = g.createItemStack();
        // The gate type must be readable back from the item stack the gate creates.
        h.m_246336_(INFERNAL.equals(GateBlockItem.typeOf(drop)), "item lost its gate type");
        GateProfile profile = GateBlockItem.profileOf(drop);
        // The profile must show zero waves left, since the gate was exhausted, and the 77 DP set
        // earlier.
        h.m_246336_(profile != null && profile.wavesRemaining == 0
                && Math.abs(profile.nextWaveDp - 77.0) < 1.0e-6, "item lost its profile");

        // Placing the item again restores the gate.
        BlockPos floor = h.m_177449_(new BlockPos(3, 1, 3));
        // The hit sits on the top face of the floor block at its centre plus half a block, so the
        // item is placed into the block above the floor.
        net.minecraft.world.item.context.BlockPlaceContext ctx = new net.minecraft.world.item.context.BlockPlaceContext(
                level, miner, InteractionHand.MAIN_HAND, drop,
                new net.minecraft.world.phys.BlockHitResult(
                        Vec3.m_82512_(floor).m_82520_(0, 0.5, 0), Direction.UP, floor, false));
        // The drop is placed through its BlockItem, the same way a player would place it, and the
        // result must count as a success.
        h.m_246336_(((BlockItem) drop.m_41720_()).m_40576_(ctx).m_19077_(), "could not place the mined gate");
        // The gate lands on the block above the floor, because the hit was on the floor's top
        // face.
        BlockPos placed = floor.m_7494_();
        h.m_246336_(level.m_7702_(placed) instanceof GateBlockEntity,
                "no gate after placing the item");
        // Cast only after the instanceof check above has passed.
        GateBlockEntity again = (GateBlockEntity) level.m_7702_(placed);
        h.m_246336_(INFERNAL.equals(again.typeId()), "type " + again.typeId());
        // The state must still be exhausted, so mining and replacing a defeated gate does not give
        // it a fresh session.
        h.m_277053_(again.state() != GateState.EXHAUSTED,
                "a mined defeated gate stays defeated, state " + again.state());
        h.m_246336_(Math.abs(again.profile().nextWaveDp - 77.0) < 1.0e-6,
                "DP " + again.profile().nextWaveDp);
        h.m_177412_();
    }

    // ---- Attunement ----

    @GameTest(m_177046_ = ARENA)
    public static void craftedGateAttunesToTheBiome(GameTestHelper h) {
        // Set here directly because this test places the gate from an item instead of through the
        // gate helper.
        normal(h);
        ServerLevel level = h.m_177100_();
        Player placer = h.m_246554_();
        // A plain gate item with no type or profile data, as a crafted one would be.
        ItemStack unattuned = new ItemStack(ModItems.GATE.get());
        // The floor is one block below CORE, so the gate is placed at the usual core position.
        BlockPos floor = h.m_177449_(new BlockPos(8, 1, 10));
        net.minecraft.world.item.context.BlockPlaceContext ctx =
                new net.minecraft.world.item.context.BlockPlaceContext(level, placer,
                        InteractionHand.MAIN_HAND, unattuned, new net.minecraft.world.phys.BlockHitResult(
                        Vec3.m_82512_(floor).m_82520_(0, 0.5, 0), Direction.UP, floor, false));
        h.m_246336_(((BlockItem) unattuned.m_41720_()).m_40576_(ctx).m_19077_(),
                "could not place a crafted gate");

        GateBlockEntity g = (GateBlockEntity) level.m_7702_(floor.m_7494_());
        // Biome key used only in the failure message; "?" when the biome has no key.
        String biome = level.m_204166_(floor.m_7494_()).m_203543_()
                .map(k -> k.m_135782_().toString()).orElse("?");
        // The attuned type is one this biome qualifies for (the default gate
        // is the fallback).
        h.m_246336_(g.typeId() != null && (g.type().worldgen().matches(level.m_204166_(floor.m_7494_()))
                        || CASTLE.equals(g.typeId())),
                "crafted gate attuned to " + g.typeId() + " in " + biome);
        // A freshly attuned gate must have the full wave count of whichever type it chose.
        h.m_246336_(g.profile().wavesRemaining == g.type().wavesPerSession(),
                "fresh crafted gate should have a full session");
        h.m_177412_();
    }

    // ---- Naturally generated ruins ----

    @GameTest(m_177046_ = ARENA, m_177042_ = 400)
    public static void everyRuinStyleBuildsAGateAndPedestal(GameTestHelper h) {
        ServerLevel level = h.m_177100_();
        // Copied into a list so each style has a fixed index for the placement grid below.
        List<ResourceLocation> styles = new ArrayList<>(RuinStyles.ids());

        // Place the styles far apart, so their bounds never touch.
        BlockPos base = h.m_177449_(new BlockPos(8, 2, 8)).m_7918_(4000, 0, 4000);
        for (int i = 0; i < styles.size(); i++) {
            // Seven styles per column, stacked 30 apart in Y from 100, then the next column 34
            // blocks along X; for example style 9 sits at base X plus 34 and Y 160.
            BlockPos origin = new BlockPos(
                    base.m_123341_() + (i / 7) * 34, 100 + (i % 7) * 30, base.m_123343_());
            // Clear the space around the origin so only the style itself
            // decides what gets built.
            BlockPos lo = origin.m_7918_(-15, -3, -15);
            // The cleared box is 31 by 17 by 31 blocks; stacking 30 apart in Y keeps two
            // 17-block-tall boxes in one column from overlapping.
            BlockPos hi = origin.m_7918_(15, 13, 15);
            for (BlockPos p : BlockPos.m_121940_(lo, hi)) {
                // Flag 2 sends the change to clients without triggering neighbour block updates.
                level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
            }
            // A floor under the ruin.
            for (BlockPos p : BlockPos.m_121940_(origin.m_7918_(-13, -2, -13), origin.m_7918_(13, -1, 13))) {
                // A 27 by 27 floor, two blocks thick, directly under the origin and inside the
                // cleared box.
                level.m_7731_(p, Blocks.f_50440_.m_49966_(), 2);
            }
            // Each style faces south and gets its own fixed seed, 1234 plus its index, so its
            // build is reproducible.
            GateRuinPiece piece = new GateRuinPiece(origin, Direction.SOUTH, CASTLE, styles.get(i),
                    1234L + i);
            // Spans 20 blocks each way from the origin and the full world height, so the build is
            // not clipped by its box.
            BoundingBox all = new BoundingBox(origin.m_123341_() - 20, level.m_141937_(), origin.m_123343_() - 20,
                    origin.m_123341_() + 20, level.m_151558_(), origin.m_123343_() + 20);
            // Builds the piece directly, outside the structure pipeline that the next test
            // exercises.
            piece.m_213694_(level, level.m_215010_(), level.m_7726_().m_8481_(),
                    level.f_46441_, all, new ChunkPos(origin), origin);

            // The origin must hold a gate block entity whose profile is marked natural.
            h.m_277053_(!(level.m_7702_(origin) instanceof GateBlockEntity g
                            && g.profile().natural),
                    "style " + styles.get(i) + " has no natural gate");
            // The pedestal must stand three blocks south of the origin, in front of the
            // south-facing gate.
            h.m_277053_(!level.m_8055_(origin.m_5484_(Direction.SOUTH, 3))
                    .m_60713_(ModBlocks.GATE_PEDESTAL.get()), "style " + styles.get(i) + " has no pedestal");
            // The style itself: many blocks inside its footprint were built.
            int built = 0;
            // Counts non-air blocks in a 25 by 11 by 25 area above the floor; 25 or fewer counts
            // as the style building almost nothing.
            for (BlockPos p : BlockPos.m_121940_(origin.m_7918_(-12, 0, -12), origin.m_7918_(12, 10, 12))) {
                if (!level.m_8055_(p).m_60795_()) built++;
            }
            h.m_277053_(built <= 25, "style " + styles.get(i) + " built almost nothing (" + built + " blocks)");
            // The doorway is clear: enemies step out through it.
            BlockPos inFront = origin.m_5484_(Direction.SOUTH, 1);
            // Both the block just south of the origin and the one above it must be air, a
            // two-block-high opening for enemies.
            h.m_246336_(level.m_8055_(inFront).m_60795_() && level.m_8055_(inFront.m_7494_()).m_60795_(),
                    "style " + styles.get(i) + " blocks the gate's doorway");
        }
        h.m_177412_();
    }

    @GameTest(m_177046_ = ARENA, m_177042_ = 400)
    public static void castleRuinGeneratesThroughTheStructurePipeline(GameTestHelper h) {
        ServerLevel level = h.m_177100_();
        // Looked up in the level's structure registry by its id; null means the structure is not
        // registered.
        Structure structure = level.m_9598_().m_175515_(Registries.f_256944_)
                .m_7745_(new ResourceLocation("gates", "castle_gate_ruin"));
        h.m_277053_(structure == null, "castle_gate_ruin structure is not registered");

        // Walk chunks around the arena until one offers a valid placement.
        ChunkGenerator generator = level.m_7726_().m_8481_();
        BlockPos near = h.m_177449_(new BlockPos(8, 2, 8));
        StructureStart start = null;
        // The loop stops at the first valid start; after 40 invalid attempts start may still be
        // invalid, which the check after the loop reports.
        for (int attempt = 0; attempt < 40 && (start == null || !start.m_73603_()); attempt++) {
            // Candidate chunks form a grid 8 wide with neighbours 3 chunks apart, starting 8
            // chunks off the arena's chunk. For example, attempt 0 is offset (+8, +8), attempt 9
            // is (+11, +11), and attempt 39 is (+29, +20).
            ChunkPos chunk = new ChunkPos((near.m_123341_() >> 4) + 8 + attempt % 8 * 3,
                    (near.m_123343_() >> 4) + 8 + attempt / 8 * 3);
            // The biome predicate accepts every biome, so only the terrain decides whether a chunk
            // gives a valid placement.
            start = structure.m_226596_(level.m_9598_(), generator, generator.m_62218_(),
                    level.m_7726_().m_214994_(), level.m_215082_(), level.m_7328_(),
                    chunk, 0, level, biome -> true);
        }
        h.m_246336_(start != null && start.m_73603_(), "no flat enough spot for a castle ruin near the test");

        // Build it the way worldgen would, chunk by chunk.
        BoundingBox bb = start.m_73601_();
        // Block bounds become chunk coordinates by an arithmetic shift of 4, which rounds toward
        // negative infinity, so a minimum X of -37 gives chunk -3.
        for (int cx = bb.m_162395_() >> 4; cx <= bb.m_162399_() >> 4; cx++) {
            for (int cz = bb.m_162398_() >> 4; cz <= bb.m_162401_() >> 4; cz++) {
                ChunkPos chunk = new ChunkPos(cx, cz);
                // Each chunk is placed with a box covering just that chunk's columns and the full
                // height, as chunk-by-chunk generation does.
                start.m_226850_(level, level.m_215010_(), generator, level.m_213780_(),
                        new BoundingBox(chunk.m_45604_(), level.m_141937_(), chunk.m_45605_(),
                                chunk.m_45608_(), level.m_151558_(), chunk.m_45609_()), chunk);
            }
        }

        // The first piece of the start is cast to GateRuinPiece, which assumes the ruin's first
        // piece is the gate piece.
        GateRuinPiece piece = (GateRuinPiece) start.m_73602_().get(0);
        // The piece must have chosen the castle gate type.
        h.m_246336_(CASTLE.equals(piece.gateType()),
                "castle ruin chose gate " + piece.gateType());
        // A natural castle gate stands in the ruin.
        GateBlockEntity found = null;
        // Scans the whole bounding box and stops at the first gate block entity found.
        for (BlockPos p : BlockPos.m_121976_(bb.m_162395_(), bb.m_162396_(), bb.m_162398_(), bb.m_162399_(), bb.m_162400_(), bb.m_162401_())) {
            if (level.m_7702_(p) instanceof GateBlockEntity g) { found = g; break; }
        }
        h.m_277053_(!(found != null && found.profile().natural && CASTLE.equals(found.typeId())),
                "the generated ruin holds no castle gate");
        h.m_177412_();
    }

    // ---- Custom gates ----

    @GameTest(m_177046_ = ARENA)
    public static void customGatesAreSavedGloballyAndDeleted(GameTestHelper h) {
        // A fixed name, deleted again at the end so later runs and tests do not see it.
        String name = "gametest_custom";
        // Three waves, a 2.5 DP multiplier and a single husk entry.
        String json = "{\"name\":\"Test Gate\",\"waves\":{\"per_session\":3,\"dp_multiplier\":2.5},\"mobs\":[{\"entity\":\"minecraft:husk\",\"weight\":5,\"category\":\"swarm\"}]}";

        // An empty result from save counts as success.
        h.m_246336_(CustomGateStorage.save(name, json).isEmpty(), "save failed");
        // The server view is rebuilt so the newly saved file shows up as a registered type.
        GateTypes.rebuildServer();

        // Saved custom gates are registered under the custom namespace.
        ResourceLocation id = new ResourceLocation("custom", name);
        h.m_246336_(GateTypes.serverView().containsKey(id), "custom gate not registered");
        h.m_246336_(GateTypes.serverView().get(id).source() == GateTypes.Source.CUSTOM, "wrong source");
        // The per_session value from the JSON must come through as the type's wave count.
        h.m_246336_(GateTypes.serverView().get(id).type().wavesPerSession() == 3,
                "custom waves not kept");

        // Bad input is rejected.
        h.m_277053_(CustomGateStorage.save("Bad Name!", json).isEmpty(), "invalid names must be rejected");
        // A string where a number is expected for per_session must make save report an error.
        h.m_277053_(CustomGateStorage.save("broken", """
                {"waves":{"per_session":"x"}}""").isEmpty(), "invalid values must be rejected");
        // Mob entries need an entity.
        h.m_277053_(CustomGateStorage.save("broken", """
                {"mobs":[{"weight":5}]}""").isEmpty(), "mobs without an entity must be rejected");

        // delete must report success, and the view is rebuilt again so the removal shows up.
        h.m_246336_(CustomGateStorage.delete(name), "delete failed");
        GateTypes.rebuildServer();
        // After the rebuild the custom gate must no longer be registered.
        h.m_277053_(GateTypes.serverView().containsKey(id), "custom gate still registered after delete");
        h.m_177412_();
    }

    // ---- DP prices ----

    @GameTest(m_177046_ = ARENA)
    public static void dpPricesCanBeOverriddenAndReset(GameTestHelper h) {
        var zombie = new ResourceLocation("minecraft", "zombie");
        // The zombie's default price is exactly 1.0, the value the reset below must return to.
        h.m_246336_(DpRegistry.entity(EntityType.f_20501_) == 1.0,
                "zombie default " + DpRegistry.entity(EntityType.f_20501_));
        // A mob with no default price gets an automatic one.
        h.m_246336_(DpRegistry.autoEntity(EntityType.f_147039_) > 0, "unlisted mobs get an automatic price");
        // Items are priced by their stats.
        h.m_246336_(DpRegistry.item(Items.f_42473_) > DpRegistry.item(Items.f_42469_),
                "gear is priced by its stats");

        // The explicit override, or null if there is none, is saved so the finally block can
        // restore it.
        Double before = DpRegistry.explicit(DpRegistry.Section.ENTITIES, zombie);
        try {
            // An override must change the price DpRegistry returns straight away.
            DpRegistry.set(DpRegistry.Section.ENTITIES, zombie, 3.5);
            h.m_246336_(DpRegistry.entity(EntityType.f_20501_) == 3.5, "override ignored");
            // Setting null removes the override, so the lookup falls back to the default of 1.0.
            DpRegistry.set(DpRegistry.Section.ENTITIES, zombie, null);
            h.m_246336_(DpRegistry.entity(EntityType.f_20501_) == 1.0, "reset should return to the default");
        } finally {
            // Puts back the saved override, or none if it was null, even when a check fails.
            DpRegistry.set(DpRegistry.Section.ENTITIES, zombie, before);
        }
        h.m_177412_();
    }

    // ---- Friendly fire between wave mobs ----

    @GameTest(m_177046_ = ARENA)
    public static void waveEnemiesDoNotFightEachOther(GameTestHelper h) {
        // The gate is the spawn source both enemies are tied to.
        GateBlockEntity g = gate(h, CASTLE);
        WaveSession.SpawnOrder zombieOrder = new WaveSession.SpawnOrder(
                new ResourceLocation("minecraft", "zombie"), List.of(), 1.0, null);
        WaveSession.SpawnOrder skeletonOrder = new WaveSession.SpawnOrder(
                new ResourceLocation("minecraft", "skeleton"), List.of(), 1.3, null);
        // Both enemies come from the same gate, which is what makes them fellow wave enemies.
        Mob zombie = EnemySpawner.spawn(h.m_177100_(), g, zombieOrder);
        Mob skeleton = EnemySpawner.spawn(h.m_177100_(), g, skeletonOrder);
        h.m_277053_(zombie == null || skeleton == null, "enemies did not spawn");

        // A hit from a fellow wave enemy is ignored.
        float health = zombie.m_21223_();
        // A hurt call with a damage source attributed to the skeleton must report no damage taken.
        h.m_277053_(zombie.m_6469_(h.m_177100_().m_269111_()
                .m_269333_(skeleton), 5.0F), "friendly fire must be ignored");
        // Health is compared exactly with the value read before the hit, so no damage at all may
        // get through.
        h.m_246336_(zombie.m_21223_() == health, "zombie lost health to a fellow wave enemy");

        // And mobs do not pick each other out as targets.
        zombie.m_6710_(skeleton);
        // After trying to set the skeleton as its target, the zombie must have no target.
        h.m_246336_(zombie.m_5448_() == null, "wave enemies must not target each other");

        // Outsiders can still be hurt by wave mobs, of course.
        Zombie outsider = h.m_177176_(EntityType.f_20501_, new BlockPos(3, 2, 3));
        // A zombie not spawned by the gate must still take damage from the same
        // skeleton-attributed source.
        h.m_246336_(outsider.m_6469_(h.m_177100_().m_269111_().m_269333_(skeleton), 1.0F),
                "other mobs can still be hurt");

        // All three mobs are removed so the test leaves no live entities behind.
        zombie.m_146870_();
        skeleton.m_146870_();
        outsider.m_146870_();
        h.m_177412_();
    }

    // ---- Opening by clicking ----

    @GameTest(m_177046_ = ARENA)
    public static void survivalPlayersOpenGatesWithTwoClicks(GameTestHelper h) {
        GateBlockEntity g = gate(h, CASTLE);
        ServerPlayer player = FakePlayerFactory.get(h.m_177100_(),
                new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "gates-survivor"));
        // The player stands five blocks in front of the core, on the north side.
        player.m_20219_(h.m_177449_(new BlockPos(8, 2, 5)).m_252807_());

        // Sneaking only shows the status and never counts as a knock.
        g.onPlayerUse(player, true);
        // Passing true, the sneaking case, must leave the gate idle.
        h.m_277053_(g.state() != GateState.IDLE, "sneaking only shows the status");

        // The first click just knocks...
        g.onPlayerUse(player, false);
        // One plain use only knocks, so the gate is still idle afterwards.
        h.m_277053_(g.state() != GateState.IDLE, "the first click only knocks");

        // ...and the second opens the doors.
        g.onPlayerUse(player, false);
        // The second plain use must move the gate into OPENING.
        h.m_246336_(g.state() == GateState.OPENING, "the second click opens the gate, state " + g.state());

        // Stops the wave that was just started so the gate does not keep running.
        g.adminStopWave();
        h.m_177412_();
    }

    // ---- Mob griefing ----

    @GameTest(m_177046_ = ARENA)
    public static void waveExplosionsHurtButSpareTheTerrain(GameTestHelper h) {
        GateBlockEntity g = gate(h, CASTLE);
        // Spawned through the gate so the creeper counts as a wave enemy.
        Mob creeper = EnemySpawner.spawn(h.m_177100_(), g,
                new WaveSession.SpawnOrder(new ResourceLocation("minecraft", "creeper"), List.of(), 2.0, null));
        h.m_277053_(creeper == null, "no creeper");

        // Put the creeper over a patch of stone and blow it up: the stone
        // must survive, but entities beside it must still be hurt.
        BlockPos blast = h.m_177449_(new BlockPos(4, 2, 4));
        // The creeper is moved to the centre of the blast block so the explosion is blamed on it
        // there.
        creeper.m_20219_(blast.m_252807_());
        // A 3 by 3 layer of stone one block below the blast point; flag 3 updates neighbours and
        // sends the change to clients.
        for (BlockPos p : BlockPos.m_121940_(blast.m_7918_(-1, -1, -1), blast.m_7918_(1, -1, 1))) {
            h.m_177100_().m_7731_(p, Blocks.f_50069_.m_49966_(), 3);
        }
        // The victim is placed one block east of the blast point in arena coordinates.
        Zombie victim = h.m_177176_(EntityType.f_20501_, new BlockPos(5, 2, 4));
        float health = victim.m_21223_();
        // Power 3 with the creeper as source and MOB interaction, the explosion kind whose block
        // damage the test checks.
        h.m_177100_().m_254849_(creeper, blast.m_123341_() + 0.5, blast.m_123342_(), blast.m_123343_() + 0.5,
                3.0F, Level.ExplosionInteraction.MOB);

        // Every stone block in the layer must be unchanged after the blast.
        for (BlockPos p : BlockPos.m_121940_(blast.m_7918_(-1, -1, -1), blast.m_7918_(1, -1, 1))) {
            h.m_246336_(h.m_177100_().m_8055_(p).m_60713_(Blocks.f_50069_),
                    "a wave creeper destroyed terrain at " + p);
        }
        // The victim must have lost health or died.
        h.m_277053_(!(victim.m_21223_() < health || victim.m_21224_()), "the explosion must still hurt");

        // Both mobs are removed so the test leaves no live entities behind.
        creeper.m_146870_();
        victim.m_146870_();
        h.m_177412_();
    }

    // ---- Datapack extension of every gate ----

    @GameTest(m_177046_ = ARENA)
    public static void mobListsFromOtherModsJoinGateTypes(GameTestHelper h) {
        // Exercise the merge path by hand: apply a type-id -> mob-entry map
        // and check it through the resolved type.
        java.util.function.Predicate<List<org.galvono.gates.gate.GateMobEntry>> hasTestMob =
                mobs -> mobs.stream().anyMatch(m -> m.entity().m_135815_().equals("husk")
                        && m.weight() == 7);
        // The husk entry with weight 7 must be absent at first, or the merge check below would
        // prove nothing.
        h.m_277053_(hasTestMob.test(GateTypes.get(CASTLE).mobsOrDefault()),
                "test mob already present");

        // Installs a single extension: castle gate to one husk entry with weight 7 in the swarm
        // category.
        org.galvono.gates.gate.GateTypes.setMobExtensions(Map.of(CASTLE,
                List.of(org.galvono.gates.gate.GateMobEntry.simple("minecraft:husk", 7, "swarm", 1))));
        try {
            // The resolved castle type must now include the husk entry.
            h.m_246336_(hasTestMob.test(GateTypes.get(CASTLE).mobsOrDefault()),
                    "husk extension not merged into the castle gate");
        } finally {
            // Cleared in finally so a failed check cannot leave the husk merged into the castle
            // gate for later tests.
            GateTypes.setMobExtensions(Map.of());
        }
        // After the extensions are cleared, the husk entry must be gone again.
        h.m_277053_(hasTestMob.test(GateTypes.get(CASTLE).mobsOrDefault()),
                "extensions not removed on reload");
        h.m_177412_();
    }

    // ---- Treasure bags ----

    @GameTest(m_177046_ = ARENA)
    public static void treasureBagsRollThemedLootGearAndModdedChests(GameTestHelper h) {
        ServerLevel level = h.m_177100_();

        // Worked tiers: 0 DP gives tier 0, 50 DP gives tier 2, a session-complete 50 DP bag gives
        // tier 3, and a session-complete 100000 DP bag stops at tier 4.
        h.m_246336_(LootBagData.tierFor(0, false) == 0, "0 DP should be Common");
        h.m_246336_(LootBagData.tierFor(50, false) == 2, "50 DP should be Rare");
        h.m_246336_(LootBagData.tierFor(50, true) == 3,
                "a session-complete bag is one tier higher");
        h.m_246336_(LootBagData.tierFor(100_000, true) == 4,
                "tiers stop at Legendary");
        // The server has loaded the datapack treasure lists.
        h.m_277053_(LootBagPools.entries().isEmpty(), "treasure lists did not load");

        // A legendary bag yields a proper pile of stacks.
        RandomSource random = RandomSource.m_216335_(42);
        // A session-complete infernal bag at tier 4.
        LootBagData legendary = new LootBagData(INFERNAL, 300, 4, 10, true, 6);
        // A null player is passed, so the roll has no player to work with.
        List<ItemStack> loot = LootBagContents.roll(level, null, legendary, random);
        // The legendary bag must produce at least six stacks.
        h.m_246336_(loot.size() >= 6,
                "a legendary bag held only " + loot.size() + " stacks: " + loot);

        // Gear rolls never exceed their tier's DP limit.
        for (int tier = 0; tier <= LootBagData.MAX_TIER; tier++) {
            // The loop includes MAX_TIER itself, so the top tier is checked too.
            ItemStack gear = LootBagContents.gear(tier, random);
            // Each tier's DP ceiling for gear, read from config with 1.0 passed alongside the
            // tier.
            double max = GatesConfig.perTier(GatesConfig.BAG_GEAR_MAX_DP, tier, 1.0);
            // The roll must be non-empty, count as gear, and be priced no higher than the ceiling,
            // with a tiny tolerance for rounding.
            h.m_246336_(!gear.m_41619_() && LootBagContents.isGear(gear.m_41720_())
                            && DpRegistry.item(gear.m_41720_()) <= max + 1.0e-9,
                    "tier " + tier + " gear " + gear + " is worth more than " + max);
        }

        // A dungeon chest table is found.
        h.m_277053_(LootBagContents.chestTable(level, random) == null, "no dungeon chest table found");
        // The blacklist matches mod ids and item ids.
        h.m_246336_(LootBagContents.blacklisted(new ResourceLocation("minecraft", "diamond"), List.of("minecraft")),
                "mod ids must blacklist");
        // A full item id in the blacklist must match that item.
        h.m_246336_(LootBagContents.blacklisted(new ResourceLocation("minecraft", "diamond"),
                List.of("minecraft:diamond")), "item ids must blacklist");
        // A different item id must not match.
        h.m_277053_(LootBagContents.blacklisted(new ResourceLocation("minecraft", "diamond"),
                List.of("minecraft:emerald")), "wrong blacklist match");
        h.m_177412_();
    }

    @GameTest(m_177046_ = ARENA)
    public static void openingATreasureBagFillsTheInventory(GameTestHelper h) {
        // A fresh fake player with a random UUID, kept apart from the players of other tests.
        ServerPlayer player = FakePlayerFactory.get(h.m_177100_(),
                new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "gates-looter"));
        // Survival mode, so using the bag goes through the normal survival path.
        player.m_143403_(GameType.SURVIVAL);
        // The inventory is emptied so every item counted below came from the bag.
        player.m_150109_().m_6211_();

        // A castle bag at tier 3, not session-complete, built through LootBagItem.
        ItemStack bags = LootBagItem.create(LootBagData.of(CASTLE, 60, 3, false, 3));
        // Two bags in the stack, so one left afterwards shows that exactly one was used.
        bags.m_41764_(2);
        player.m_21008_(InteractionHand.MAIN_HAND, bags);
        // Uses the bag the way a right-click in the main hand would.
        bags.m_41720_().m_7203_(h.m_177100_(), player, InteractionHand.MAIN_HAND);

        h.m_246336_(player.m_21205_().m_41613_() == 1,
                "one bag should be used, left " + player.m_21205_().m_41613_());
        int items = 0;
        // Counts every non-empty stack except loot bags, adding up stack sizes.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack st = player.m_150109_().m_8020_(i);
            if (!st.m_41619_() && !st.m_150930_(ModItems.LOOT_BAG.get())) items += st.m_41613_();
        }
        // At least one item must have come out of the bag.
        h.m_246336_(items > 0, "the bag was empty");
        h.m_177412_();
    }

    // ---- Equipment and creative ----

    @GameTest(m_177046_ = ARENA)
    public static void gearBonusIgnoresCreativePlayersAndCapsSillyItems(GameTestHelper h) {
        var sword = new ResourceLocation("minecraft", "netherite_sword");
        // Prices the sword at 750 DP, far above the per-item cap.
        DpRegistry.set(DpRegistry.Section.ITEMS, sword, 750.0);
        try {
            // Inside the try, so the price override is removed even when a check fails.
            GateBlockEntity g = gate(h, CASTLE);
            ServerPlayer player = FakePlayerFactory.get(h.m_177100_(),
                    new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "gates-hero"));
            player.m_20219_(h.m_177449_(new BlockPos(8, 2, 4)).m_252807_());
            player.m_150109_().m_6211_();
            // Only this held item is in the cleared inventory, so it is the only gear that can
            // count.
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42393_));

            // Survival players' gear counts, capped per item.
            player.m_143403_(GameType.SURVIVAL);
            // The gear bonus is worked out when tryStartWave starts the wave, so it is read from
            // the new session.
            h.m_246336_(g.tryStartWave(player), "wave did not start");
            // The expected bonus is the per-item cap times the gear factor, since the 750 DP sword
            // is capped.
            double cap = GatesConfig.GEAR_ITEM_DP_CAP.get() * GatesConfig.GEAR_DP_FACTOR.get();
            h.m_246336_(Math.abs(g.session().gearDp - cap) < 1.0e-6,
                    "a 750 DP sword must count as the cap, gear bonus " + g.session().gearDp);

            // Creative players' gear does not count.
            g.adminStopWave();
            // The same player switches to creative before the second start.
            player.m_143403_(GameType.CREATIVE);
            h.m_246336_(g.tryStartWave(player), "wave did not start again");
            // A creative player's gear must add exactly zero.
            h.m_246336_(g.session().gearDp == 0.0,
                    "creative players' gear must not count, bonus " + g.session().gearDp);
            g.adminStopWave();
        } finally {
            // Removes the sword's override once the test is done.
            DpRegistry.set(DpRegistry.Section.ITEMS, sword, null);
        }
        h.m_177412_();
    }

    // ---- Locate performance ----

    @GameTest(m_177046_ = ARENA, m_177042_ = 400)
    public static void locatingCustomRuinsWithoutCustomGatesIsFast(GameTestHelper h) {
        ServerLevel level = h.m_177100_();
        java.util.List<String> replies = new java.util.ArrayList<>();
        // A command source that collects every message sent to it, so the locate command's reply
        // can be checked.
        net.minecraft.commands.CommandSource capture = new net.minecraft.commands.CommandSource() {
            @Override public void m_213846_(net.minecraft.network.chat.Component message) {
                replies.add(message.getString());
            }
            @Override public boolean m_6999_() { return true; }
            @Override public boolean m_7028_() { return true; }
            @Override public boolean m_6102_() { return false; }
        };
        // Permission level 4, the highest operator level, so the locate command is allowed.
        net.minecraft.commands.CommandSourceStack source = new net.minecraft.commands.CommandSourceStack(capture,
                h.m_177449_(CORE).m_252807_(), net.minecraft.world.phys.Vec2.f_82462_, level, 4, "gates-test",
                net.minecraft.network.chat.Component.m_237113_("gates-test"), level.m_7654_(), null);

        // Wall-clock time is measured around the command.
        long t0 = System.currentTimeMillis();
        // The command is run through the server's command dispatcher.
        level.m_7654_().m_129892_().m_230957_(source,
                "locate structure gates:custom_gate_ruin");
        long ms = System.currentTimeMillis() - t0;
        // Locating must finish in under 2000 ms.
        h.m_246336_(ms < 2000, "locating custom ruins took " + ms + " ms");
        // A reply containing this text means the command reported that no custom gate can
        // generate.
        h.m_246336_(replies.stream().anyMatch(r -> r.contains("no custom gate can generate")),
                "unexpected reply " + replies);
        h.m_177412_();
    }

    // ---- Guaranteed boss tiers ----

    @GameTest(m_177046_ = ARENA)
    public static void highDpGatesMeetTheirBossesOnTheFirstWave(GameTestHelper h) {
        java.util.Set<String> bosses = java.util.Set.of("minecraft:ravager", "minecraft:evoker");
        // Ten seeds, 0 to 9, each used for both a strong and a weak first wave.
        for (long seed = 0; seed < 10; seed++) {
            WaveSession strong = new WaveSession();
            strong.waveNumber = 1;
            strong.waveInSession = 1;
            // A 400 DP pool on the first wave of a session must bring a ravager or an evoker.
            strong.stagePool = 400;
            List<WaveSession.SpawnOrder> orders = WavePlanner.planStage(GateTypes.get(CASTLE),
                    strong, new java.util.Random(seed)).orders();
            h.m_246336_(orders.stream().anyMatch(o -> bosses.contains(o.entity().toString())),
                    "a 400 DP first wave had no ravager or evoker (seed " + seed + ")");

            // A weak first wave must not get bosses.
            WaveSession weak = new WaveSession();
            weak.waveNumber = 1;
            weak.waveInSession = 1;
            // A 20 DP pool with the same seed must bring neither, so a boss appears only because
            // of the pool size.
            weak.stagePool = 20;
            List<WaveSession.SpawnOrder> weakOrders = WavePlanner.planStage(GateTypes.get(CASTLE),
                    weak, new java.util.Random(seed)).orders();
            h.m_277053_(weakOrders.stream().anyMatch(o -> bosses.contains(o.entity().toString())),
                    "a 20 DP first wave got a boss (seed " + seed + ")");
        }
        h.m_177412_();
    }
}

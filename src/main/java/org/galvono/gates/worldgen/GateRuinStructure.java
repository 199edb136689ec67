package org.galvono.gates.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

import org.jetbrains.annotations.Nullable;
import org.galvono.gates.GatesConfig;
import org.galvono.gates.gate.GateType;
import org.galvono.gates.gate.GateTypes;
import org.galvono.gates.gate.GateWorldgen;
import org.galvono.gates.registry.ModStructures;

/**
 * Gate ruin structure.
 * <p>
 *   <pre>{@code
 *   "gate": "gates:castle_gate",       // or "auto" = biome-chosen from worldgen types
 *   "styles": ["example:ruins/hill"],  // empty = generic style (or the auto type's styles)
 *   "placement": "surface"             // surface (default) | nether | end
 *   }</pre>
 * </p>
 */
public class GateRuinStructure extends Structure {

   /**
    * Serialized as the lower-case constant name, so JSON uses "surface", "nether" or "end".
    */
   public enum Placement implements StringRepresentable {
      SURFACE, NETHER, END;

      public static final Codec<Placement> CODEC = StringRepresentable.m_216439_(Placement::values);

      @Override
      public String m_7912_() {
         return name().toLowerCase(Locale.ROOT);
      }
   }

   /**
    * "gate" is required; a missing "styles" becomes an empty list and a missing "placement"
    * becomes SURFACE.
    */
   public static final Codec<GateRuinStructure> CODEC = RecordCodecBuilder.create(i -> i.group(
         m_226567_(i),
         Codec.STRING.fieldOf("gate").forGetter(s -> s.gate),
         ResourceLocation.f_135803_.listOf().optionalFieldOf("styles", List.of()).forGetter(s -> s.styles),
         Placement.CODEC.optionalFieldOf("placement", Placement.SURFACE).forGetter(s -> s.placement)
   ).apply(i, GateRuinStructure::new));

   /**
    * Sentinel value of "gate"; any other string is parsed as a gate type id.
    */
   public static final String AUTO = "auto";

   private final String gate;
   private final List<ResourceLocation> styles;
   private final Placement placement;

   public GateRuinStructure(StructureSettings settings, String gate, List<ResourceLocation> styles, Placement placement) {
      super(settings);
      this.gate = gate;
      this.styles = styles;
      this.placement = placement;
   }

   @Override
   public StructureType<?> m_213658_() {
      return ModStructures.GATE_RUIN.get();
   }

   @Override
   protected Optional<GenerationStub> m_214086_(GenerationContext ctx) {
      // Read on every attempt, so switching worldgen off stops new ruins without editing the
      // structure JSON.
      if (!GatesConfig.WORLDGEN_ENABLED.get()) return Optional.empty();
      // "auto" defers the type choice to generation time; an explicit type
      // disables cleanly if it stops existing
      if (AUTO.equals(gate) && !GateTypes.anyWorldgen(GateTypes.Source.CUSTOM)) return Optional.empty();

      WorldgenRandom random = ctx.f_226626_();
      // the config chance gates the deterministic chunk roll
      if (random.m_188500_() >= GatesConfig.WORLDGEN_CHANCE.get()) return Optional.empty();
      ChunkPos chunk = ctx.f_226628_();
      int x = chunk.m_151390_(), z = chunk.m_151393_();
      // Drawn before the placement branch so every path consumes the same draws up to here; it
      // only serves as the first and tie-winning side for the facing search.
      Direction randomFacing = Direction.Plane.HORIZONTAL.m_235690_(random);

      BlockPos pos;
      if (placement == Placement.NETHER) {
         // nether has no surface heightmap; anchor on a real cavern floor
         Integer floorY = cavernFloorY(ctx, x, z);
         // The biome is tested at the found floor height, since a nether column can pass through
         // several biomes.
         if (floorY == null || !ctx.f_226630_().test(biomeAt(ctx, x, floorY, z))) return Optional.empty();
         pos = new BlockPos(x, floorY, z);
      } else {
         int y = height(ctx, x, z, Heightmap.Types.WORLD_SURFACE_WG);
         // Rejects columns whose surface sits at or just above the minimum build height, such as
         // open void.
         if (y <= ctx.f_226629_().m_141937_() + 1) return Optional.empty();
         if (placement == Placement.END && y < 40) return Optional.empty(); // void / outer islands
         if (!ctx.f_226630_().test(biomeAt(ctx, x, y, z))) return Optional.empty();
         if (!flatDryLand(ctx, x, z)) return Optional.empty();      // dry, walkable footprint — never under water
         pos = new BlockPos(x, y, z);
      }
      // Resampled at the final position; both the blacklist and the auto type pick use this biome.
      Holder<Biome> biome = biomeAt(ctx, x, pos.m_123342_(), z);
      if (GateWorldgen.matchesAny(GatesConfig.WORLDGEN_BIOME_BLACKLIST.get(), biome)) return Optional.empty();
      // surface facings on the slope so the front opens downhill;
      // cavern facings on the most open side so the gate looks onto air, not a wall
      Direction facing = placement == Placement.NETHER
            ? openestSide(ctx, x, pos.m_123342_(), z, randomFacing)
            : downhillSide(ctx, x, z, randomFacing);
      List<ResourceLocation> pool = styles;
      ResourceLocation type;
      if (AUTO.equals(gate)) {
         // The pick draws from the same random, so it must stay ahead of the style and seed draws
         // to keep results stable.
         Optional<ResourceLocation> picked = GateTypes.pickForBiome(biome, random, true, false, GateTypes.Source.CUSTOM);
         if (picked.isEmpty()) return Optional.empty();
         type = picked.get();
         // auto: the matched type's own worldgen styles win
         GateType entryType = GateTypes.serverView().get(type).type();
         if (!entryType.worldgen().styles().isEmpty()) pool = entryType.worldgen().styles();
      } else {
         // An unparsable or unregistered id produces no structure instead of failing.
         type = ResourceLocation.m_135820_(gate);
         if (type == null || !GateTypes.serverView().containsKey(type)) return Optional.empty();
      }
      // Uniform pick from the pool; an empty pool falls back to the generic style.
      ResourceLocation style = pool.isEmpty() ? RuinStyles.GENERIC
            : pool.get(random.m_188503_(pool.size()));
      // Drawn last and captured by the piece, so its decoration is reproducible from the chunk
      // roll.
      long seed = random.m_188505_();
      return Optional.of(new GenerationStub(pos, builder ->
            builder.m_142679_(new GateRuinPiece(pos, facing, type, style, seed))));
   }

   public boolean canGenerateAnywhere() {
      if (!GatesConfig.WORLDGEN_ENABLED.get()) return false;
      // An explicit type is reported as able to generate without checking that it is registered.
      if (!AUTO.equals(gate)) return true;
      // an auto gate can only generate if some custom worldgen type matches one of this structure's biomes
      for (GateTypes.Entry e : GateTypes.serverView().values()) {
         if (e.source() == GateTypes.Source.CUSTOM && e.type().worldgen().enabled()) {
            for (Holder<Biome> b : m_226559_()) if (e.type().worldgen().matches(b)) return true;
         }
      }
      return false;
   }

   private static Holder<Biome> biomeAt(GenerationContext ctx, int x, int y, int z) {
      return ctx.f_226623_().m_203407_(QuartPos.m_175400_(x), QuartPos.m_175400_(y), QuartPos.m_175400_(z),
            ctx.f_226624_().m_224579_());
   }

   private static int height(GenerationContext ctx, int x, int z, Heightmap.Types type) {
      return ctx.f_226622_().m_223235_(x, z, type, ctx.f_226629_(), ctx.f_226624_());
   }

   /** Cross-section sampling: rejects steep / underwater footprints. */
   private static boolean flatDryLand(GenerationContext ctx, int x, int z) {
      // Centre plus four corners 6 blocks out. A gap over 2 between the two heightmaps means water
      // over the ground; surface heights 70, 72, 75, 68, 71 spread 7 and are rejected.
      int[][] samples = {{0, 0}, {-6, -6}, {6, -6}, {-6, 6}, {6, 6}};
      int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
      for (int[] s : samples) {
         int surface = height(ctx, x + s[0], z + s[1], Heightmap.Types.WORLD_SURFACE_WG);
         if (surface - height(ctx, x + s[0], z + s[1], Heightmap.Types.OCEAN_FLOOR_WG) > 2) return false; // underwater
         min = Math.min(min, surface);
         max = Math.max(max, surface);
      }
      return max - min <= 6;
   }

   /** Picks the direction whose ring-sampled neighbors are lowest (the downhill side). */
   private static Direction downhillSide(GenerationContext ctx, int x, int z, Direction preferred) {
      Direction best = preferred;
      int lowest = Integer.MAX_VALUE;
      for (int i = 0; i < 4; i++) {
         // The & 3 wraps the index so all four horizontal sides are visited, starting with the
         // preferred one.
         Direction d = Direction.m_122407_((preferred.m_122416_() + i) & 3);
         int h = ctx.f_226622_().m_223235_(
               x + d.m_122429_() * 9, z + d.m_122431_() * 9,
               Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());
         // Strict comparison keeps the earlier side on ties, so the preferred facing wins equal
         // heights.
         if (h < lowest) {
            lowest = h;
            best = d;
         }
      }
      return best;
   }

   /** Picks the most open side a few blocks out at gate level: air count plus a bonus for a solid floor below. */
   private static Direction openestSide(GenerationContext ctx, int x, int y, int z, Direction preferred) {
      Direction best = preferred;
      int bestScore = Integer.MIN_VALUE;
      for (int i = 0; i < 4; i++) {
         Direction d = Direction.m_122407_((preferred.m_122416_() + i) & 3);
         // Sampled 7 blocks out; the score is up to 4 air cells from gate level upward, plus 2 for
         // a floor block within 3 below, so at most 6.
         NoiseColumn column = ctx.f_226622_().m_214184_(
               x + d.m_122429_() * 7, z + d.m_122431_() * 7, ctx.f_226629_(), ctx.f_226624_());
         int score = 0;
         for (int dy = 0; dy < 4; dy++) if (column.m_183556_(y + dy).m_60795_()) score++;
         for (int dy = 1; dy <= 3; dy++) {
            BlockState floor = column.m_183556_(y - dy);
            if (!floor.m_60795_() && floor.m_60819_().m_76178_()) {
               score += 2; // a solid floor opens a path
               break;
            }
         }
         // Strict comparison, so on equal scores the preferred side wins.
         if (score > bestScore) {
            bestScore = score;
            best = d;
         }
      }
      return best;
   }

   /** A 5-tall, solid-floored air pocket in the cavern layer, or null if none is found. */
   private static @Nullable Integer cavernFloorY(GenerationContext ctx, int x, int z) {
      NoiseColumn column = ctx.f_226622_().m_214184_(x, z, ctx.f_226629_(), ctx.f_226624_());
      // Scans top-down from 100 to 35, so the highest qualifying pocket wins; the bounds are
      // fixed, not taken from the dimension's height.
      for (int y = 100; y > 34; y--) {
         BlockState below = column.m_183556_(y - 1);
         if (below.m_60795_() || !below.m_60819_().m_76178_()) continue;
         boolean room = true;
         // Requires y through y+4 to be air above the floor block.
         for (int dy = 0; dy < 5 && room; dy++) room = column.m_183556_(y + dy).m_60795_();
         if (room) return y;
      }
      return null;
   }
}

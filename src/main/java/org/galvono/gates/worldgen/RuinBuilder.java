package org.galvono.gates.worldgen;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import org.galvono.gates.block.GateBlock;
import org.galvono.gates.block.GateMultiblock;
import org.galvono.gates.block.GatePedestalBlock;
import org.galvono.gates.blockentity.GateBlockEntity;
import org.galvono.gates.registry.ModBlocks;

/**
 * Primitive toolkit for {@link RuinStyles} authors: local-space block placement (chunk-safe),
 * destruction noise, connected foundations and loot chests.
 * <p>
 *   Coordinates are relative to the gate core: {@code x} steps to the right of the facing,
 *   {@code z} steps along the facing, {@code y} steps up from the core.
 * </p>
 */
public final class RuinBuilder {

   private final WorldGenLevel level;
   private final BoundingBox box;
   private final BlockPos origin;
   private final Direction forward;
   private final Direction right;
   public final RandomSource random;
   /** Footprint cells the gate owns — {@link #set} never places blocks here. */
   private final Set<Long> reserved = new HashSet<>();

   public RuinBuilder(WorldGenLevel level, BoundingBox box, BlockPos origin, Direction facing, RandomSource random) {
      this.level = level;
      this.box = box;
      this.origin = origin;
      this.forward = facing;
      this.right = facing.m_122427_();
      this.random = random;
      // the gate's fixed footprint reservation
      for (int x = -1; x <= 1; x++) for (int y = 0; y <= 2; y++) reserve(x, y, 0);
      for (int x = -2; x <= 2; x++) for (int y = 0; y <= 3; y++) for (int z = 1; z <= 2; z++) reserve(x, y, z);
      for (int x = -1; x <= 1; x++) for (int y = 0; y <= 2; y++) for (int z = 3; z <= 5; z++) reserve(x, y, z);
   }

   public BlockPos at(int x, int y, int z) {
      return origin.m_5484_(right, x).m_5484_(forward, z).m_6630_(y);
   }

   private void reserve(int x, int y, int z) {
      // Keys are packed world positions, so the reservation follows the facing and lookups must
      // map through at() first.
      reserved.add(at(x, y, z).m_121878_());
   }

   public boolean isReserved(int x, int y, int z) {
      return reserved.contains(at(x, y, z).m_121878_());
   }

   /** Maps a local direction into world orientation. */
   public Direction dir(Direction local) {
      // Local SOUTH is the +z (forward) direction, matching at().
      return switch (local) {
         case SOUTH -> forward;
         case NORTH -> forward.m_122424_();
         case EAST -> right;
         case WEST -> right.m_122424_();
         default -> local; // up/down are world-space
      };
   }

   /**
    * Places a block in local coordinates — skipped when outside the chunk being generated or when
    * the cell is reserved for the gate footprint.
    */
   public void set(int x, int y, int z, BlockState state) {
      // Reservation is checked before the chunk bounds; setRaw alone ignores the reservation.
      if (isReserved(x, y, z)) return;
      setRaw(at(x, y, z), state);
   }

   /** World-pos set that still respects the chunk boundary. */
   void setRaw(BlockPos pos, BlockState state) {
      if (box.m_71051_(pos)) level.m_7731_(pos, state, 2);
   }

   public BlockState get(int x, int y, int z) {
      BlockPos pos = at(x, y, z);
      // Cells outside the box read as air, so callers see other chunks as empty.
      return box.m_71051_(pos) ? level.m_8055_(pos) : Blocks.f_50016_.m_49966_();
   }

   public boolean inChunk(int x, int y, int z) {
      return box.m_71051_(at(x, y, z));
   }

   // === randomness ===

   public boolean chance(double p) {
      return random.m_188500_() < p;
   }

   public int between(int min, int max) {
      // Both bounds are inclusive: between(-3, 3) yields one of 7 values; when max is below min it
      // returns min.
      return min + random.m_188503_(Math.max(1, max - min + 1));
   }

   public BlockState pick(BlockState... palette) {
      // The palette must not be empty.
      return palette[random.m_188503_(palette.length)];
   }

   // === volume primitives ===

   public void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState... palette) {
      for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
         for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
               set(x, y, z, pick(palette));
   }

   /** Fill where each cell survives with probability {@code keep} — the ruin randomizer. */
   public void ruin(int x1, int y1, int z1, int x2, int y2, int z2, double keep, BlockState... palette) {
      for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
         for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
               // The state is drawn before the keep roll, so each cell always consumes two draws
               // whichever way the roll goes.
               BlockState state = pick(palette);
               if (chance(keep)) set(x, y, z, state);
            }
   }

   /**
    * A wall over the x/z rectangle: each column rises to a per-column jittered height
    * ({@code height - erosion..height}). Foundations are connected column by column.
    */
   public void wall(int x1, int z1, int x2, int z2, int y0, int height, int erosion, BlockState... palette) {
      for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
         for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
            // Each column is height - erosion to height blocks tall; height 5, erosion 2 gives 3
            // to 5. A column of 0 or less places nothing but still gets its foundation.
            int h = height - random.m_188503_(erosion + 1);
            for (int y = y0; y < y0 + h; y++) set(x, y, z, pick(palette));
            // The foundation starts just under y0 and uses the first palette entry.
            foundation(x, z, y0 - 1, palette[0]);
         }
   }

   public void pillar(int x, int z, int y0, int height, BlockState... palette) {
      for (int y = y0; y < y0 + height; y++) set(x, y, z, pick(palette));
      foundation(x, z, y0 - 1, palette[0]);
   }

   /** Fill straight down until solid ground (at most 12 blocks) — ruins must never hang in the air. */
   public void foundation(int x, int z, int y, BlockState state) {
      // Covers at most 12 cells, y down to y-11. The top cell is always written, even over solid
      // ground; below it, filling stops at the first solid block or the chunk edge.
      for (int depth = 0; depth < 12; depth++) {
         int yy = y - depth;
         BlockState current = get(x, yy, z);
         if (depth > 0 && isSolid(current)) return;
         // Checked after the solid test because get() reports out-of-chunk cells as air.
         if (!inChunk(x, yy, z)) return;
         if (!isSolid(current) || depth == 0) set(x, yy, z, state);
      }
   }

   /** Opens a passage/window cut. */
   public void clear(int x1, int y1, int z1, int x2, int y2, int z2) {
      for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
         for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
               setRaw(at(x, y, z), Blocks.f_50016_.m_49966_());
   }

   /** Highest solid block with a non-solid block above it, scanning local heights 6 down to -8, or {@link Integer#MIN_VALUE}. */
   public int ground(int x, int z) {
      // Returns the highest such surface; a column outside the chunk reads as air and yields
      // MIN_VALUE.
      for (int y = 6; y >= -8; y--) if (isSolid(get(x, y, z)) && !isSolid(get(x, y + 1, z))) return y;
      return Integer.MIN_VALUE;
   }

   // === scatter passes ===

   /**
    * Presses a blob onto the ground: a soft-radius disc sitting on the local surface, thinning out
    * towards its edge.
    */
   public void splash(int radius, double density, BlockState... palette) {
      for (int x = -radius; x <= radius; x++)
         for (int z = -radius; z <= radius; z++) {
            double d = Math.sqrt(x * x + z * z);
            // The hit chance falls linearly from density at the centre toward density/(radius+1);
            // with radius 3, a cell at distance 3 gets density * 0.25. Corner cells beyond the
            // radius still consume both draws.
            boolean hit = chance(density * (1 - d / (radius + 1)));
            BlockState state = pick(palette); // always drawn: the walk stays identical either way
            if (d > radius || !hit) continue;
            int y = ground(x, z);
            // Replaces the surface block itself, unlike scatter, which places on top of it.
            if (y != Integer.MIN_VALUE) set(x, y, z, state);
         }
   }

   /** Drops a fixed number of accents onto the local ground. */
   public void scatter(int count, int radius, BlockState... palette) {
      for (int i = 0; i < count; i++) {
         // Positions fall in a square, not a disc; a column with no ground in range is skipped
         // after its draws.
         int x = between(-radius, radius), z = between(-radius, radius);
         BlockState state = pick(palette);
         int y = ground(x, z);
         if (y != Integer.MIN_VALUE) set(x, y + 1, z, state);
      }
   }

   // === blockstate helpers ===

   /** A stair block facing a local direction. */
   public BlockState stairs(Block stairs, Direction localFacing) {
      return stairs.m_49966_().m_61124_(StairBlock.f_56841_, dir(localFacing));
   }

   /** Log orientation for a local axis. */
   public BlockState axis(Block log, Direction.Axis localAxis) {
      Direction.Axis world = localAxis == Direction.Axis.Y ? Direction.Axis.Y
            : dir(localAxis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH).m_122434_();
      return log.m_49966_().m_61124_(BlockStateProperties.f_61365_, world);
   }

   public void chest(int x, int y, int z, Direction localFacing, ResourceLocation lootTable) {
      // consume the seed draw unconditionally so the random walk is the same whether or not
      // the chest gets placed
      long lootSeed = random.m_188505_();
      // Reservation and bounds are checked here rather than through set() because the position is
      // needed again for the block entity.
      if (isReserved(x, y, z)) return;
      BlockPos pos = at(x, y, z);
      if (!box.m_71051_(pos)) return;
      level.m_7731_(pos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, dir(localFacing)), 2);
      if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity chest) {
         chest.m_59626_(lootTable, lootSeed);
      }
   }

   /**
    * Lays the floor platform, clears the reserved cells and places the gate core, its frame
    * and the pedestal.
    */
   public void placeGate(ResourceLocation type, BlockState[] floor) {
      // platform: a floor bed under the whole layout, with foundations below
      for (int x = -2; x <= 2; x++)
         for (int z = -1; z <= 5; z++) {
            // The platform covers x -2 to 2, z -1 to 5 at y -1 through setRaw, ignoring the
            // reservation; foundations hang from y -2.
            BlockState state = pick(floor);
            setRaw(at(x, -1, z), state);
            foundation(x, z, -2, state);
         }

      // carve the reserved cells out
      for (long cell : reserved) setRaw(BlockPos.m_122022_(cell), Blocks.f_50016_.m_49966_());
      // gate core block
      BlockPos core = origin;
      setRaw(core, ModBlocks.GATE.get().m_49966_().m_61124_(GateBlock.FACING, forward));
      // the frame parts around the core
      for (int y = 0; y < 3; y++)
         for (int x = 0; x < 3; x++) if (x != 1 || y != 0)
            setRaw(GateMultiblock.partPos(core, forward, x, y),
                  GateMultiblock.frameState(forward, x, y, false, true));
      // The block entity only exists when the core landed inside this chunk's box.
      if (box.m_71051_(core) && level.m_7702_(core) instanceof GateBlockEntity gate) {
         gate.initNatural(type);
      }

      // pedestal in front of the gate
      setRaw(at(0, 0, 3), ModBlocks.GATE_PEDESTAL.get().m_49966_());
   }

   static boolean isSolid(BlockState state) {
      // Used by foundation and ground, so this test decides where foundations stop and what counts
      // as a surface.
      return !state.m_60795_() && state.m_60819_().m_76178_() && !state.m_247087_();
   }
}

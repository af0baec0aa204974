// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block by its id, which is also its fluid's, and the height of its collision box (0: none). */
public record BlockState(String blockId, double shapeTop) {
    public static final BlockState AIR = new BlockState("minecraft:air", 0);

    public boolean m_60795_() { return this == AIR; }
    public VoxelShape m_60812_(Level level, BlockPos pos) { return new VoxelShape(shapeTop); }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(blockId); }
    public FluidState m_60819_() { return new FluidState(blockId); }
}

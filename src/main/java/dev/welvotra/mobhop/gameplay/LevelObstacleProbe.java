package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.logic.ObstacleProbe;

import lombok.RequiredArgsConstructor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Answers block questions by looking at the loaded world.
 */
@RequiredArgsConstructor
public final class LevelObstacleProbe implements ObstacleProbe {

    /**
     * Reported for a spot that is in a chunk the server has not loaded.
     */
    private static final double UNLOADED_COLLISION_TOP = Double.MAX_VALUE;

    private final Level level;
    /**
     * Every call shares this one mutable cursor, so each query overwrites the position of the
     * previous one.
     */
    private final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

    @Override
    public double getCollisionTop(int blockX, int blockY, int blockZ) {
        cursor.m_122178_(blockX, blockY, blockZ);
        // An unloaded spot reports the highest possible top instead of having its chunk read.
        if (!level.m_46805_(cursor)) {
            return UNLOADED_COLLISION_TOP;
        }
        BlockState state = level.m_8055_(cursor);
        // Fast path for open space: an air block has no collision shape, so
        // skip building one.
        if (state.m_60795_()) {
            return Double.NEGATIVE_INFINITY;
        }
        VoxelShape collisionShape = state.m_60812_(level, cursor);
        // The result is an absolute height: blockY plus the shape's top. A shape topping at 0.5
        // inside block 64 gives 64.5. An empty shape reports negative infinity, the same as air.
        return collisionShape.m_83281_()
                ? Double.NEGATIVE_INFINITY
                : blockY + collisionShape.m_83297_(Direction.Axis.Y);
    }

    @Override
    public boolean isHazard(int blockX, int blockY, int blockZ) {
        cursor.m_122178_(blockX, blockY, blockZ);
        // Unloaded spots never count as a hazard, while getCollisionTop treats them as blocking.
        if (!level.m_46805_(cursor)) {
            return false;
        }
        BlockState state = level.m_8055_(cursor);
        return McCompat.isBlockInTag(state, MobHopTags.HAZARDS)
                || McCompat.isFluidInTag(state.m_60819_(), FluidTags.f_13132_);
    }

    @Override
    public int getLowestBlockY() {
        return McCompat.getLowestBlockY(level);
    }
}

// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<List<Integer>, BlockState> blocks = new HashMap<>();
    public final Set<List<Integer>> unloadedChunks = new HashSet<>();
    public boolean clientSide;

    public boolean m_5776_() { return clientSide; }
    /**
     * Fixed at −64 here; Minecraft takes the lowest build height from the dimension.
     */
    public int m_141937_() { return -64; }
    public boolean m_46805_(BlockPos pos) { return !unloadedChunks.contains(List.of(pos.x >> 4, pos.z >> 4)); }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(List.of(pos.x, pos.y, pos.z), BlockState.AIR);
    }
}

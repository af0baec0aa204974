// Stand-in for the game server: ticks mobs in a small level as the woven Mob.tick does; prints what each did.
package dev.welvotra.mobhop.example;

import dev.welvotra.mobhop.gameplay.MobHopController;
import dev.welvotra.mobhop.logic.HopState;
import java.util.List;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class MobHopExample {
    public static void main(String[] args) {
        String[] lanes = {"1-block wall", "half-block step", "3-block wall", "wall, magma beyond", "chasing, 1-block wall"};
        double[] wallHeights = {1, 0.5, 3, 1, 1};
        Level level = new Level();
        level.blocks.put(List.of(2, 63, 3), new BlockState("minecraft:magma_block", 1));
        for (int lane = 0; lane < 5; lane++) {
            for (int x = -2; x < 12; x++) {
                level.blocks.putIfAbsent(List.of(x, 63, lane), new BlockState("minecraft:stone", 1));
            }
            for (int row = 0; row < wallHeights[lane]; row++) {
                level.blocks.put(List.of(1, 64 + row, lane), new BlockState("minecraft:stone", Math.min(1, wallHeights[lane] - row)));
            }
            PathfinderMob mob = new PathfinderMob();
            mob.level = level;
            mob.target = new LivingEntity();
            mob.x = 0.5;
            mob.y = 64;
            mob.z = mob.target.z = mob.moveControl.wantedZ = lane + 0.5;
            mob.target.x = mob.moveControl.wantedX = 8.5;
            mob.moveControl.hasWanted = lane < 4;
            HopState state = new HopState();
            int hopTick = 0;
            for (int tick = 1; tick <= 100; tick++) {
                mob.m_8119_();
                MobHopController.driveHopForOneTick(mob, state);
                hopTick = hopTick == 0 && state.isHopInTheAir() ? tick : hopTick;
            }
            System.out.printf("%-22s %s, ended at x=%.2f y=%.2f%n", lanes[lane], hopTick > 0 ? "hopped at tick " + hopTick : "no hop", mob.x, mob.y);
        }
    }
}

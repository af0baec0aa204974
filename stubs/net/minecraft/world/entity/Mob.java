// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    public final MoveControl moveControl = new MoveControl();
    public LivingEntity target;
    public boolean noAi;

    public boolean m_21525_() { return noAi; }
    public LivingEntity m_5448_() { return target; }
    public MoveControl m_21566_() { return moveControl; }

    /** Moves under gravity; lands, and stops, where the feet meet a collision top. */
    public void m_8119_() {
        // Unlike Minecraft's tick, there is no AI, drag or side collision: in the air only y loses
        // 0.08, and landing zeroes all motion.
        x += motion.f_82479_;
        z += motion.f_82481_;
        double nextY = y + motion.f_82480_;
        int row = (int) Math.ceil(nextY) - 1;
        double top = row + level.m_8055_(new BlockPos.MutableBlockPos()
                .m_122178_((int) Math.floor(x), row, (int) Math.floor(z))).shapeTop();
        onGround = top >= nextY && top <= y;
        y = onGround ? top : nextY;
        motion = onGround ? new Vec3(0, 0, 0) : new Vec3(motion.f_82479_, motion.f_82480_ - 0.08, motion.f_82481_);
    }
}

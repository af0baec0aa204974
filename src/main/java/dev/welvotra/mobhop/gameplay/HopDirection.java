package dev.welvotra.mobhop.gameplay;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

/**
 * Works out which way a hopping mob should head this tick. Prefers the spot
 * the mob's move control is walking towards, and falls back to straight at the
 * mob's current target when there is no walk order to follow.
 */
@UtilityClass
public final class HopDirection {

    /**
     * Anything closer than this is treated as already standing on top of the
     * thing it was told to walk to.
     */
    private static final double MIN_DISTANCE_SQUARED = 1.0E-4;

    /**
     * Picks the heading for one tick: the spot the mob's move control is
     * walking towards when it has one, otherwise the direction towards the
     * mob's current target.
     *
     * @return heading as a horizontal unit vector, or {@code null} when the
     * mob has no usable target.
     */
    public Vec3 findAndGetHeading(Mob mob) {
        MoveControl moveControl = mob.m_21566_();
        if (moveControl.m_24995_()) {
            // A walk order that points at the mob's own spot gives null here, and the target is
            // tried instead.
            Vec3 wantedHeading = createAndGetHeading(mob, moveControl.m_25000_(), moveControl.m_25002_());
            if (wantedHeading != null) {
                return wantedHeading;
            }
        }
        LivingEntity target = mob.m_5448_();
        return target == null ? null : createAndGetHeading(mob, target.m_20185_(), target.m_20189_());
    }

    /**
     * Only X and Z count, so a spot straight above or below gives no heading. Example: deltas 3
     * and 4 give length 5 and heading (0.6, 0, 0.8).
     */
    private Vec3 createAndGetHeading(Mob mob, double towardsX, double towardsZ) {
        double deltaX = towardsX - mob.m_20185_();
        double deltaZ = towardsZ - mob.m_20189_();
        double lengthSquared = deltaX * deltaX + deltaZ * deltaZ;
        // Closer than 0.01 blocks (1.0E-4 squared) there is no usable direction to divide out, so
        // no heading is given.
        if (lengthSquared < MIN_DISTANCE_SQUARED) {
            return null;
        }
        double length = Math.sqrt(lengthSquared);
        return new Vec3(deltaX / length, 0.0, deltaZ / length);
    }
}

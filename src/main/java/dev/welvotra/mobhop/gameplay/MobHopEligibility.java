package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.config.MobHopSettings;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Decides whether a given mob is allowed to hop at all. Excludes mobs without
 * AI or gravity, passengers and ridden mobs, sleeping mobs, and mobs in water,
 * in lava or on a climbable block.
 */
@UtilityClass
public final class MobHopEligibility {

    /**
     * Decides whether this mob is allowed to hop at all, based on its state,
     * its type's tags and the settings provided.
     *
     * @param mob      mob being checked
     * @param settings active configuration, including optional chasing-only
     *                 mode and optional custom entity tag restrictions
     * @return true when the mob is allowed to hop
     */
    public boolean canHop(Mob mob, MobHopSettings settings) {
        // Only PathfinderMob types can hop at all.
        if (!(mob instanceof PathfinderMob)
                || mob.m_21525_()
                || mob.m_20068_()) {
            return false;
        }
        if (mob.m_20159_() || mob.m_20160_() || mob.m_5803_()) {
            return false;
        }
        if (mob.m_20069_() || mob.m_20077_() || mob.m_6147_()) {
            return false;
        }
        // Chasing-only mode requires a current target. Without that mode, a mob with no target can
        // still hop towards its walk order.
        if (settings.isOnlyWhenChasing() && mob.m_5448_() == null) {
            return false;
        }
        return isAllowedByTags(mob.m_6095_(), settings.isRestrictedToCanHopTag());
    }

    /**
     * Applies the built-in and optional custom entity tag rules.
     *
     * @param entityType entity type being checked
     * @param restrictedToCanHopTag whether only entity types in the can-hop
     *                              tag are allowed
     * @return true when the entity type passes the configured tag rules
     */
    private boolean isAllowedByTags(EntityType<?> entityType, boolean restrictedToCanHopTag) {
        // The cannot-hop tag wins, so a type that is in both tags never hops.
        if (entityType.m_204041_().m_203656_(MobHopTags.CANNOT_HOP)) {
            return false;
        }
        // With the restriction off, every type outside cannot-hop passes.
        return !restrictedToCanHopTag || entityType.m_204041_().m_203656_(MobHopTags.CAN_HOP);
    }
}

package dev.welvotra.mobhop.gameplay;

import dev.welvotra.mobhop.config.MobHopConfigStore;
import dev.welvotra.mobhop.config.MobHopSettings;
import dev.welvotra.mobhop.logic.HopDecision;
import dev.welvotra.mobhop.logic.HopPlanner;
import dev.welvotra.mobhop.logic.HopState;
import dev.welvotra.mobhop.logic.HopSubject;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The per-tick hop driver for one mob. Stateless; everything a mob needs
 * between ticks lives in its {@link HopState}. A hop is a velocity arc: the
 * horizontal velocity is set at launch and re-asserted while airborne.
 */
@UtilityClass
public final class MobHopController {

    /**
     * How long the client side waits before checking again. Hops are only
     * planned on the server.
     */
    private static final int CLIENT_SIDE_DELAY_TICKS = 100;

    /**
     * Moves the hop along for one tick. A launched hop is carried until it
     * lands; otherwise a new hop is only planned once the check interval has
     * passed.
     *
     * @param mob   hop-enabled mob ticked this tick
     * @param state the mob's own hop state object
     */
    public static void driveHopForOneTick(Mob mob, HopState state) {
        // Counters run down before any early return, so waits advance every tick, whether the mob
        // is in the air or on the client.
        state.countDownOneTick();

        // A hop in the air is carried every tick regardless of the check interval, so its speed
        // holds for the whole flight.
        if (state.isHopInTheAir()) {
            keepHopMoving(mob, state);
            return;
        }
        if (!state.isCheckDue()) {
            return;
        }

        // Hops are planned on the server only; the client just waits.
        if (McCompat.getLevel(mob).m_5776_()) {
            // The client backs off for 100 ticks instead of checking on every tick.
            state.waitForTicks(CLIENT_SIDE_DELAY_TICKS);
            return;
        }

        planAndLaunchHop(mob, state);
    }

    /**
     * Carries a launched hop one flight step: settles the hop when the mob
     * lands, and otherwise re-asserts the recorded horizontal velocity
     * whenever the mob has slowed below it. The vertical axis is left
     * untouched so gravity keeps shaping the arc.
     *
     * @param mob   hop-enabled mob ticked this tick
     * @param state the mob's own hop state object
     */
    private static void keepHopMoving(Mob mob, HopState state) {
        // Flight ticks count down on the landing tick as well.
        state.countDownOneFlightTick();
        if (McCompat.isOnGround(mob)) {
            state.endFlight();
            return;
        }
        Vec3 motion = mob.m_20184_();
        // Speeds are compared squared, which avoids a square root. Only a mob that has slowed is
        // pushed; one at or above the recorded speed, for example shoved faster by something else,
        // keeps its own motion.
        if (motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ >= state.getFlightSpeedSquared()) {
            return;
        }
        mob.m_20334_(state.getFlightVelocityX(), motion.f_82480_, state.getFlightVelocityZ());
    }

    private static void planAndLaunchHop(Mob mob, HopState state) {
        // The config is only refreshed when a check is due, never on every tick. The wall clock
        // decides whether the refresh is due.
        MobHopConfigStore.refreshFromDiskIfDue(System.currentTimeMillis());
        MobHopSettings settings = MobHopConfigStore.getActiveSettings();
        // The next check is scheduled before any early return, so a failed check waits a full
        // interval instead of retrying on the next tick.
        state.waitForTicks(settings.getCheckIntervalTicks());
        if (!settings.isEnabled() || !McCompat.isOnGround(mob) || !MobHopEligibility.canHop(mob, settings)) {
            return;
        }

        Vec3 heading = HopDirection.findAndGetHeading(mob);
        if (heading == null) {
            return;
        }
        Level level = McCompat.getLevel(mob);
        HopDecision decision = HopPlanner.planHop(
                new LevelObstacleProbe(level), createAndGetSubject(mob, heading), settings.getHopLimits());
        if (!decision.isAllowed()) {
            return;
        }

        launchHop(mob, state, decision, heading);
        // Only reached after a launch; a mob that did not hop keeps just the check interval.
        state.waitForTicks(settings.getHopCooldownTicks());
    }

    private static HopSubject createAndGetSubject(Mob mob, Vec3 heading) {
        return new HopSubject(
                mob.m_20185_(),
                mob.m_20186_(),
                mob.m_20189_(),
                mob.m_20205_(),
                mob.m_20206_(),
                heading.f_82479_,
                heading.f_82481_);
    }

    private static void launchHop(Mob mob, HopState state, HopDecision decision, Vec3 heading) {
        state.startFlight(decision, heading.f_82479_, heading.f_82481_);
        // Horizontal speed is read back from the state, so the launch and the in-air pushes use
        // the same values.
        mob.m_20334_(state.getFlightVelocityX(), decision.getVerticalVelocity(), state.getFlightVelocityZ());
    }
}

package dev.welvotra.mobhop.mixin;

import dev.welvotra.mobhop.gameplay.MobHopController;
import dev.welvotra.mobhop.logic.HopState;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the per-tick hop driver onto the end of every mob's tick. The mob's
 * hop state is created on first use.
 */
@Mixin(Mob.class)
public abstract class MobMixin {

    @Unique
    private HopState mobhop$hopState;

    /**
     * Runs after the rest of the mob's tick, so velocity set here is used by the next tick's
     * movement.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void mobhop$hopOverShortObstacles(CallbackInfo ci) {
        // The field starts as null on every mob, so the state is created on the first tick.
        if (mobhop$hopState == null) {
            mobhop$hopState = new HopState();
        }
        MobHopController.driveHopForOneTick((Mob) (Object) this, mobhop$hopState);
    }
}

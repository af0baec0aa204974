package dev.welvotra.mobhop.config;

import dev.welvotra.mobhop.logic.HopLimits;

import lombok.Getter;

/** The settings file; its keys are the field names, and a key left out keeps its default. */
@Getter
public final class MobHopSettings {

    private boolean enabled = true;
    private int checkIntervalTicks = 5;
    /** Ticks after a launch before the next check. */
    private int hopCooldownTicks = 20;
    private boolean onlyWhenChasing;
    /** Only entity types in the can-hop tag hop. */
    private boolean restrictedToCanHopTag;
    private HopLimits hopLimits = new HopLimits();
}

package dev.welvotra.mobhop.logic;

import lombok.Getter;

/** The hop planner's tunables, part of the settings file. */
@Getter
public final class HopLimits {

    /** Mobs walk up anything this low. */
    private double stepHeight = 0.6;
    private double maxHopHeight = 1.5;
    /** Blocks below the feet a hop may land. */
    private int maxDrop = 3;
    /** Blocks a tick while in the air. */
    private double horizontalSpeed = 0.3;
}

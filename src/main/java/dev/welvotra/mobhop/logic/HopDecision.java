package dev.welvotra.mobhop.logic;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/** What the planner decided for one check: whether to hop, and if so how the flight goes. */
@Getter
@RequiredArgsConstructor
public final class HopDecision {

    static final HopDecision REFUSED = new HopDecision(false, 0.0, 0.0, 0);

    private final boolean allowed;
    private final double verticalVelocity;
    private final double horizontalSpeed;
    /** The most ticks the flight's horizontal velocity is carried. */
    private final int flightTicks;
}

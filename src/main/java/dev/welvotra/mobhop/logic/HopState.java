package dev.welvotra.mobhop.logic;

import lombok.Getter;

/** One mob's hop state between ticks: when its next check is due, and its hop in the air. */
public final class HopState {

    private int ticksUntilCheck;
    private int flightTicksLeft;
    @Getter
    private double flightVelocityX;
    @Getter
    private double flightVelocityZ;
    @Getter
    private double flightSpeedSquared;

    public void countDownOneTick() {
        ticksUntilCheck = Math.max(0, ticksUntilCheck - 1);
    }

    public boolean isCheckDue() {
        return ticksUntilCheck == 0;
    }

    /** Puts the next check at least this many ticks away. */
    public void waitForTicks(int ticks) {
        ticksUntilCheck = Math.max(ticksUntilCheck, ticks);
    }

    public boolean isHopInTheAir() {
        return flightTicksLeft > 0;
    }

    /** Records a launched hop: its horizontal velocity along the unit heading, and its ticks. */
    public void startFlight(HopDecision decision, double headingX, double headingZ) {
        flightVelocityX = headingX * decision.getHorizontalSpeed();
        flightVelocityZ = headingZ * decision.getHorizontalSpeed();
        flightSpeedSquared = flightVelocityX * flightVelocityX + flightVelocityZ * flightVelocityZ;
        flightTicksLeft = decision.getFlightTicks();
    }

    public void countDownOneFlightTick() {
        flightTicksLeft = Math.max(0, flightTicksLeft - 1);
    }

    /** Ends the flight, as on landing. */
    public void endFlight() {
        flightTicksLeft = 0;
    }
}

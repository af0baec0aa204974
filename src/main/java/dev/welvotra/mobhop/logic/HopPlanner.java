package dev.welvotra.mobhop.logic;

import lombok.experimental.UtilityClass;

/** Decides whether a mob hops onto or over the obstacle just ahead of it, and how hard. */
@UtilityClass
public final class HopPlanner {

    /** Minecraft's gravity, a tick. */
    private static final double GRAVITY = 0.08;
    /** How far past its front edge a mob looks for the obstacle. */
    private static final double LOOK_AHEAD_DISTANCE = 0.5;
    /** So the feet do not catch the obstacle's edge. */
    private static final double CLEARANCE = 0.25;

    /** Plans one hop along the subject's heading: allowed, with the launch and flight, or refused. */
    public HopDecision planHop(ObstacleProbe probe, HopSubject subject, HopLimits limits) {
        double reach = subject.getWidth() / 2 + LOOK_AHEAD_DISTANCE;
        int obstacleX = findAndGetBlockAlong(subject.getX(), subject.getHeadingX(), reach);
        int obstacleZ = findAndGetBlockAlong(subject.getZ(), subject.getHeadingZ(), reach);
        double feetY = subject.getY();
        double top = findAndGetObstacleTop(probe, obstacleX, obstacleZ, feetY, limits.getMaxHopHeight());
        double rise = top - feetY;
        // An unloaded spot reports Double.MAX_VALUE, so it is refused as too tall.
        if (rise <= limits.getStepHeight() || rise > limits.getMaxHopHeight()) {
            return HopDecision.REFUSED;
        }
        // The mob rises in its own column, then moves over the top.
        double headroomTop = top + subject.getHeight();
        if (!hasRoom(probe, obstacleX, obstacleZ, top, headroomTop)
                || !hasRoom(probe, (int) Math.floor(subject.getX()), (int) Math.floor(subject.getZ()),
                        feetY + subject.getHeight(), headroomTop)) {
            return HopDecision.REFUSED;
        }
        int lowestRow = Math.max(probe.getLowestBlockY(), (int) Math.floor(feetY - limits.getMaxDrop()) - 1);
        if (probe.isHazard(obstacleX, (int) Math.ceil(top) - 1, obstacleZ)
                || !hasSafeFloor(probe,
                        findAndGetBlockAlong(subject.getX(), subject.getHeadingX(), reach + 1),
                        findAndGetBlockAlong(subject.getZ(), subject.getHeadingZ(), reach + 1),
                        (int) Math.floor(top), lowestRow)) {
            return HopDecision.REFUSED;
        }
        double verticalVelocity = Math.sqrt(2 * GRAVITY * (rise + CLEARANCE));
        // About the time up and back down to the launch height.
        int flightTicks = (int) Math.ceil(2 * verticalVelocity / GRAVITY);
        return new HopDecision(true, verticalVelocity, limits.getHorizontalSpeed(), flightTicks);
    }

    private int findAndGetBlockAlong(double position, double heading, double distance) {
        return (int) Math.floor(position + heading * distance);
    }

    /** Climbs from the feet row while each block tops the one below, until too tall to hop. */
    private double findAndGetObstacleTop(ObstacleProbe probe, int blockX, int blockZ, double feetY,
            double maxHopHeight) {
        double top = feetY;
        for (int row = (int) Math.floor(feetY); top - feetY <= maxHopHeight; row++) {
            double blockTop = probe.getCollisionTop(blockX, row, blockZ);
            if (blockTop <= top) {
                break;
            }
            top = blockTop;
        }
        return top;
    }

    /** True when no block in the column reaches above fromY in the rows up to toY. */
    private boolean hasRoom(ObstacleProbe probe, int blockX, int blockZ, double fromY, double toY) {
        for (int row = (int) Math.floor(fromY); row < toY; row++) {
            if (probe.getCollisionTop(blockX, row, blockZ) > fromY) {
                return false;
            }
        }
        return true;
    }

    /** Scans down to the first block with a collision shape; a hazard on the way, or none, fails. */
    private boolean hasSafeFloor(ObstacleProbe probe, int blockX, int blockZ, int fromRow, int lowestRow) {
        for (int row = fromRow; row >= lowestRow; row--) {
            if (probe.isHazard(blockX, row, blockZ)) {
                return false;
            }
            if (probe.getCollisionTop(blockX, row, blockZ) != Double.NEGATIVE_INFINITY) {
                return true;
            }
        }
        return false;
    }
}

package dev.welvotra.mobhop.logic;

/** The block questions the hop planner asks, so that it needs no Minecraft type. */
public interface ObstacleProbe {

    /** The block's absolute collision top: negative infinity for none, Double.MAX_VALUE unloaded. */
    double getCollisionTop(int blockX, int blockY, int blockZ);

    /** True when a mob must not land in or on this block. */
    boolean isHazard(int blockX, int blockY, int blockZ);

    int getLowestBlockY();
}

/*
 * Drives MobHopController.driveHopForOneTick through the stub level with a zombie-typed
 * PathfinderMob heading toward +x. JUnit makes a new instance per test, so the level, the mob and
 * the shared HopState start fresh each time. Most checks use hopsOnAFreshCheck, whose new HopState
 * has its first check due at once, and read isHopInTheAir to see whether a hop launched.
 * MobHopConfigStore's settings are static and outlive a test, so the settings test ends by
 * deleting config/mobhop.json, which brings back the defaults.
 */
package dev.welvotra.mobhop.gameplay;

import static dev.welvotra.mobhop.gameplay.MobHopController.driveHopForOneTick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.mobhop.config.MobHopConfigStore;
import dev.welvotra.mobhop.logic.HopState;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/**
 * A mob at (0.5, 64, 0.5) walks to a 1-block wall at x 1, beyond it a floor and one 5 below. The
 * test tags: zombies and husks can hop, husks cannot. Runs in target/.
 */
class MobHopControllerTest {

    private static final BlockState STONE = new BlockState("minecraft:stone", 1);
    private final Level level = new Level();
    private final PathfinderMob mob = place(new PathfinderMob());
    private final HopState state = new HopState();

    MobHopControllerTest() {
        for (int x = -1; x < 4; x++) {
            level.blocks.put(List.of(x, 63, 0), STONE);
        }
        level.blocks.put(List.of(1, 64, 0), STONE);
        // With the default maxDrop of 3, HopPlanner's floor scan under x 2 stops at row 60 (64 − 3
        // − 1), so this block at row 58 is out of reach.
        level.blocks.put(List.of(2, 58, 0), STONE);
    }

    private <T extends Mob> T place(T placed) {
        placed.level = level;
        placed.x = placed.z = placed.moveControl.wantedZ = 0.5;
        placed.y = 64;
        placed.moveControl.hasWanted = true;
        placed.moveControl.wantedX = 8.5;
        return placed;
    }

    private static boolean hopsOnAFreshCheck(Mob hopper) {
        HopState freshState = new HopState();
        driveHopForOneTick(hopper, freshState);
        return freshState.isHopInTheAir();
    }

    private boolean hopsWith(int x, int y, BlockState block) {
        BlockState before = level.blocks.put(List.of(x, y, 0), block);
        boolean hops = hopsOnAFreshCheck(mob);
        level.blocks.put(List.of(x, y, 0), before == null ? BlockState.AIR : before);
        return hops;
    }

    @Test
    void hopsOverAOneBlockWallCarriesTheFlightAndCoolsDown() {
        driveHopForOneTick(mob, state);
        // Losing 0.08 a tick, a launch at 0.4 would just reach the wall's top.
        assertTrue(mob.motion.f_82480_ > 0.4);
        assertEquals(0.3, mob.motion.f_82479_, 1.0E-9);
        mob.onGround = false;
        mob.m_20334_(0.1, -0.2, 0);
        driveHopForOneTick(mob, state);
        assertEquals(0.3, mob.motion.f_82479_, 1.0E-9);
        assertEquals(-0.2, mob.motion.f_82480_);
        mob.onGround = true;
        // Landing on tick 3 ends the flight; the cooldown of 20 counts from the launch.
        for (int tick = 3; tick <= 21; tick++) {
            // A launch on tick 1 plus the 20-tick cooldown makes tick 21 the first due check, so
            // ticks 3 to 20 stay grounded.
            assertEquals(tick == 21, hopsOnTheNextTick());
        }
    }

    private boolean hopsOnTheNextTick() {
        driveHopForOneTick(mob, state);
        return state.isHopInTheAir();
    }

    @Test
    void headsForTheWalkOrderFirstThenTheTarget() {
        mob.target = place(new PathfinderMob());
        mob.target.x = 8.5;
        // The walk order points to −x, where row 64 is empty, so the target's +x heading must not
        // be used.
        mob.moveControl.wantedX = -8.5;
        assertFalse(hopsOnAFreshCheck(mob), "walk order away");
        // A walk order at the mob's own x and z gives no heading, so the target's +x heading takes
        // over.
        mob.moveControl.wantedX = 0.5;
        assertTrue(hopsOnAFreshCheck(mob), "walk order at its spot");
        mob.moveControl.hasWanted = false;
        assertTrue(hopsOnAFreshCheck(mob), "no walk order");
        mob.target = null;
        assertFalse(hopsOnAFreshCheck(mob), "neither");
    }

    @Test
    void hopsOnlyWithRoomAndASafeFloorWithinReach() {
        BlockState magma = new BlockState("minecraft:magma_block", 1);
        assertTrue(hopsOnAFreshCheck(mob));
        assertFalse(hopsWith(1, 64, BlockState.AIR), "clear way");
        assertFalse(hopsWith(1, 64, new BlockState("minecraft:stone", 0.5)), "step");
        assertFalse(hopsWith(1, 65, STONE), "2-block wall");
        // The wall top is 65 and the mob is 1.95 tall, so its column must stay free up to 66.95;
        // stone at row 66 reaches 67.
        assertFalse(hopsWith(1, 66, STONE), "ceiling over the wall");
        assertFalse(hopsWith(0, 66, STONE), "ceiling over the mob");
        assertFalse(hopsWith(1, 64, magma), "hazard on top");
        assertFalse(hopsWith(2, 63, magma), "hazard beyond");
        assertFalse(hopsWith(2, 63, new BlockState("minecraft:lava", 0)), "lava beyond");
        assertFalse(hopsWith(2, 63, BlockState.AIR), "floor 5 below");
        // Chunk (0, 0) covers x and z 0 to 15, so every probed column reads as unloaded.
        level.unloadedChunks.add(List.of(0, 0));
        assertFalse(hopsOnAFreshCheck(mob), "unloaded");
    }

    @Test
    void onlyMobsFreeToMoveHop() throws ReflectiveOperationException {
        assertFalse(hopsOnAFreshCheck(place(new Mob())));
        for (String flag : List.of("noAi", "noGravity", "passenger", "vehicle", "sleeping", "inWater", "inLava",
                "onClimbable")) {
            PathfinderMob hopper = place(new PathfinderMob());
            // getField also finds the public flags declared on Entity, LivingEntity and Mob, so
            // each pass sets one flag on a fresh mob.
            PathfinderMob.class.getField(flag).setBoolean(hopper, true);
            assertFalse(hopsOnAFreshCheck(hopper), flag);
        }
    }

    /** Writes the settings file, or deletes it for null, and refreshes at that time. */
    private boolean hopsAfterReading(String json, long nowMillis) throws IOException {
        Path file = Path.of("config", "mobhop.json");
        Files.createDirectories(file.getParent());
        if (json == null) {
            // Files.delete throws when the file is absent, so a null call needs the file to have
            // been written first.
            Files.delete(file);
        } else {
            Files.writeString(file, json);
        }
        MobHopConfigStore.refreshFromDiskIfDue(nowMillis);
        return hopsOnAFreshCheck(mob);
    }

    @Test
    void settingsFromDiskAndTagsDecideWhoHops() throws IOException {
        // Ahead of the wall clock the controller reads by, so only these reads are due.
        long now = System.currentTimeMillis() + 86_400_000L;
        assertFalse(hopsAfterReading("{\"enabled\": false}", now));
        // The next read is due at now + 5 000, so this one is skipped and enabled stays false.
        assertFalse(hopsAfterReading("{}", now + 4_000), "not due yet");
        // A read exactly at the due time counts, since the store skips only while now is below it.
        assertTrue(hopsAfterReading("{}", now + 5_000), "due");
        assertFalse(hopsAfterReading("{\"enabled\": false}", now + 10_000));
        assertFalse(hopsAfterReading("{\"enabled\": fal", now + 15_000), "malformed");
        // Gson builds each file's settings on top of the defaults, so enabled is true again and
        // only the missing target stops the hop.
        assertFalse(hopsAfterReading("{\"onlyWhenChasing\": true}", now + 20_000), "chasing only");
        mob.target = new LivingEntity();
        assertTrue(hopsOnAFreshCheck(mob), "chasing");
        assertTrue(hopsAfterReading("{\"restrictedToCanHopTag\": true}", now + 25_000), "zombie");
        mob.type = new EntityType<>("minecraft:husk");
        assertFalse(hopsOnAFreshCheck(mob), "husk");
        mob.type = new EntityType<>("minecraft:skeleton");
        assertFalse(hopsOnAFreshCheck(mob), "skeleton");
        // No file means the defaults, which drop the tag rule, so even the skeleton hops.
        assertTrue(hopsAfterReading(null, now + 30_000), "missing file");
    }

    @Test
    void clientSidePlansNothingAndWaitsAHundredTicks() {
        // Client side on tick 1 only; that tick's 100-tick wait keeps ticks 2 to 100 idle, so tick
        // 101 is the first server check.
        level.clientSide = true;
        for (int tick = 1; tick <= 101; tick++) {
            assertEquals(tick == 101, hopsOnTheNextTick());
            level.clientSide = false;
        }
    }
}

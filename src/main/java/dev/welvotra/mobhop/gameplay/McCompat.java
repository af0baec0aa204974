/*
 * Gathers one-line wrappers over Minecraft entity, level, block-state, fluid-state and tag-key
 * calls so gameplay classes reach them through a single static helper. Each method forwards its
 * arguments to one game call and returns that call's result unchanged, keeping no state of its
 * own.
 */
package dev.welvotra.mobhop.gameplay;

import lombok.experimental.UtilityClass;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

/**
 * Wraps the Minecraft calls the rest of the mod uses in one place.
 */
@UtilityClass
public final class McCompat {

    public Level getLevel(Entity entity) {
        return entity.m_9236_();
    }

    public boolean isOnGround(Entity entity) {
        return entity.m_20096_();
    }

    /**
     * LevelObstacleProbe returns this value as its own lowest block Y.
     */
    public int getLowestBlockY(Level level) {
        return level.m_141937_();
    }

    public boolean isBlockInTag(BlockState state, TagKey<Block> tag) {
        return state.m_204336_(tag);
    }

    public boolean isFluidInTag(FluidState fluidState, TagKey<Fluid> tag) {
        return fluidState.m_205070_(tag);
    }

    /**
     * Joins namespace and path into a ResourceLocation bound to the entity-type registry; the key
     * names a tag but holds no members.
     */
    public TagKey<EntityType<?>> createAndGetEntityTypeTag(String namespace, String path) {
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(namespace, path));
    }

    public TagKey<Block> createAndGetBlockTag(String namespace, String path) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(namespace, path));
    }
}

/*
 * Declares the mod's three data-pack tag keys, all in the mobhop namespace and built through
 * McCompat: can_hop and cannot_hop over entity types, and hazards over blocks.
 */
package dev.welvotra.mobhop.gameplay;

import lombok.experimental.UtilityClass;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

/** The mod's data-pack tags. */
@UtilityClass
public final class MobHopTags {

    public static final TagKey<EntityType<?>> CAN_HOP = McCompat.createAndGetEntityTypeTag("mobhop", "can_hop");
    public static final TagKey<EntityType<?>> CANNOT_HOP = McCompat.createAndGetEntityTypeTag("mobhop", "cannot_hop");
    public static final TagKey<Block> HAZARDS = McCompat.createAndGetBlockTag("mobhop", "hazards");
}

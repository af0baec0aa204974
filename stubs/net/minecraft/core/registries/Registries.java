// Minecraft stand-in.
package net.minecraft.core.registries;

/**
 * Strings, not ResourceKeys.
 */
public class Registries {
    public static final String f_256939_ = "entity_types";
    public static final String f_256747_ = "blocks";
}

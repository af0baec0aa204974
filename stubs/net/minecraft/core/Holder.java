// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public record Holder<T>(String id) {
    /**
     * Rereads the tag file on each call and ignores tag references; Minecraft checks tags bound at
     * data load.
     */
    public boolean m_203656_(TagKey<T> tag) { return tag.contains(id); }
}

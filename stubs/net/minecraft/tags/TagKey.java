// Minecraft stand-in.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import net.minecraft.resources.ResourceLocation;

/** Reads the tag's JSON from the classpath, as the game reads data-pack tags; no file: empty. */
public record TagKey<T>(String registry, ResourceLocation location) {
    public static <T> TagKey<T> m_203882_(String registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(String id) {
        String file = "/data/" + location.namespace() + "/tags/" + registry + "/" + location.path() + ".json";
        try (InputStream in = TagKey.class.getResourceAsStream(file)) {
            return in != null && JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()
                    .getAsJsonArray("values").contains(new JsonPrimitive(id));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

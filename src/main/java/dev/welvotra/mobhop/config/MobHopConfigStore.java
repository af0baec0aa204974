package dev.welvotra.mobhop.config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Getter;
import lombok.experimental.UtilityClass;

/** Holds the active settings, re-read from {@code config/mobhop.json} in the game directory. */
@UtilityClass
public final class MobHopConfigStore {

    private static final Path CONFIG_FILE = Path.of("config", "mobhop.json");
    private static final long REFRESH_INTERVAL_MILLIS = 5_000L;

    @Getter
    private static MobHopSettings activeSettings = new MobHopSettings();
    private static long nextRefreshMillis = Long.MIN_VALUE;

    /**
     * Reads the file again when the refresh interval has passed since the last read. A missing
     * file gives the defaults; an unreadable or malformed one keeps the last good settings.
     */
    public void refreshFromDiskIfDue(long nowMillis) {
        if (nowMillis < nextRefreshMillis) {
            return;
        }
        nextRefreshMillis = nowMillis + REFRESH_INTERVAL_MILLIS;
        if (!Files.exists(CONFIG_FILE)) {
            activeSettings = new MobHopSettings();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            MobHopSettings loaded = new Gson().fromJson(reader, MobHopSettings.class);
            // An empty file reads as null.
            if (loaded != null) {
                activeSettings = loaded;
            }
        } catch (IOException | JsonParseException e) {
            // The last good settings stay.
        }
    }
}

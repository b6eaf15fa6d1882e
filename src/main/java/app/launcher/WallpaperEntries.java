package app.launcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Wallpaper index entries keyed by their hash (hex SHA-256). */
public final class WallpaperEntries {
    private final Map<String, WallpaperEntry> byHash = new HashMap<>();

    public WallpaperEntries(List<WallpaperEntry> entries) {
        for (WallpaperEntry entry : entries) {
            byHash.put(entry.hash, entry);
        }
    }

    public WallpaperEntry findByHash(String hash) {
        return byHash.get(hash);
    }
}

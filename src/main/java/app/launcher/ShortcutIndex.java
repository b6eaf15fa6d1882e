package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;
import kotlinx.serialization.json.Json;

/**
 * The client of the app's web API, as the container hands it out.
 */
public interface ShortcutIndex {
    /** Fetches the wallpaper collection manifest; an unreachable server is a ServerConnectionException. */
    default WallpaperCollectionManifest load() throws ServerConnectionException {
        String url = ApiUrls.getBase().buildUpon().appendPath("wallpapers").appendPath("manifest").build().toString();
        try (InputStream in = new URL(url).openStream()) {
            String text = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
            return (WallpaperCollectionManifest) Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), text);
        } catch (IOException e) {
            throw new ServerConnectionException(e.getMessage());
        }
    }
}

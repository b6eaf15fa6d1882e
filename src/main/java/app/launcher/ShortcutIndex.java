package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;
import kotlinx.serialization.json.Json;

/**
 * The client of the app's web API, as the container hands it out.
 */
public interface ShortcutIndex {
    /**
     * Fetches the wallpaper collection manifest. A server that can't be reached is a
     * ServerUnreachableException (retried later), an HTTP error status an HttpException and an
     * unreadable answer a ParseServerResponseException: all ServerConnectionExceptions.
     */
    default WallpaperCollectionManifest load() throws ServerConnectionException {
        String url = ApiUrls.getBase().buildUpon().appendPath("wallpapers").appendPath("manifest").build().toString();
        HttpURLConnection connection;
        int code;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            code = connection.getResponseCode();
        } catch (IOException e) {
            throw new ServerUnreachableException(e);
        }
        try {
            if (code < 200 || code > 299) {
                throw new HttpException(code, null);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new ServerUnreachableException(e);
            }
            try {
                return (WallpaperCollectionManifest) Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), text);
            } catch (RuntimeException e) {
                throw new ParseServerResponseException("Unreadable wallpaper manifest", e);
            }
        } finally {
            connection.disconnect();
        }
    }
}

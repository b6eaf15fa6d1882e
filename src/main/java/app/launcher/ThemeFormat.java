package app.launcher;

import java.nio.charset.StandardCharsets;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * The format of a theme file's decrypted body: JSON text in UTF-8 (the only
 * serialization format on this build's class path; the real format is withheld with the key).
 */
public final class ThemeFormat {
    public final Json json;

    public ThemeFormat(Json json) {
        this.json = json;
    }

    public <T> T decodeFromByteArray(DeserializationStrategy<T> deserializer, byte[] bytes) {
        return json.decodeFromString(deserializer, new String(bytes, StandardCharsets.UTF_8));
    }
}

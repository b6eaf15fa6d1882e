package dralalio.launcher.theming.sharing;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonIgnoreUnknownKeys;

/**
 * WallpaperSurrogate's class annotation as its generated serializer records it in the descriptor.
 * The serializer builds it without arguments, and
 * the only argument-less @SerialInfo class annotation on the class path is the json library's
 * JsonIgnoreUnknownKeys (a shared theme file may carry fields this version doesn't know).
 */
public final class SurrogateAnnotation implements JsonIgnoreUnknownKeys {
    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonIgnoreUnknownKeys.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonIgnoreUnknownKeys;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonIgnoreUnknownKeys()";
    }
}

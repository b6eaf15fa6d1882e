package dralalio.launcher.theming.sharing;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Maps SharedTheme.Wallpaper variants to and from a flat WallpaperSurrogate keyed by a "type" string:
 * "file" carries the image data, "theme" and "collection" the id.
 */
public final class WallpaperSerializerHolder implements KSerializer {
    public static final WallpaperSerializerHolder INSTANCE = new WallpaperSerializerHolder();
    public static final KSerializer wallpaperSurrogateSerializer = WallpaperSurrogate.Companion.serializer();

    @Override
    public Object deserialize(Decoder decoder) {
        WallpaperSurrogate surrogate = (WallpaperSurrogate) wallpaperSurrogateSerializer.deserialize(decoder);
        if ("file".equals(surrogate.type)) {
            if (surrogate.data == null) {
                throw new MissingFieldException(Collections.singletonList("data"), "Wallpaper.File");
            }
            return new SharedTheme.Wallpaper.File(surrogate.data);
        }
        boolean theme = "theme".equals(surrogate.type);
        if (!theme && !"collection".equals(surrogate.type)) {
            throw new SerializationException("Unknown Wallpaper type: '" + surrogate.type + "'");
        }
        if (surrogate.identifier == null) {
            throw new MissingFieldException(Collections.singletonList("id"), theme ? "Wallpaper.Niagara.Theme" : "Wallpaper.Niagara.WallpaperCollection");
        }
        return theme ? new SharedTheme.Wallpaper.Niagara.Theme(surrogate.identifier)
                : new SharedTheme.Wallpaper.Niagara.WallpaperCollection(surrogate.identifier);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return wallpaperSurrogateSerializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        WallpaperSurrogate surrogate;
        if (value instanceof SharedTheme.Wallpaper.File) {
            // Mask 2 nulls the id slot.
            surrogate = new WallpaperSurrogate("file", null, ((SharedTheme.Wallpaper.File) value).imageData, 2);
        } else if (value instanceof SharedTheme.Wallpaper.Niagara.Theme) {
            // Mask 4 nulls the data slot.
            surrogate = new WallpaperSurrogate("theme", ((SharedTheme.Wallpaper.Niagara.Theme) value).name, null, 4);
        } else if (value instanceof SharedTheme.Wallpaper.Niagara.WallpaperCollection) {
            surrogate = new WallpaperSurrogate("collection", ((SharedTheme.Wallpaper.Niagara.WallpaperCollection) value).wallpaperId, null, 4);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        wallpaperSurrogateSerializer.serialize(encoder, surrogate);
    }
}

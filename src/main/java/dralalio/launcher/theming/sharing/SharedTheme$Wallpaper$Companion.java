package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$Wallpaper$Companion {
    public static final SharedTheme$Wallpaper$Companion INSTANCE = new SharedTheme$Wallpaper$Companion();

    public final KSerializer serializer() {
        // Always the same holder singleton, not a new serializer per call.
        return WallpaperSerializerHolder.INSTANCE;
    }
}

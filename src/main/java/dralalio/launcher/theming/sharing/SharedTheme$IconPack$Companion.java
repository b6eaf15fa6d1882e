package dralalio.launcher.theming.sharing;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$IconPack$Companion {
    public static final SharedTheme$IconPack$Companion INSTANCE = new SharedTheme$IconPack$Companion();

    /**
     * Returns the IconPackSerializer instance, not a generated serializer.
     */
    public final KSerializer serializer() {
        return IconPackSerializer.INSTANCE;
    }
}

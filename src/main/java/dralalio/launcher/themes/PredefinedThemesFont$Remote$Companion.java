package dralalio.launcher.themes;

import kotlinx.serialization.KSerializer;

/** The serializer of a remote font choice. */
public final class PredefinedThemesFont$Remote$Companion {
    public final KSerializer serializer() {
        return PredefinedThemesFont$Remote$$serializer.INSTANCE;
    }
}

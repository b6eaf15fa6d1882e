/*
 * Returns ThemeSerializer's lazily held serializer, which is created on the first call and reused
 * after that.
 */
package dralalio.launcher.theming.sharing;

import kotlin.Lazy;
import app.launcher.ThemeSerializer;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$IconPack$Shape$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ThemeSerializer.lazySerializer).getValue();
    }
}

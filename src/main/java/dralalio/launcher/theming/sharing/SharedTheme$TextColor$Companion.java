/*
 * Returns the text color serializer from a Lazy, created on first call, then reused.
 */
package dralalio.launcher.theming.sharing;

import kotlin.Lazy;
import app.launcher.TextColor;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$TextColor$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TextColor.lazySerializer).getValue();
    }
}

/*
 * Wraps a RemoteFont as a theme font reference whose equality, hash and text form all follow the
 * wrapped value.
 */
package app.launcher;

import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.PredefinedThemesFont$Remote$Companion;

public class RemoteFontTheme implements ThemeFontRef {
    public static final PredefinedThemesFont$Remote$Companion Companion = new PredefinedThemesFont$Remote$Companion();
    public final RemoteFont value;

    public RemoteFontTheme(RemoteFont value) {
        this.value = value;
    }

    public static RemoteFont newRemoteFont(String name) {
        return new RemoteFont(name, 4);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RemoteFontTheme)) {
            return false;
        }
        RemoteFontTheme remoteFontTheme = (RemoteFontTheme) other;
        // Subclass instances also pass the type check, so equality rests only on the wrapped
        // fonts.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, remoteFontTheme.value);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since both depend only on value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Remote(value=" + this.value + ")";
    }
}

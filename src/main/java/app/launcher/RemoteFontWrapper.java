package app.launcher;

import dralalio.launcher.text.RemoteFont;

/**
 * The remote font of a predefined theme, under the name the theme list uses; it is a
 * RemoteFontTheme, so it serializes and compares as one.
 */
public final class RemoteFontWrapper extends RemoteFontTheme {
    public RemoteFontWrapper(RemoteFont value) {
        super(value);
    }

    /** The regular variant of a font family. */
    public static RemoteFont defaultFont(String family) {
        return newRemoteFont(family);
    }
}

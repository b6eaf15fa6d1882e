package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the styles screen lists. Each slot is a built-in style in its
 * plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class MinimalStyles {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final MinimalistTextStyle$Serialized Key = new MinimalistTextStyle$Serialized(uuid("Key"), new AtAGlanceInfo("Key"), FONT, 96, 0.0f, null, FONT, 16, 0.0f, 4, 16, 8, null);
    public static final MinimalistTextStyle$Serialized Light = new MinimalistTextStyle$Serialized(uuid("Light"), new AtAGlanceInfo("Light"), FONT, 96, 0.0f, null, FONT, 16, 0.0f, 4, 16, 8, null);
    public static final MinimalistTextStyle$Serialized Dark = new MinimalistTextStyle$Serialized(uuid("Dark"), new AtAGlanceInfo("Dark"), FONT, 96, 0.0f, null, FONT, 16, 0.0f, 4, 16, 8, null);
    public static final MinimalistTextStyle$Serialized Default = new MinimalistTextStyle$Serialized(uuid("Default"), new AtAGlanceInfo("Default"), FONT, 96, 0.0f, null, FONT, 16, 0.0f, 4, 16, 8, null);

    private MinimalStyles() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("MinimalStyles." + slot).getBytes()).toString();
    }
}

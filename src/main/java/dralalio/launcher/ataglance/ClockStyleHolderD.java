package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the predefined themes name. Each slot is a built-in style in
 * its plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ClockStyleHolderD {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final MinimalistTextStyle$Serialized idSlot = new MinimalistTextStyle$Serialized(uuid("idSlot"),
            new AtAGlanceInfo("idSlot"), FONT, 120, 0.0f, null, FONT, 24, 0.0f, 4, 16, 8, null);
    public static final MinimalistTextStyle$Serialized glanceSlot = new MinimalistTextStyle$Serialized(uuid("glanceSlot"),
            new AtAGlanceInfo("glanceSlot"), FONT, 120, 0.0f, null, FONT, 24, 0.0f, 4, 16, 8, null);
    public static final MinimalistTextStyle$Serialized wallpaperSlot = new MinimalistTextStyle$Serialized(uuid("wallpaperSlot"),
            new AtAGlanceInfo("wallpaperSlot"), FONT, 120, 0.0f, null, FONT, 24, 0.0f, 4, 16, 8, null);
    public static final MinimalistTextStyle$Serialized configSlot = new MinimalistTextStyle$Serialized(uuid("configSlot"),
            new AtAGlanceInfo("configSlot"), FONT, 120, 0.0f, null, FONT, 24, 0.0f, 4, 16, 8, null);

    private ClockStyleHolderD() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ClockStyleHolderD." + slot).getBytes()).toString();
    }
}

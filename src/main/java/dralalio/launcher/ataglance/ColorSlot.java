package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the styles screen lists. Each slot is a built-in style in its
 * plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ColorSlot {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final HorizontalClockStyle$Serialized Key = new HorizontalClockStyle$Serialized(uuid("Key"), new AtAGlanceInfo("Key"), FONT, 64, null, FONT, 64, null, 0, 0);
    public static final HorizontalClockStyle$Serialized Light = new HorizontalClockStyle$Serialized(uuid("Light"), new AtAGlanceInfo("Light"), FONT, 64, null, FONT, 64, null, 0, 0);
    public static final HorizontalClockStyle$Serialized Dark = new HorizontalClockStyle$Serialized(uuid("Dark"), new AtAGlanceInfo("Dark"), FONT, 64, null, FONT, 64, null, 0, 0);
    public static final HorizontalClockStyle$Serialized Default = new HorizontalClockStyle$Serialized(uuid("Default"), new AtAGlanceInfo("Default"), FONT, 64, null, FONT, 64, null, 0, 0);
    public static final HorizontalClockStyle$Serialized Tint = new HorizontalClockStyle$Serialized(uuid("Tint"), new AtAGlanceInfo("Tint"), FONT, 64, null, FONT, 64, null, 0, 0);
    public static final HorizontalClockStyle$Serialized Alpha = new HorizontalClockStyle$Serialized(uuid("Alpha"), new AtAGlanceInfo("Alpha"), FONT, 64, null, FONT, 64, null, 0, 0);

    private ColorSlot() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ColorSlot." + slot).getBytes()).toString();
    }
}

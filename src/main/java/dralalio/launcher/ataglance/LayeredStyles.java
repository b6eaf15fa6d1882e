package dralalio.launcher.ataglance;

import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the styles screen lists. Each slot is a built-in style in its
 * plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class LayeredStyles {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final OverlapClockStyle$Serialized Key = new OverlapClockStyle$Serialized(uuid("Key"), new AtAGlanceInfo("Key"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Light = new OverlapClockStyle$Serialized(uuid("Light"), new AtAGlanceInfo("Light"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Dark = new OverlapClockStyle$Serialized(uuid("Dark"), new AtAGlanceInfo("Dark"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Default = new OverlapClockStyle$Serialized(uuid("Default"), new AtAGlanceInfo("Default"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Tint = new OverlapClockStyle$Serialized(uuid("Tint"), new AtAGlanceInfo("Tint"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Alpha = new OverlapClockStyle$Serialized(uuid("Alpha"), new AtAGlanceInfo("Alpha"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Style = new OverlapClockStyle$Serialized(uuid("Style"), new AtAGlanceInfo("Style"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized Large = new OverlapClockStyle$Serialized(uuid("Large"), new AtAGlanceInfo("Large"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);

    private LayeredStyles() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("LayeredStyles." + slot).getBytes()).toString();
    }
}

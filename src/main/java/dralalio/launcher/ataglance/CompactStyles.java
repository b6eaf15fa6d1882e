package dralalio.launcher.ataglance;

import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the styles screen lists. Each slot is a built-in style in its
 * plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class CompactStyles {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);
    private static final VerticalClockView.ColorPattern PATTERN = VerticalClockView.ColorPattern.DEFAULT;

    public static final VerticalClockStyle$Serialized Key = new VerticalClockStyle$Serialized(uuid("Key"), new AtAGlanceInfo("Key"), FONT, 64, 0, false, 0.0f, PATTERN, null, null);
    public static final VerticalClockStyle$Serialized Light = new VerticalClockStyle$Serialized(uuid("Light"), new AtAGlanceInfo("Light"), FONT, 64, 0, false, 0.0f, PATTERN, null, null);
    public static final VerticalClockStyle$Serialized Dark = new VerticalClockStyle$Serialized(uuid("Dark"), new AtAGlanceInfo("Dark"), FONT, 64, 0, false, 0.0f, PATTERN, null, null);
    public static final VerticalClockStyle$Serialized Default = new VerticalClockStyle$Serialized(uuid("Default"), new AtAGlanceInfo("Default"), FONT, 64, 0, false, 0.0f, PATTERN, null, null);

    private CompactStyles() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("CompactStyles." + slot).getBytes()).toString();
    }
}

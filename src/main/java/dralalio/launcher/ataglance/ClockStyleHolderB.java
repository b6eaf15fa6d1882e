package dralalio.launcher.ataglance;

import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the predefined themes name. Each slot is a built-in style in
 * its plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ClockStyleHolderB {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final OverlapClockStyle$Serialized colorSlot = new OverlapClockStyle$Serialized(uuid("colorSlot"),
            new AtAGlanceInfo("colorSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized wallpaperSlot = new OverlapClockStyle$Serialized(uuid("wallpaperSlot"),
            new AtAGlanceInfo("wallpaperSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized sunSlot = new OverlapClockStyle$Serialized(uuid("sunSlot"),
            new AtAGlanceInfo("sunSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized moonSlot = new OverlapClockStyle$Serialized(uuid("moonSlot"),
            new AtAGlanceInfo("moonSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized frogSlot = new OverlapClockStyle$Serialized(uuid("frogSlot"),
            new AtAGlanceInfo("frogSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized cloudSlot = new OverlapClockStyle$Serialized(uuid("cloudSlot"),
            new AtAGlanceInfo("cloudSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);
    public static final OverlapClockStyle$Serialized glanceSlot = new OverlapClockStyle$Serialized(uuid("glanceSlot"),
            new AtAGlanceInfo("glanceSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);

    private ClockStyleHolderB() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ClockStyleHolderB." + slot).getBytes()).toString();
    }
}

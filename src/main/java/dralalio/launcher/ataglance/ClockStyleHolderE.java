package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the predefined themes name. Each slot is a built-in style in
 * its plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ClockStyleHolderE {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final DayOfWeekStyle$Serialized colorSlot = new DayOfWeekStyle$Serialized(uuid("colorSlot"),
            new AtAGlanceInfo("colorSlot"), FONT, 48, null, null, null);
    public static final DayOfWeekStyle$Serialized glanceSlot = new DayOfWeekStyle$Serialized(uuid("glanceSlot"),
            new AtAGlanceInfo("glanceSlot"), FONT, 48, null, null, null);
    public static final DayOfWeekStyle$Serialized freeSlot = new DayOfWeekStyle$Serialized(uuid("freeSlot"),
            new AtAGlanceInfo("freeSlot"), FONT, 48, null, null, null);
    public static final DayOfWeekStyle$Serialized settingsSlot = new DayOfWeekStyle$Serialized(uuid("settingsSlot"),
            new AtAGlanceInfo("settingsSlot"), FONT, 48, null, null, null);

    private ClockStyleHolderE() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ClockStyleHolderE." + slot).getBytes()).toString();
    }
}

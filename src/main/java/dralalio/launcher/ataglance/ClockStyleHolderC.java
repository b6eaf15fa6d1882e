package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the predefined themes name. Each slot is a built-in style in
 * its plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ClockStyleHolderC {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final DayOfWeekStyle$Serialized colorSlot = new DayOfWeekStyle$Serialized(uuid("colorSlot"),
            new AtAGlanceInfo("colorSlot"), FONT, 48, null, null, null);
    public static final DayOfWeekStyle$Serialized idSlot = new DayOfWeekStyle$Serialized(uuid("idSlot"),
            new AtAGlanceInfo("idSlot"), FONT, 48, null, null, null);
    public static final DayOfWeekStyle$Serialized configSlot = new DayOfWeekStyle$Serialized(uuid("configSlot"),
            new AtAGlanceInfo("configSlot"), FONT, 48, null, null, null);

    private ClockStyleHolderC() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ClockStyleHolderC." + slot).getBytes()).toString();
    }
}

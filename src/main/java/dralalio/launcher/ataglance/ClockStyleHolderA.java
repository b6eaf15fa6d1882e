package dralalio.launcher.ataglance;

import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * Built-in at-a-glance styles that the predefined themes name. Each slot is a built-in style in
 * its plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ClockStyleHolderA {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final OverlapClockStyle$Serialized idSlot = new OverlapClockStyle$Serialized(uuid("idSlot"),
            new AtAGlanceInfo("idSlot"), FONT, 96, HorizontalClockAlignment.CENTER, 0.0f, 4, null, null, false, 0.5f);

    private ClockStyleHolderA() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ClockStyleHolderA." + slot).getBytes()).toString();
    }
}

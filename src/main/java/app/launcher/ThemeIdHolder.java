package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.DayOfWeekStyle$Serialized;
import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * A built-in at-a-glance style that a predefined theme names, in its plainest form: default field
 * values and a uuid made from the holder's and the slot's names.
 */
public final class ThemeIdHolder {
    public static final DayOfWeekStyle$Serialized idSlot = new DayOfWeekStyle$Serialized(
            UUID.nameUUIDFromBytes("ThemeIdHolder.idSlot".getBytes()).toString(),
            new AtAGlanceInfo("idSlot"), new RemoteFont("montserrat", 4), 48, null, null, null);

    private ThemeIdHolder() {
    }
}

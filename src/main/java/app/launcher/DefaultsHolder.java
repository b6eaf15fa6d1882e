package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.DayOfWeekStyle$Serialized;
import dralalio.launcher.text.RemoteFont;
import java.util.UUID;

/**
 * The defaults that theme definitions fall back on: a theme that names no at-a-glance style uses
 * the default one. The slots are built-in at-a-glance styles that the predefined themes name, in
 * their plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class DefaultsHolder {
    private static final RemoteFont FONT = new RemoteFont("montserrat", 4);

    public static final DayOfWeekStyle$Serialized glanceSlot = slot("glanceSlot");
    public static final DayOfWeekStyle$Serialized colorSlot = slot("colorSlot");
    public static final DayOfWeekStyle$Serialized fontSlot = slot("fontSlot");
    public static final DayOfWeekStyle$Serialized settingsSlot = slot("settingsSlot");
    public static final DayOfWeekStyle$Serialized freeSlot = slot("freeSlot");

    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    public final String defaultStyleId = "default";

    private static DayOfWeekStyle$Serialized slot(String slot) {
        return new DayOfWeekStyle$Serialized(UUID.nameUUIDFromBytes(("DefaultsHolder." + slot).getBytes()).toString(),
                new AtAGlanceInfo(slot), FONT, 48, null, null, null);
    }
}

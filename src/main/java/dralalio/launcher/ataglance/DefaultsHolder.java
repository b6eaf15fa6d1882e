package dralalio.launcher.ataglance;

import java.util.UUID;

/**
 * The basic at-a-glance styles that the styles screen lists first: a line of text in the current
 * font set's font, each in its plainest form (scale 1, no label) with a uuid made from the
 * holder's and the slot's names.
 */
public final class DefaultsHolder {
    public static final BasicStyle.Serialized Key = slot("Key");
    public static final BasicStyle.Serialized Light = slot("Light");
    public static final BasicStyle.Serialized Dark = slot("Dark");
    public static final BasicStyle.Serialized Default = slot("Default");
    public static final BasicStyle.Serialized Tint = slot("Tint");
    public static final BasicStyle.Serialized Alpha = slot("Alpha");
    public static final BasicStyle.Serialized Style = slot("Style");
    public static final BasicStyle.Serialized Weight = slot("Weight");
    public static final BasicStyle.Serialized Shape = slot("Shape");
    public static final BasicStyle.Serialized Extra = slot("Extra");
    public static final BasicStyle.Serialized Large = slot("Large");
    public static final BasicStyle.Serialized Small = slot("Small");

    private DefaultsHolder() {
    }

    private static BasicStyle.Serialized slot(String slot) {
        return new BasicStyle.Serialized(UUID.nameUUIDFromBytes(("DefaultsHolder." + slot).getBytes()).toString(),
                new AtAGlanceInfo(slot), null, 1.0f, null, true);
    }
}

package app.launcher;

import common.ClockStyleValue;
import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.BasicStyle;
import dralalio.launcher.ataglance.DefaultsHolder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** Helpers for the clock styles. */
public final class ClockStyles {
    /**
     * The styles that the old clock settings 1 to 5 (CLOCK_STYLE) move to, in their plainest form:
     * basic styles with default values and a uuid made from the holder's and the slot's names.
     */
    public static final BasicStyle.Serialized legacyClock1 = legacy("legacyClock1");
    public static final BasicStyle.Serialized legacyClock2 = legacy("legacyClock2");
    public static final BasicStyle.Serialized legacyClock3 = legacy("legacyClock3");
    public static final BasicStyle.Serialized legacyClock4 = legacy("legacyClock4");
    public static final BasicStyle.Serialized legacyClock5 = legacy("legacyClock5");

    /** The built-in basic styles that an old serialized style's font is matched against. */
    public static final List<BasicStyle.Serialized> basicStyles = Arrays.asList(DefaultsHolder.Key,
            DefaultsHolder.Light, DefaultsHolder.Dark, DefaultsHolder.Default, DefaultsHolder.Tint,
            DefaultsHolder.Alpha, DefaultsHolder.Style, DefaultsHolder.Weight, DefaultsHolder.Shape,
            DefaultsHolder.Extra, DefaultsHolder.Large, DefaultsHolder.Small);

    private static BasicStyle.Serialized legacy(String slot) {
        return new BasicStyle.Serialized(UUID.nameUUIDFromBytes(("ClockStyles." + slot).getBytes()).toString(),
                new AtAGlanceInfo(slot), null, 1.0f, null, true);
    }

    private ClockStyles() {
    }

    /** Names an analog clock's int style as its value wrapper prints it. */
    public static String describe(int style) {
        return ClockStyleValue.toString(style);
    }
}

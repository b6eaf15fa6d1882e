package dralalio.launcher.ataglance;

import java.util.UUID;

/**
 * Built-in at-a-glance styles that the styles screen lists. Each slot is a built-in style in its
 * plainest form: default field values and a uuid made from the holder's and the slot's names.
 */
public final class ClockStyles {

    public static final AnalogClockStyle$Serialized Key = new AnalogClockStyle$Serialized(0, new AtAGlanceInfo("Key"), uuid("Key"));
    public static final AnalogClockStyle$Serialized Dark = new AnalogClockStyle$Serialized(1, new AtAGlanceInfo("Dark"), uuid("Dark"));
    public static final AnalogClockStyle$Serialized Light = new AnalogClockStyle$Serialized(2, new AtAGlanceInfo("Light"), uuid("Light"));
    public static final AnalogClockStyle$Serialized Default = new AnalogClockStyle$Serialized(3, new AtAGlanceInfo("Default"), uuid("Default"));
    public static final AnalogClockStyle$Serialized Tint = new AnalogClockStyle$Serialized(4, new AtAGlanceInfo("Tint"), uuid("Tint"));
    public static final AnalogClockStyle$Serialized Alpha = new AnalogClockStyle$Serialized(5, new AtAGlanceInfo("Alpha"), uuid("Alpha"));
    public static final AnalogClockStyle$Serialized Style = new AnalogClockStyle$Serialized(6, new AtAGlanceInfo("Style"), uuid("Style"));
    public static final AnalogClockStyle$Serialized Weight = new AnalogClockStyle$Serialized(7, new AtAGlanceInfo("Weight"), uuid("Weight"));
    public static final AnalogClockStyle$Serialized Large = new AnalogClockStyle$Serialized(8, new AtAGlanceInfo("Large"), uuid("Large"));
    public static final AnalogClockStyle$Serialized Shape = new AnalogClockStyle$Serialized(9, new AtAGlanceInfo("Shape"), uuid("Shape"));
    public static final AnalogClockStyle$Serialized Extra = new AnalogClockStyle$Serialized(10, new AtAGlanceInfo("Extra"), uuid("Extra"));
    public static final AnalogClockStyle$Serialized Small = new AnalogClockStyle$Serialized(11, new AtAGlanceInfo("Small"), uuid("Small"));
    public static final AnalogClockStyle$Serialized Medium = new AnalogClockStyle$Serialized(12, new AtAGlanceInfo("Medium"), uuid("Medium"));
    public static final AnalogClockStyle$Serialized Bold = new AnalogClockStyle$Serialized(13, new AtAGlanceInfo("Bold"), uuid("Bold"));
    public static final AnalogClockStyle$Serialized Italic = new AnalogClockStyle$Serialized(14, new AtAGlanceInfo("Italic"), uuid("Italic"));
    public static final AnalogClockStyle$Serialized Outline = new AnalogClockStyle$Serialized(15, new AtAGlanceInfo("Outline"), uuid("Outline"));
    public static final AnalogClockStyle$Serialized Shadow = new AnalogClockStyle$Serialized(16, new AtAGlanceInfo("Shadow"), uuid("Shadow"));

    /** The clock styles 1 to 5 of the old CLOCK_STYLE setting, which the start migrates to at-a-glance styles. */
    public static final AnalogClockStyle$Serialized legacyClock1 = new AnalogClockStyle$Serialized(1, new AtAGlanceInfo("legacyClock1"), uuid("legacyClock1"));
    public static final AnalogClockStyle$Serialized legacyClock2 = new AnalogClockStyle$Serialized(2, new AtAGlanceInfo("legacyClock2"), uuid("legacyClock2"));
    public static final AnalogClockStyle$Serialized legacyClock3 = new AnalogClockStyle$Serialized(3, new AtAGlanceInfo("legacyClock3"), uuid("legacyClock3"));
    public static final AnalogClockStyle$Serialized legacyClock4 = new AnalogClockStyle$Serialized(4, new AtAGlanceInfo("legacyClock4"), uuid("legacyClock4"));
    public static final AnalogClockStyle$Serialized legacyClock5 = new AnalogClockStyle$Serialized(5, new AtAGlanceInfo("legacyClock5"), uuid("legacyClock5"));

    /** The basic text styles, which a migrated legacy font is matched against first. */
    public static final java.util.List<BasicStyle.Serialized> basicStyles = java.util.Arrays.asList(
            DefaultsHolder.Key, DefaultsHolder.Light, DefaultsHolder.Dark, DefaultsHolder.Default,
            DefaultsHolder.Tint, DefaultsHolder.Alpha, DefaultsHolder.Style, DefaultsHolder.Weight,
            DefaultsHolder.Shape, DefaultsHolder.Extra, DefaultsHolder.Large, DefaultsHolder.Small);

    private ClockStyles() {
    }

    private static String uuid(String slot) {
        return UUID.nameUUIDFromBytes(("ClockStyles." + slot).getBytes()).toString();
    }
}

package app.launcher;

import java.util.Arrays;
import java.util.List;

/**
 * The pointer side a floating tip is set up with; LEFT and RIGHT mean start and end. byIndex maps
 * the layout attribute's value (its position here) to the setting.
 */
public enum PointerSideSetting {
    NONE,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;

    public static final List<PointerSideSetting> byIndex = Arrays.asList(values());
}

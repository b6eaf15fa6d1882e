package app.launcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Whether a theme's text is light (on dark wallpapers) or dark. */
public enum TextThemeMode {
    LIGHT,
    DARK;

    public static final List<TextThemeMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}

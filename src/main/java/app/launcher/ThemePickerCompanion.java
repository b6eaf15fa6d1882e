package app.launcher;

/** The companion object of ThemePickerAdapter. */
public final class ThemePickerCompanion {
}

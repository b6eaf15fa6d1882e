package app.launcher;

/** The companion object of ThemeTopPaddingConfiguration. */
public final class ThemeTopPaddingConfigurationCompanion {
}

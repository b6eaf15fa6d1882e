package app.launcher;

/**
 * The companion object of SettingsScreen; it holds no state.
 */
public final class SettingsScreenCompanion {
}

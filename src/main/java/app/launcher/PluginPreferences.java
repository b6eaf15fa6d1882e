package app.launcher;

/** The settings of the launcher's plugins. */
public class PluginPreferences {
}

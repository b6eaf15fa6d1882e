package app.launcher;

/** How the settings were opened, which decides what the root screen offers. */
public interface SettingsMode {
}

package app.launcher;

/** Changes the launcher's settings. */
public class SettingsMutations {
}

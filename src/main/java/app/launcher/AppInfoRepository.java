package app.launcher;

/** The remote settings (tips, purchase screen), read by key like the settings store. */
public class AppInfoRepository extends SettingsStore {
}

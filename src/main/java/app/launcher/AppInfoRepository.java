package app.launcher;

/** The remote settings (tips, purchase screen), read by key like the settings store. */
public class AppInfoRepository extends SettingsStore {
    /** Rows read with it, such as every Shortcut row (ProfileDao.getAllInfos). */
    public final java.util.List<Object> items = new java.util.ArrayList<>();
}

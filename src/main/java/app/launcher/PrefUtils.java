package app.launcher;

/** The licence an options sheet reads (OptionsSource.appDrawer): a LicenseState. */
public interface PrefUtils {
}

package app.launcher;

/** Where the app's pro licence status is kept. */
public interface LicenseStore {
}

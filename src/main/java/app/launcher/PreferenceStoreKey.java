package app.launcher;

/** The key under which the preference store binding is also found. */
public interface PreferenceStoreKey {
}

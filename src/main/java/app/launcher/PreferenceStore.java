package app.launcher;

/**
 * The home screen's stored state, which the settings pages and the home screen share.
 */
public class PreferenceStore {
}

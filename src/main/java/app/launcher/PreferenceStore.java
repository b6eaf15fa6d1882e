package app.launcher;

public class PreferenceStore {
}

package app.launcher;

/** The kind of user profile whose apps are loaded. */
public enum ProfileType {
    WORK
}

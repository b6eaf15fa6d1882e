package app.launcher;

/** Where the home screen's sections learn that the groups of the home screen changed. */
public interface SectionCallbacks {
}

package app.launcher;

/** The callbacks of the home screen's sections, as the container hands them to the home fragment. */
public interface SectionCallbacks {
}

package app.launcher;

/** The source of the current icon style. */
public interface IconStyleSource {
}

package app.launcher;

/** Loads the icon styles. */
public interface IconStyleLoader {
}

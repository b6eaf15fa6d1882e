package app.launcher;

/** Where the features screen reads the launcher's modes from. */
public interface ModeSource {
}

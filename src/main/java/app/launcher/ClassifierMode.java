package app.launcher;

/** How a string classifier sorts text. */
public interface ClassifierMode {
}

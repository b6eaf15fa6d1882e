package app.launcher;

/** Told when a home item expands or collapses. */
public interface ExpandListener {
}

package app.launcher;

/** An entry that a value holder keeps. */
public interface ValueEntry {
}

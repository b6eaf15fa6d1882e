package app.launcher;

/** Writes a task's state where its readers find it. */
public interface StateWriter {
}

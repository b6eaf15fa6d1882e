package app.launcher;

/** A job that runs in a shell process. */
public abstract class ProcessBase {
}

package app.launcher;

/** A job node that a completion handler is attached to. */
public interface JobEntry {
}

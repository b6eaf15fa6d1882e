package app.launcher;

/** The saved state of a context switch. */
public interface ContextState {
}

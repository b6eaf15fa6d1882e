package app.launcher;

/** Makes the work that a counted context element tracks. */
public interface CounterFactory {
}

package app.launcher;

/** Marks a class whose stored fields are kept under registered field keys (KeyRegistration). */
public interface ContextMarker {
}

package app.launcher;

/** Marks the binding context of a colour group, whose items take a wider span. */
public interface ColorBindingContext {
}

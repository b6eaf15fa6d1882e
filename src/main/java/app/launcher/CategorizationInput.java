package app.launcher;

/** The input of a categorization that a suspended shortcut load keeps across its suspension. */
public interface CategorizationInput {
}

package app.launcher;

/** The icon preferences that icon loading reads. */
public interface IconHolderProvider {
    /** Whether icons that are not adaptive are wrapped into the icon shape. */
    boolean getShouldReshapeNonAdaptiveIcons();
}

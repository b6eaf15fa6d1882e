package app.launcher;

/**
 * Marks a constructor that takes no real arguments.
 */
public final class UnitMarker {
    private UnitMarker() {
    }
}

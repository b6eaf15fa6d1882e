package app.launcher;

/** One of the app's small callbacks: which one is told by its id, and what it acts on. */
public final class AccessibilityHost {
    public final int id;
    public final Object target;
    /** For a selection's host (HostSelectionState): the notification cards it has shown. */
    public AccessibilityRegistry registry;

    public AccessibilityHost(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}

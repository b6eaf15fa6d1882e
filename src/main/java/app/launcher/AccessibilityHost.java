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

    /** A notification query's callback (ConsumerAdapter 1): adds the rows it found to the given list. */
    public final void collect(QueryResult result, java.util.List into) {
        into.addAll(result.items());
    }
}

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

    /**
     * ConsumerAdapter case 1: gathers the rows of a query result into the given list (the caller
     * passes a fresh list on each call).
     */
    public final void collect(QueryResult result, java.util.List into) {
        into.addAll(result.items());
    }
}

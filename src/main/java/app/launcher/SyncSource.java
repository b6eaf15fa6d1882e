package app.launcher;

/** What a package sync compares: the store of the saved states and the source of the current ones. */
public final class SyncSource {
    public final Object value;
    public final Object next;

    public SyncSource(Object value, Object next) {
        this.value = value;
        this.next = next;
    }
}

package app.launcher;

/** What a content load produced, handed on to the receiver that waits for it. */
public final class LoadResult {
    public final Object value;

    public LoadResult(Object value) {
        this.value = value;
    }
}

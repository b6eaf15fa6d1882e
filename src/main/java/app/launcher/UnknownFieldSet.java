package app.launcher;

/**
 * The fields of a parsed message that its class does not know, kept to be written back. The shared
 * empty set is DefaultInstances.EMPTY.
 */
public final class UnknownFieldSet {
    private final int[] tags;
    private final Object[] values;

    public UnknownFieldSet(int[] tags, Object[] values) {
        this.tags = tags;
        this.values = values;
    }

    public int getCount() {
        return tags.length;
    }
}

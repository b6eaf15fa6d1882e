package app.launcher;

/** One key and value of an insertion-ordered map, linked to the entries before and after it. */
public final class Entry {
    public final Object name;
    public final Object value;
    public Entry next;
    public Entry previous;

    public Entry(Object name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}

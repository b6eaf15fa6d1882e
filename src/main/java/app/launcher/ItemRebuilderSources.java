package app.launcher;

/** The two values the home fragment builds its item rebuilder section from, in the order it takes them. */
public final class ItemRebuilderSources {
    public final Object first;
    public final Object second;

    public ItemRebuilderSources(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

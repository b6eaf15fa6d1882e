package app.launcher;

/** What the home list's widget section is built from, in the order it takes them. */
public final class SectionCallbacks2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public SectionCallbacks2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

package app.launcher;

/** The settings screen's state: the palette pair it shows. */
public final class AppState {
    public final Object first;
    public final Object second;

    public AppState(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

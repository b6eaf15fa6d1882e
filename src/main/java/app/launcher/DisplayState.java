package app.launcher;

/** What a view shows in a given mode, with the four values that go with it; ShownState is the visible one. */
public class DisplayState {
    public final Object mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DisplayState(Object mode, Object first, Object second, Object third, Object fourth) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

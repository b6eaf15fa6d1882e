package app.launcher;

/** The display state in which the view is shown. */
public final class ShownState extends DisplayState {
    public ShownState(Object mode, Object first, Object second, Object third, Object fourth) {
        super(mode, first, second, third, fourth);
    }
}

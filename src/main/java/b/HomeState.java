package b;

/** The home screen's state as its view model publishes it: mode 1 is the mode that shows the fab. */
public final class HomeState {
    public final int mode;

    public HomeState(int mode) {
        this.mode = mode;
    }
}

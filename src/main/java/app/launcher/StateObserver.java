package app.launcher;

/** Observes the state of the screen that owns it; screen is that owner. */
public class StateObserver {
    public final Object screen;

    public StateObserver(Object screen) {
        this.screen = screen;
    }
}

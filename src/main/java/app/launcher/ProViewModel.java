package app.launcher;

/** The pro screen's model: the manager that signs in and holds the pro state. */
public final class ProViewModel {
    public final Object proManager;

    public ProViewModel(Object proManager) {
        this.proManager = proManager;
    }
}

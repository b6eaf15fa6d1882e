package app.launcher;

/** The bridge other components reach the crash reporter through: its controller's registry. */
public final class InteropImpl {
    private final Controller controller;

    public InteropImpl(Controller controller) {
        this.controller = controller;
    }

    public Controller getController() {
        return controller;
    }

    /** Holds the registry of subscribers, the task they wait on and the executor that tells them. */
    public static final class Controller {
        public final Scope2 registry;

        public Controller(Scope2 registry) {
            this.registry = registry;
        }
    }
}

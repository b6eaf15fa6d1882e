package app.launcher;

/** The scope that a settings page collects its state in, and the owner of that state. */
public class CollectorScope extends ListenerViewRef {
    public StateOwner owner;

    public CollectorScope(StateOwner owner) {
        this.owner = owner;
    }
}

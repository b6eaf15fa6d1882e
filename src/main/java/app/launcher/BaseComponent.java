package app.launcher;

/** Base of the app's components; flags hold the component's options. */
public abstract class BaseComponent {
    public final int flags;

    protected BaseComponent(int flags) {
        this.flags = flags;
    }
}

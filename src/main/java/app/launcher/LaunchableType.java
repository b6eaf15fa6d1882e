package app.launcher;

/** A list item that launches something; info is what it launches. */
public abstract class LaunchableType extends ViewType {
    public final Object info;

    public LaunchableType(int viewType, Object info) {
        super(viewType);
        this.info = info;
    }
}

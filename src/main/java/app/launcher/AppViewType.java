package app.launcher;

/** A list item that shows one app. */
public abstract class AppViewType extends ViewType {
    public final AppInfo value;

    public AppViewType(int viewType, AppInfo value) {
        super(viewType);
        this.value = value;
    }
}

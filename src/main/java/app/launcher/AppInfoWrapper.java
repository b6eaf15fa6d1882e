package app.launcher;

/**
 * A list item that shows one app; tapping it may move the app in the sorted list.
 */
public abstract class AppInfoWrapper extends ViewType implements AppInfoHolder {
    public final AppInfo appInfo;

    public AppInfoWrapper(int viewType, AppInfo appInfo) {
        super(viewType);
        this.appInfo = appInfo;
    }
}

package app.launcher;

import android.content.Context;

/** Asks the user for the permissions the launcher needs. The constructor only keeps references. */
public class PermissionPrompter {
    public final Context context;
    public final PermissionStore permissionStore;
    public final SerialTypeMarker serialTypeMarker;
    public final DateTimeFormatterKey marker3;
    public final PermissionController permissionController;
    public final ActivityHost activityHost;
    public final DispatchContext dispatchContext;
    public final ActivityInfoHolder activityInfoHolder;
    public final ThemeSource themeSource;

    public PermissionPrompter(Context context, PermissionStore permissionStore, SerialTypeMarker serialTypeMarker, DateTimeFormatterKey marker3, PermissionController permissionController, ActivityHost activityHost, DispatchContext dispatchContext, ActivityInfoHolder activityInfoHolder, ThemeSource themeSource) {
        this.context = context;
        this.permissionStore = permissionStore;
        this.serialTypeMarker = serialTypeMarker;
        this.marker3 = marker3;
        this.permissionController = permissionController;
        this.activityHost = activityHost;
        this.dispatchContext = dispatchContext;
        this.activityInfoHolder = activityInfoHolder;
        this.themeSource = themeSource;
    }
}

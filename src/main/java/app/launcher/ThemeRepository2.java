package app.launcher;

import android.content.Context;

/** The themes: their labels, the configuration and the icons they use. */
public class ThemeRepository2 {
    public final Context context;
    public final LabelDao labelDao;
    public final LauncherConfig launcherConfig;
    public final PermissionHost permissionHost;
    public final IconLoader2 iconLoader2;

    public ThemeRepository2(Context context, LabelDao labelDao, LauncherConfig launcherConfig, PermissionHost permissionHost, IconLoader2 iconLoader2) {
        this.context = context;
        this.labelDao = labelDao;
        this.launcherConfig = launcherConfig;
        this.permissionHost = permissionHost;
        this.iconLoader2 = iconLoader2;
    }
}

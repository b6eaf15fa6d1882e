/*
 * Holds five launcher services handed over together as one object; each field is final and set
 * once in the constructor.
 */
package b;

import app.launcher.PurchaseSource;
import app.launcher.SupportMailComposer;
import app.launcher.CallState;

public final class ServiceBundle {

    public final LauncherContext context;
    public final DatabaseAccess database;
    public final PurchaseSource appSettings;
    public final CallState iconLoader;
    public final SupportMailComposer shortcuts;

    /**
     * Stores each argument as given, without checks.
     */
    public ServiceBundle(LauncherContext context, DatabaseAccess database, PurchaseSource appSettings, CallState iconLoader, SupportMailComposer shortcuts) {
        this.context = context;
        this.database = database;
        this.appSettings = appSettings;
        this.iconLoader = iconLoader;
        this.shortcuts = shortcuts;
    }
}

package app.launcher;

import android.content.Context;

/**
 * An app as its details list shows it with its usage: BackgroundTask2 kind 4 gives the intent of
 * the system's usage screen for [packageId]'s package while [usageEnabled] is on.
 */
public final class AppUsageListing {
    public final Context context;
    public final PackageUser packageId;
    /** Whether the app's usage is shown (the usage access is granted). */
    public final boolean usageEnabled;

    public AppUsageListing(Context context, PackageUser packageId, boolean usageEnabled) {
        this.context = context;
        this.packageId = packageId;
        this.usageEnabled = usageEnabled;
    }
}

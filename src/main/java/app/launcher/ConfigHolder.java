package app.launcher;

import android.app.ActivityManager;
import android.content.Context;

/** Whether the device can run the notification features: low-RAM devices can't. */
public final class ConfigHolder {
    public final boolean supported;

    public ConfigHolder(Context context) {
        supported = !((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }
}

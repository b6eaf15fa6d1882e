package app.launcher;

import android.graphics.Bitmap;

/** Names Bitmap.Config.HARDWARE, which only API 26 holds. */
public final class HardwareConfigHelper {
    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }
}

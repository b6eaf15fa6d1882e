/*
 * Computes a flag once, at class load. It is true only when the manufacturer is "Amazon" and the
 * model is one of two listed codes.
 */
package app.launcher;

import android.os.Build;

public abstract class FireTvDetector implements DeviceProfile {
    public static final boolean IS_FIRE_TV = "Amazon".equals(Build.MANUFACTURER) && 
        ("AFTB".equals(Build.MODEL) || "AFTM".equals(Build.MODEL));
}

package app.launcher;

import android.os.Build;

/**
 * What the device is: its maker, and whether it is an emulator. The screen's instance is the lock
 * screen info (LockScreenInfo).
 */
public interface DeviceInfo {
    static boolean isManufacturer(String manufacturer) {
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }

    static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }
}

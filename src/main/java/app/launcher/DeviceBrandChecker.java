package app.launcher;

import android.os.Build;

/**
 * What the device is: its brand, model and Android version.
 */
public class DeviceBrandChecker {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String androidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Whether the device's brand or maker is the given one, e.g. "xiaomi". */
    public static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Whether the device is one of the brands whose system gives apps no notification access
     * (Amazon's Fire devices): the notification features are left out there.
     */
    public static boolean isSupported() {
        return isBrand("amazon");
    }
}

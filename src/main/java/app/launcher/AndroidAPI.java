package app.launcher;

import android.os.Build;

/**
 * Whether the platform has hardware bitmaps (Android 8.0, API 26), which bitmaps are copied into
 * when it has.
 */
public final class AndroidAPI {
    public static final boolean flagsEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private AndroidAPI() {
    }
}

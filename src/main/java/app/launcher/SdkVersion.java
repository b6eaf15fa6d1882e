package app.launcher;

import android.os.Build;

/** The platform's API level, read once. */
public final class SdkVersion {
    public static final Integer value = Build.VERSION.SDK_INT;
}

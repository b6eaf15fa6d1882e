package app.launcher

import android.os.Build

/** What the device's Android version offers. */
object ApiLevel {
    /** App shortcuts came with Android 7.1. */
    val supportsShortcuts: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
}

package app.launcher

import android.os.PowerManager

/** Holds a wake lock for a short task; lock is null while none is taken. */
class WakeHolder {
    @JvmField
    var lock: Lock? = null

    class Lock(@JvmField val wakeLock: PowerManager.WakeLock)
}

package app.launcher

import java.util.TimeZone

/** The device's time zones. */
object TimeZones {
    /** The zone the device is set to now; read afresh on each access. */
    val current: TimeZone
        get() = TimeZone.getDefault()
}

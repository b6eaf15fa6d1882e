package app.launcher

import android.app.AlarmManager
import android.content.Context

/** The alarm clock the user set next, as the system's alarm manager knows it. */
class AlarmScheduler(context: Context) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)

    /** When the next alarm clock goes off (milliseconds since the epoch), 0 when none is set. */
    val nextAlarmTime: Long
        get() = alarmManager.nextAlarmClock?.triggerTime ?: 0L
}

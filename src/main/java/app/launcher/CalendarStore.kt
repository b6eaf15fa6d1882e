package app.launcher

import android.content.Context

/** The calendar events shown at a glance and found by search. */
class CalendarStore(val context: Context)

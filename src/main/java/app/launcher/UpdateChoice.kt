package app.launcher

import android.content.Intent

/** The result an activity returned for a request: its result code and data. */
data class UpdateChoice(
    @JvmField val code: Int,
    @JvmField val data: Intent?,
)

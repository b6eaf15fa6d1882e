package app.launcher

import android.content.Intent

/** Hears the system broadcasts that the launcher registers for. */
interface BroadcastListener {
    fun onBroadcast(intent: Intent, action: String)
}

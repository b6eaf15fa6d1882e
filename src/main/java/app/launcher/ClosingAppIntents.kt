package app.launcher

import android.content.Intent
import android.graphics.Rect

/** The app that a home intent closes, by the screen bounds it comes back from. */
data class ClosingApp(val bounds: Rect)

object ClosingAppIntents {
    /** The closing app of a home intent that carries its source bounds, else null. */
    @JvmStatic
    fun parse(intent: Intent): ClosingApp? = intent.sourceBounds?.let { ClosingApp(Rect(it)) }
}

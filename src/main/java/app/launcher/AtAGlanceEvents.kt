package app.launcher

import kotlinx.coroutines.flow.MutableSharedFlow

/** Signals of the at-a-glance styles screen that the home screen may follow. */
object AtAGlanceEvents {
    /** Sends true when a style was applied from the styles screen (not started for a result). */
    @JvmStatic
    val styleApplied = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}

package app.launcher

import android.os.Handler
import android.view.Surface

/** Renders video frames into an output surface and reports frame events through its dispatcher. */
class SurfaceRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    @JvmField var surface: Surface? = null
    @JvmField var firstFrameRendered = false
    @JvmField var wakeupListener: WakeupListener? = null
    @JvmField var droppedInputBuffers = 0
    @JvmField var droppedDecoderBuffers = 0

    /** Counts frames dropped before and after decoding. */
    fun updateDroppedFrameCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int) {
        droppedInputBuffers += droppedInputBufferCount
        droppedDecoderBuffers += droppedDecoderBufferCount
    }

    /** Where frame events go: the listener, called on the handler's thread. */
    class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Listener?)

    fun interface Listener {
        fun onRenderedFirstFrame(output: Any, renderTimeMs: Long)
    }

    /** Told to wake the playback loop. */
    fun interface WakeupListener {
        fun onWakeup()
    }
}

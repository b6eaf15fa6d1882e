package app.launcher

/** Tells the renderer's listener that the first frame reached the surface, and when. */
class FirstFrameRenderedRunnable(
    private val dispatcher: SurfaceRenderer.EventDispatcher,
    private val surface: Any,
    private val renderTimeMs: Long,
) : Runnable {
    override fun run() {
        dispatcher.listener?.onRenderedFirstFrame(surface, renderTimeMs)
    }
}

package app.launcher

import android.view.View

/** A view laid over a host's container; task 3 fades [overlayView] out, then removes [overlayRoot] and finishes. */
class FadeOverlay(@JvmField val host: ScreenHost, @JvmField val overlayRoot: View, @JvmField val overlayView: View) {
    @JvmField
    var finished = false

    companion object {
        @JvmStatic
        fun finish(overlay: FadeOverlay) {
            overlay.finished = true
        }
    }
}

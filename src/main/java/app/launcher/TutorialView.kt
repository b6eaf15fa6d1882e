package app.launcher

import android.content.Context
import android.view.Choreographer
import android.view.View

/** The view the home tutorial draws in; its renderer is told of its size. */
class TutorialView(context: Context) : View(context) {
    val renderer: Renderer = Renderer()
    val choreographer: Choreographer = Choreographer.getInstance()

    /** Keeps the size the tutorial is drawn at, in pixels, and the display density. */
    class Renderer {
        var density: Float = 1.0f
        var width: Int = 0
        var height: Int = 0

        fun resize(density: Float, width: Int, height: Int) {
            this.density = density
            this.width = width
            this.height = height
        }
    }
}

package dralalio.launcher.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Picture
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.launcher.ClosingApp
import app.launcher.ScrapHeap
import dralalio.launcher.R
import kotlinx.coroutines.Job

/**
 * Shows the closing app's picture shrinking from the whole screen into the bounds it closes to,
 * then takes itself off the screen and back into the activity's view pool.
 */
class CloseAppAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    lateinit var activity: HomeActivity
    var closingApp: ClosingApp? = null
    val picture = Picture()
    var animationJob: Job? = null
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun play() {
        if (closingApp == null) {
            finish()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = finish()
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val bounds = closingApp?.bounds ?: return
        if (width == 0 || height == 0) return
        val scaleX = 1f + (bounds.width().toFloat() / width - 1f) * progress
        val scaleY = 1f + (bounds.height().toFloat() / height - 1f) * progress
        canvas.save()
        canvas.translate(bounds.left * progress, bounds.top * progress)
        canvas.scale(scaleX, scaleY)
        canvas.drawPicture(picture)
        canvas.restore()
    }

    /** Ends the animation at once and returns this view to the pool. */
    fun finish() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        animationJob?.cancel()
        animationJob = null
        (parent as? ViewGroup)?.removeView(this)
        val heap: ScrapHeap? = activity.viewPool.scrapHeaps.get(R.layout.close_app_animation_view)
        if (heap != null && heap.size < heap.views.size) {
            heap.views[heap.size++] = this
        }
    }
}

/*
 * Draws a reveal overlay over the parent of a target view: a full-size RevealView is centred on
 * the target, painted through a shader built for the given shape and tinted with the theme colour
 * at half opacity. Its animator runs with the given duration, and the suspending call returns only
 * once the animator ends, after which the overlay is taken away again.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R

class RevealAnimation(
    private val target: View,
    private val endScale: Float,
    private val duration: Long,
    private val shape: Int
) {
    suspend fun reveal() {

        val container = target.parent as ViewGroup
        // All four anchors at 0 with MATCH_PARENT make the overlay cover the whole container.
        val params = AnchoredLayoutParams(0, 0)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.startAnchor = 0
        params.topAnchor = 0
        params.endAnchor = 0
        params.bottomAnchor = 0

        val revealView = RevealView(target.getContext())
        // Centre in parent coordinates, e.g. x=100 and width=48 give 124.
        val centerX = target.x + (target.width / 2f)
        val centerY = target.y + (target.height / 2f)

        val builder = ShaderBuilder(shape)
        val baseColor = ThemeColors.resolveColor(revealView.getContext(), R.attr.primaryColorAgainstWhite, null, 6)
        // theme color at half opacity
        val alpha = (255 * 0.5f).toInt().coerceIn(0, 255)
        // Keeps only the RGB bits of the theme colour and sets alpha to 127, since 255*0.5 is
        // truncated.
        builder.setColor(baseColor and 0xffffff or (alpha shl 24))
        builder.setInnerRadius(0f)
        builder.build()

        val spec = builder.spec
        spec.setRange(Vec3(0f, 0f, 0f), Vec3(1f, endScale, endScale))
        builder.setCenter(centerX, centerY)
        revealView.centerX = centerX
        revealView.centerY = centerY
        revealView.builder = builder

        val animator = revealView.animator
        animator.duration = duration
        revealView.paint.shader = builder

        container.addView(revealView, params)

        // The listener is added and the animator started only if it is not already running.
        if (!animator.isRunning) {
            val iColor = Integers.colorSource.color
            animator.addUpdateListener(RevealUpdateListener(revealView, iColor))
            animator.start()
        }

        // The overlay is removed after the animator ends, or when the coroutine is cancelled.
        try {
            AnimationAwaiter.await(animator)
        } finally {
            container.removeView(revealView)
        }
    }
}

/*
 * Runs a coin-flip gesture on a floating action button as one suspending sequence. It turns the
 * throw distance into a 0..1 strength, cycles coin faces while a physics animation lifts the
 * button, and waits for that motion to end. If the button left the top of the screen, it schedules
 * a delayed fade-in and returns true. Otherwise it reports the landing, settles the tilt, pauses,
 * and does an edge-on flip that restores the original icon, then returns false.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.pow

internal class CoinFlipAnimation(
    private val button: FloatingActionButton,
    private val renderSpec: RenderSpec,
    private val palette: ColorPalette,
    private val distance: Float,
    private val renderer: FeedbackRenderer,
    private val fontSource: FontSource,
    private val preferences: SharedPreferences,
    private val isAnimationEnabled: Boolean,
    private val callbackHolder: CallbackHolder
) {
    internal suspend fun startListening(): Boolean = coroutineScope {
        val screenHeight = button.resources.displayMetrics.heightPixels
        val maxTranslation = screenHeight * 9.8f / 0.5f
        // Captured before the faces start cycling, so the flip near the end can put the icon back.
        val originalIcon = button.drawable
        val coinColors = CoinColors.resolve(renderSpec, palette, button.context)
        val density = button.context.resources.displayMetrics.density
        // Throw speed in dp/s, mapped onto 0..1
        val scale = abs(distance / density / 12000).pow(0.8f)
            .coerceIn(0f, 1f)
        renderer.invoke(2) { scale }.invoke(button)
        launch(Dispatchers.Default) { callbackHolder.onFlipStarted() }
        val faceJob = launch {
            cycleCoinFaces(preferences, coinColors.color, fontSource, button)
        }

        // Set inside the update listener and read only after the animation has ended.
        var flewAway = false
        val damping = AnimatorSettings.durationScale.coerceIn(0.5f, 10f)
        val animation = CoinPhysicsAnimation(distance, maxTranslation, damping)
        animation.addUpdateListener { position ->
            button.translationY = -position
            // The bottom edge is above the parent's top, so the coin is fully off screen.
            if (isAnimationEnabled && button.y + button.height < 0) {
                flewAway = true
            }
        }
        animation.start()
        animation.awaitEnd()
        // The face job must stop here, because coroutineScope would otherwise wait for it before
        // returning.
        faceJob.cancel()

        // The coin left the screen: let it reappear after a pause.
        if (flewAway) {
            if (!isAnimationEnabled) {
                throw IllegalArgumentException("Failed requirement.")
            }

            val view = button

            // The coin starts edge-on and invisible, so the reappear animation turns it face-on
            // while it fades in.
            view.rotationX = 90f
            view.alpha = 0f

            view.animate()
                .rotationX(0f)
                .alpha(1f)
                .setStartDelay(5000L)
                .setInterpolator(Interpolators.DECELERATE)
                .setDuration(300L)
                .withStartAction {
                    // The translation is reset only when the delayed animation begins, so the
                    // button stays off screen for the 5-second pause.
                    view.translationY = 0f
                }
            return@coroutineScope true
        }

        if (AppFlags.enabled) {
            val newScale = button.context.dimen(R.dimen.coin_flip_ripple_max_size)
            CoinRipple.start(this, button, newScale, 1750L)
        }

        launch(Dispatchers.Default) { callbackHolder.onFlipLanded() }
        renderer.invoke(2) { scale }.invoke(button)

        // A single target value animates from the current rotationX down to 0.
        val settle = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 50L
        }
        settle.start()
        settle.await()

        // The last shown face stays visible for this pause before the icon is restored.
        delay(800L)

        // Turn the coin edge-on and put the original icon back
        suspendCancellableCoroutine<Unit> { continuation ->
            val flipUp = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f, 90f).apply {
                interpolator = LinearInterpolator()
                duration = 80L
            }
            flipUp.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The drawable is swapped at 90°, while the coin is edge-on, so the change is
                    // not seen.
                    button.setImageDrawable(originalIcon)
                    continuation.resume(Unit)
                }
            })
            flipUp.start()
            // If the caller is cancelled, the animator stops and the continuation is not left
            // waiting.
            continuation.invokeOnCancellation { flipUp.cancel() }
        }

        renderer.invoke(2) { 1f }.invoke(button)

        suspendCancellableCoroutine<Unit> { continuation ->
            val flipDown = ObjectAnimator.ofFloat(button, View.ROTATION_X, -90f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 80L
            }
            flipDown.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    continuation.resume(Unit)
                }
            })
            flipDown.start()
            continuation.invokeOnCancellation { flipDown.cancel() }
        }

        // False means the coin landed on screen.
        false
    }
}

/*
 * Shows the screen for an already unlocked purchase: a card springs up out of a cover view, a
 * radial gradient bursts behind it, and the member-since date, buttons and thank-you text then
 * appear one by one, each with a haptic cue. The init block wires the views and click handlers and
 * starts a coroutine that fills memberSinceText, which runEntranceAnimation reads later, so the
 * date shows only if loading finished first. runExitAnimation plays the sequence in reverse,
 * removes rootView and cancels scope. The elevationRaised flag is shared by raiseCardElevation,
 * the exit animation and onDetach, so the shadow spring starts at most once until one of those
 * resets it.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.VibrationEffect
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity

import java.text.DateFormat
import java.util.Date
import kotlin.math.hypot
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseUnlockedScreen(
    activity: PurchaseProActivity,
    private val transitionHelper: AppDrawer,
    private val dispatcher: PurchaseSource,
    private val purchaseHost: FeedbackRenderer
) : BasePurchaseScreen(activity, R.layout.purchase_activity_unlocked), ActionHandler {

    companion object

    private val cardView = rootView.findViewById<View>(R.id.card_view)
    private val primaryBackgroundView = rootView.findViewById<View>(R.id.background_primary_view)
    private val secondaryBackgroundView = rootView.findViewById<View>(R.id.background_secondary_view)
    private val cardCover = rootView.findViewById<View>(R.id.card_cover)
    private val manageButton = rootView.findViewById<TextView>(R.id.manage_purchase_button)
    private val guidelineBottom = rootView.findViewById<View>(R.id.guideline_bottom)
    private val discoverFeaturesButton = rootView.findViewById<TextView>(R.id.discover_features_button)
    private val memberSincePrefixText = rootView.findViewById<TextView>(R.id.member_since_prefix_text_view)
    private val memberSinceDateText = rootView.findViewById<TextView>(R.id.member_since_date_text_view)
    private val thankYouText = rootView.findViewById<TextView>(R.id.thank_you_text_view)
    private val cardBackgroundGradientView = rootView.findViewById<View>(R.id.card_background_gradient_view)

    /**
     * Registered in onResume and onAttach and unregistered in onDetach.
     */
    private val tiltController = TiltController(activity, cardView, purchaseHost)
    /**
     * Sent to 0 in runEntranceAnimation and awaited there, so the gradient burst waits until this
     * spring settles.
     */
    private val elevationSpring = EdgeState(cardView, EdgeState.springConfig).apply {
        configureSpring(
            dampingRatio = 0.85f,
            stiffness = 50f
        )
    }
    /**
     * Its stiffness is far below the elevation spring's, so it settles much more slowly;
     * raiseCardElevation starts it, and exit and detach reset it.
     */
    private val shadowSpring = EdgeState(cardView, EdgeState.springConfig).apply {
        configureSpring(stiffness = 2f)
    }

    /**
     * Stays null until the loading coroutine finishes, and also when no purchase time is found;
     * while null, both date lines are hidden.
     */
    private var memberSinceText: String? = null
    /**
     * Set in the layout callback below and only read by runEntranceAnimation.
     */
    private var discoverFeaturesVisible = false
    private var elevationRaised = false

    init {
        // The cover starts fully transparent; the entrance animation works on it before the card
        // appears.
        cardCover.alpha = 0f
        
        val elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        cardCover.elevation = elevation

        // Runs once layout gives the guideline a real position.
        guidelineBottom.observeLayout {
            discoverFeaturesVisible = hasStartedTutorial().not()

            // Pushes the button down by the gap between the guideline and the screen bottom, e.g.
            // screenHeight 2400 and guideline y 2000 give translationY 400.
            manageButton.translationY = displayDimensions.screenHeight - guidelineBottom.getY()
        }

        // Kept invisible until the entrance sequence reaches it.
        manageButton.alpha = 0f
        manageButton.setOnClickListener {
            dispatcher.manageSubscription()
        }

        discoverFeaturesButton.setOnClickListener {
            activity.onBackPressed()
        }

        // Runs on scope, which runExitAnimation cancels, so a load still pending at exit is
        // dropped.
        scope.launch {
            memberSinceText = findFirstPurchaseTime()?.let { DateFormat.getDateInstance().format(Date(it)) }
        }
    }

    // Time of the oldest known purchase, or null if none could be loaded
    private suspend fun findFirstPurchaseTime(): Long? {
        // purchases is null when valueOrNull gives no value.
        val purchases = (dispatcher as BillingPurchaseSource).fetchPurchases().valueOrNull()
        // minByOrNull returns null for an empty list, so both a missing and an empty list end in
        // null.
        return purchases?.minByOrNull { it.offset }?.offset
    }

    private fun raiseCardElevation() {
        // Skipped when already raised, or when animationSpeed is 0 so no animation runs.
        if (elevationRaised || animationSpeed == 0f) return
        elevationRaised = true
        val density = activity.resources.displayMetrics.density
        // Scales 20 dp to pixels, e.g. density 2.75 gives 55 px.
        val targetElevation = density * 20f
        shadowSpring.targetOffset = targetElevation
        shadowSpring.animateTo(0f)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // No-op
    }

    /**
     * Both calls repeat on each resume; the flag keeps the second from restarting the spring.
     */
    override fun onResume() {
        tiltController.register()
        raiseCardElevation()
    }

    override suspend fun runEntranceAnimation() {
        // Awaited, so the primary background is hidden only after the secondary one is fully
        // opaque.
        secondaryBackgroundView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(300)
            .awaitAnimation()
        primaryBackgroundView.alpha = 0f

        cardCover.animateVisibility(false).awaitAnimation()

        // Offsets the card so its y matches the cover's, e.g. cover.y 900 and card.y 600 give
        // translationY 300; the elevation spring then drives it from there.
        cardView.translationY = cardCover.y - cardView.y
        // Lifting these views to the card's elevation keeps them from being drawn beneath the
        // card.
        val cardElevation = cardView.elevation
        cardCover.translationZ = cardElevation
        memberSincePrefixText.translationZ = cardElevation
        memberSinceDateText.translationZ = cardElevation
        thankYouText.translationZ = cardElevation
        manageButton.translationZ = cardElevation
        discoverFeaturesButton.translationZ = cardElevation

        // The card is shown only after being placed over the cover, together with a thud effect.
        cardView.isVisible = true
        (purchaseHost as HapticRenderer).compose(2) { it.addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD) }
            .play(cardView)
        elevationSpring.animateTo(0f)
        elevationSpring.awaitSpring()

        // No-op if onResume already raised the shadow.
        raiseCardElevation()

        // The burst starts at half the card height and ends at half the view's diagonal, so the
        // circle reaches the corners; a 300x400 view gives a diagonal of 500 and an end radius of
        // 250.
        val gradientRadiusStart = (cardView.height / 2).toFloat()
        val diagonal = hypot(
            cardBackgroundGradientView.height.toDouble(),
            cardBackgroundGradientView.width.toDouble()
        ).toFloat()
        val gradientRadiusEnd = diagonal / 2f

        val gradientDrawable = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            // Transparent at the centre and the secondary background colour at the rim, so the
            // opening widens as the radius grows.
            colors = intArrayOf(
                Color.TRANSPARENT,
                cardBackgroundGradientView.context.resolveColor(R.attr.backgroundColorSecondary)
            )
        }

        cardBackgroundGradientView.background = gradientDrawable

        val expandAnim = ValueAnimator.ofFloat(gradientRadiusStart, gradientRadiusEnd).apply {
            duration = 800
            interpolator = Easing.emphasized

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The view becomes visible only when the expansion actually begins.
                    cardBackgroundGradientView.alpha = 1f
                }
            })

            addUpdateListener {
                // Each frame writes the current radius into the drawable, which redraws with it.
                gradientDrawable.gradientRadius = animatedValue as Float
            }
        }

        expandAnim.start()

        (purchaseHost as HapticRenderer).compose(3) { it.addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN) }
            .play(cardView)

        // Every delay is skipped when animationSpeed is 0, so the sequence runs without pauses.
        if (animationSpeed != 0f) delay(400)

        // Starts 400 ms into the 800 ms expansion, so the fade overlaps the growth.
        cardBackgroundGradientView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.ACCELERATE)
            .setDuration(800)

        if (animationSpeed != 0f) delay(200)

        // One tick effect is reused for each item that appears.
        val itemEffect = (purchaseHost as HapticRenderer).compose(2) {
            it.addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK)
        }

        // Read once here; a date that loads after this point stays hidden.
        val showDiscoverFeatures = discoverFeaturesVisible
        discoverFeaturesButton.isVisible = showDiscoverFeatures
        val dateText = memberSinceText
        if (dateText == null) {
            memberSincePrefixText.isVisible = false
            memberSinceDateText.isVisible = false
        } else {
            memberSinceDateText.text = dateText
            if (animationSpeed != 0f) delay(200)
            itemEffect.play(cardView)
            memberSincePrefixText.animateVisibility(false)
            if (animationSpeed != 0f) delay(200)
            itemEffect.play(cardView)
            memberSinceDateText.animateVisibility(false)
        }
        if (animationSpeed != 0f) delay(200)
        // The tick plays even when the discover button stays hidden.
        itemEffect.play(cardView)
        if (showDiscoverFeatures) {
            discoverFeaturesButton.animateVisibility(false)
        }
        if (animationSpeed != 0f) delay(200)
        itemEffect.play(cardView)

        manageButton.animateVisibility(false)

        // A longer pause before the final click and the thank-you text.
        if (animationSpeed != 0f) delay(1200)
        itemEffect.play(cardView)
        (purchaseHost as HapticRenderer).compose(2) { it.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK) }
            .play(cardView)

        thankYouText.animateVisibility(false)
    }

    override suspend fun runExitAnimation() {
        // Reset the raised shadow before the exit animation
        if (elevationRaised) {
            elevationRaised = false
            shadowSpring.reset()
        }
        
        // Not awaited, so the background swap runs alongside the card's drop.
        secondaryBackgroundView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.ACCELERATE)
            .setDuration(250)

        primaryBackgroundView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.STANDARD)
            .setDuration(300)

        val startTranslationY = cardView.translationY
        // Adds the card-to-cover gap to the current offset, e.g. translationY 0, card.y 600 and
        // cover.y 900 give 300, landing the card on the cover.
        val endTranslationY = startTranslationY + (cardCover.y - cardView.y)

        (purchaseHost as HapticRenderer).compose(2) { it.addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_FALL) }
            .play(cardView)

        // No duration is set, so the animator's default applies; the card is hidden once the drop
        // finishes.
        cardView.animate()
            .translationY(endTranslationY)
            .setInterpolator(Interpolators.ACCELERATE)
            .awaitAnimation()
        cardView.isVisible = false

        // The date lines are faded only when a date exists.
        if (memberSinceText != null) {
            memberSincePrefixText.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.ACCELERATE)
                .setDuration(250)
            if (animationSpeed != 0f) delay(100)
            memberSinceDateText.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.ACCELERATE)
                .setDuration(250)
            if (animationSpeed != 0f) delay(100)
        }
        thankYouText.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.ACCELERATE)
            .setDuration(250)
        if (animationSpeed != 0f) delay(100)
        // Skipped when the button was never shown.
        if (discoverFeaturesButton.isVisible) {
            discoverFeaturesButton.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.ACCELERATE)
                .setDuration(250)
        }
        if (animationSpeed != 0f) delay(100)

        manageButton.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.ACCELERATE)
            .setDuration(250)

        // Awaited last, so the view is removed only after the cover has faded.
        cardCover.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.ACCELERATE)
            .setDuration(250)
            .awaitAnimation()

        // The scope is cancelled after removal, so nothing launched on it outlives the screen.
        container.removeView(rootView)
        scope.cancel()
    }

    override fun start() {
        // No-op
    }

    override fun stop() {
        // No-op
    }

    override fun onPause() {
        // No-op
    }

    override suspend fun onAttach() {
        tiltController.register()
        // Camera distance is eight times the card width, e.g. 8000 for a 1000 px card, softening
        // perspective for any rotation applied to it.
        cardView.cameraDistance = cardView.width * 8f
        super.onAttach()
    }

    override fun onDetach() {
        // Stop the tilt sensor and its animations
        tiltController.unregister()
        
        // Clean up elevation spring if it was raised
        if (elevationRaised) {
            // Clearing the flag lets a later raiseCardElevation run again.
            elevationRaised = false
            shadowSpring.reset()
        }
        
        // Cancel any pending vibrations
        (purchaseHost as HapticRenderer).vibrator?.cancel()
    }

    override fun handleUnsupportedOperation(action: PendingSubtreeOperation) = TODO("not implemented")
}

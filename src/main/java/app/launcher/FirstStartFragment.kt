/*
 * Runs the launcher's first-start screen: a fragment that fades in a background, plays a logo
 * animation with timed haptics, plays a streamed intro video and then shows a fallback image with
 * terms and consent controls. After the first layout pass, the global layout callback shrinks the
 * legal text if needed and calls setState(2). A player callback calls setState(3). setState keeps
 * one coroutine in stateJob and cancels the old one, so moving to the fallback stops an intro that
 * is still suspended. Accepting the terms ends in startOnboarding, which stores consent and hands
 * over to the next activity, while the decline button finishes the activity.
 */
package app.launcher

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class FirstStartFragment : BaseFragment(R.layout.first_start_fragment), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Both this and args are resolved when the fragment is constructed, so checkNotNull throws
     * IllegalStateException unless the view model's flow already holds a value by then.
     */
    @JvmField val viewModel: OnboardingViewModel = get()
    @JvmField val args = checkNotNull(viewModel.flow.value)

    val browserProvider: BrowserProvider by inject()
    val legalInfo: LegalInfo by inject()
    val analyticsSettings: AnalyticsSettings by inject()
    val onboardingPreferences: OnboardingPreferences by inject()
    val consentRepository: ConsentRepository by inject()
    val launcherPreferences: LauncherPreferences by inject()
    val haptics: Haptics by inject()
    val videoCache: VideoCache by inject()
    val coroutineDispatchers: CoroutineDispatchers by inject()

    /** The fragment's lifecycle scope on a background dispatcher (the Java accept click launches in it). */
    @JvmField val lifecycleScope = BackgroundLifecycleScope(this)

    /** The view feedback (haptics) renderer bound in the container. */
    fun getAnimationTimings(): FeedbackRenderer = get()

    /**
     * Read once from the region setting at construction; when true, revealTerms shows the
     * analytics opt-in row and onViewCreated trims the terms padding and drops the legal text's
     * end drawable.
     */
    @JvmField val compactLayout = requiresAnalyticsOptIn(get<AppSettings>().region.get())

    override fun getDispatcher() = BackDispatcher { true }

    lateinit var viewScope: LifecycleCoroutineScope
    lateinit var firstStartLayout: View
    lateinit var backgroundView: View
    lateinit var logoView: LottieAnimationView
    lateinit var surfaceView: SurfaceView
    lateinit var videoContainer: ViewGroup
    lateinit var videoFallbackImage: ImageView
    lateinit var progressBar: ProgressBar
    lateinit var termsContainer: View
    lateinit var fadeOutOverlay: View
    lateinit var positiveButton: TextView
    lateinit var negativeButton: TextView
    lateinit var videoCaption: TextView
    lateinit var sloganView: TextView
    lateinit var termsBody: ViewGroup
    lateinit var legalText: TextView
    lateinit var analyticsOptInItem: View
    lateinit var analyticsCheckBox: MaterialCheckBox
    /**
     * Set to true when revealTerms starts and never reset here.
     */
    var termsRevealed = false
    lateinit var videoPlayer: MediaPlaybackController

    /**
     * Holds the coroutine running the current state's animation; state starts at 1, becomes 2
     * after the first layout and 3 when the player callback fires.
     */
    private var stateJob: Job? = null
    var state: Int = 1
        private set

    var videoPhase: VideoPhase = VideoPhase.Idle

    override fun onViewCreated(view: View) {
        val context = view.context
        viewScope = viewLifecycleOwner.lifecycleScope
        firstStartLayout = view.findViewById(R.id.first_start_layout)
        backgroundView = view.findViewById(R.id.first_start_background)
        logoView = view.findViewById(R.id.logo)
        surfaceView = view.findViewById(R.id.surface_view)
        videoContainer = view.findViewById(R.id.video_container)
        videoFallbackImage = view.findViewById(R.id.video_fallback_image)
        progressBar = view.findViewById(R.id.progress_bar)
        termsContainer = view.findViewById(R.id.terms_container)
        fadeOutOverlay = view.findViewById(R.id.fade_out_overlay)
        positiveButton = view.findViewById(R.id.button_positive)
        negativeButton = view.findViewById(R.id.button_negative)
        videoCaption = view.findViewById(R.id.video_caption)
        sloganView = view.findViewById(R.id.slogan)
        termsBody = view.findViewById(R.id.terms_container_body)
        legalText = view.findViewById(R.id.legal_text)
        analyticsOptInItem = view.findViewById(R.id.analytics_opt_in_item)
        analyticsCheckBox = view.findViewById(R.id.analytics_opt_in_checkbox)

        // Pads the root by the system bar insets and returns the insets unchanged, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(firstStartLayout) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            firstStartLayout.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Removed again inside onGlobalLayout, so it fires only for the first layout pass.
        firstStartLayout.viewTreeObserver.addOnGlobalLayoutListener(this)

        val playerDispatchers = coroutineDispatchers
        val mediaSourceFactory = DashMediaSource.Factory(videoCache.dataSourceFactory)
        videoPlayer = MediaPlaybackController(
            mediaSourceFactory,
            "https://videos.app-vendor.example/onboarding.mpd",
            surfaceView,
            viewLifecycleOwner.lifecycle,
            viewScope,
            { setState(3) },
            false,
            false,
            get(),
            requireContext(),
            get()
        )

        // The layout becomes visible after the background fade in playIntroAnimation, and the
        // surface becomes visible when the player first reports playing.
        surfaceView.visibility = View.INVISIBLE
        firstStartLayout.visibility = View.INVISIBLE

        (requireActivity() as HomeActivity).activeOverlays.register(this)
        val launcherActivity = requireActivity() as HomeActivity
        launcherActivity.launchedToOnboarding = true
        launcherActivity.updateStatusBarVisibility()

        // Null emissions are dropped, and only true changes visibility; a later false does not
        // hide the surface again. Collection stops with the view lifecycle.
        videoPlayer.playbackState
            .filterNotNull()
            .onEach { isPlaying ->
                if (isPlaying) surfaceView.visibility = View.VISIBLE
            }
            .launchIn(viewScope)

        val browser = browserProvider.browser
        // Link-opening failures are ignored.
        val onLinkFailure: (Throwable) -> Unit = {}
        val privacyPolicySpan = ClickSpan { browser.openPrivacyPolicy(context, onLinkFailure) }
        val termsSpan = ClickSpan { browser.openTermsOfService(context, onLinkFailure) }
        val privacyPolicy = context.getString(R.string.terms_privacy_policy)
        val tos = context.getString(R.string.terms_terms_of_service)
        val fullText = context.getString(R.string.terms_text_v2, privacyPolicy, tos)
        // indexOf returns the first match, so the formatted string must contain both labels; for
        // text "See Privacy Policy and Terms" with label "Privacy Policy", the span covers indices
        // 4 to 18.
        val tosStart = fullText.indexOf(tos)
        val privacyPolicyStart = fullText.indexOf(privacyPolicy)
        val spannedText = SpannableStringBuilder(fullText)
        spannedText.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicy.length + privacyPolicyStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannedText.setSpan(termsSpan, tosStart, tos.length + tosStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps would not reach the ClickSpans.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(spannedText, TextView.BufferType.SPANNABLE)

        val backgroundColor = ContextCompat.getColor(context, R.color.first_start_background)
        sloganView.background = gradientBackground(
                    backgroundColor,
                    cornerRadius = 90f,
                    verticalStartFraction = 0f,
                    verticalEndFraction = .2f)

        // Zeroes only the top padding and keeps the left, right and bottom padding.
        if (compactLayout) {
            val terms = termsBody
            terms.setPadding(terms.paddingLeft, 0, terms.paddingRight, terms.paddingBottom)
            legalText.updateCompoundDrawables(end = null)
        }
    }

    private suspend fun playIntroAnimation() {
        // A zero duration scale skips the 300 ms lead-in; the awaited animations below still run.
        if (animationDurationScale != 0f) {
            delay(300)
        }
        // Fades the background in over 1000 ms on a hardware layer; awaitEnd suspends until the
        // fade finishes, so the layout appears only afterwards.
        backgroundView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.FADE_IN)
            .setDuration(1000)
            .withLayer()
            .awaitEnd()

        firstStartLayout.visibility = View.VISIBLE

        // Two haptic effects of the same type at half and full intensity, tied to 56% and 65% of
        // the logo animation.
        val firstEffect = haptics.createEffect(3) { intensity = 0.5f }
        val secondEffect = haptics.createEffect(3) { intensity = 1f }
        val keyframes = arrayOf(
            Keyframe(0.56f, firstEffect),
            Keyframe(0.65f, secondEffect)
        )

        // Plays each haptic effect once the logo animation passes its keyframe
        var nextKeyframe = 0
        // Fires at most one keyframe per update; if frames jump from 0.50 to 0.70, the 0.56 effect
        // plays on that frame and the 0.65 effect on the next. Once both have played, getOrNull
        // returns null and the listener returns early.
        logoView.addAnimatorUpdateListener { animator ->
            val keyframe = keyframes.getOrNull(nextKeyframe) ?: return@addAnimatorUpdateListener
            if (animator.animatedFraction >= keyframe.fraction) {
                nextKeyframe++
                haptics.perform(keyframe.effect)
            }
        }
        logoView.playAnimation()
        // Suspends until the logo animation finishes; a setState call meanwhile cancels the wait.
        logoView.waitForCompletion()
    }

    /**
     * Pauses the video, then covers the surface with an 800 ms overlay fade before hiding it. The
     * overlay alpha is reset to 0 so the overlay is invisible once the surface is gone.
     */
    private suspend fun revealFallback() {
        videoContainer.visibility = View.VISIBLE
        videoPlayer.pause()

        if (logoView.visibility == View.VISIBLE) {
            hideLogo()
        }

        if (surfaceView.visibility == View.VISIBLE) {
            fadeOutOverlay.animate()
                .alpha(1f)
                .setInterpolator(Interpolators.STANDARD)
                .setDuration(800)
                .awaitEnd()

            surfaceView.visibility = View.GONE
            fadeOutOverlay.alpha = 0f
        }

        videoCaption.alpha = 0f

        // The image starts transparent and is animated in with an offset of minus 10 dp, which is
        // -27.5 px at density 2.75.
        videoFallbackImage.setImageDrawable(videoFallbackImage.context.getDrawable(R.drawable.onboarding_fallback_image))
        videoFallbackImage.alpha = 0f
        videoFallbackImage.visibility = View.VISIBLE

        animateIn(
            videoFallbackImage,
            translationY = -(requireContext().resources.displayMetrics.density * 10f)
        ).awaitEnd()

        revealTerms()
    }

    /**
     * Slogan, legal text, optional opt-in row and accept button appear in that order, 50 ms apart,
     * each with a 20 dp offset (60 px at density 3). accepted is local to this call.
     */
    private suspend fun revealTerms() {
        val translation = 20f * requireContext().resources.displayMetrics.density
        termsRevealed = true
        var accepted = false
        termsContainer.visibility = View.VISIBLE
        positiveButton.visibility = View.INVISIBLE
        legalText.visibility = View.INVISIBLE
        if (compactLayout) {
            analyticsOptInItem.visibility = View.INVISIBLE
        }

        animateIn(sloganView, translationY = translation, withLayer = false)
        delay(50)

        legalText.visibility = View.VISIBLE
        animateIn(legalText, translationY = translation, withLayer = false)
        delay(50)

        if (compactLayout) {
            analyticsOptInItem.visibility = View.VISIBLE
            animateIn(analyticsOptInItem, translationY = translation, withLayer = false)
            analyticsOptInItem.addHapticFeedback(haptics)
            // Toggles the checkbox and writes the new value to analyticsSettings straight away,
            // before the terms are accepted.
            analyticsOptInItem.setOnClickListener {
                analyticsCheckBox.toggle()
                analyticsSettings.enabled = analyticsCheckBox.isChecked
            }
            delay(50)
        }

        positiveButton.visibility = View.VISIBLE
        animateIn(positiveButton, translationY = translation, withLayer = false)
        positiveButton.addHapticFeedback(haptics)
        // Only the first tap starts the onboarding
        positiveButton.setOnClickListener {
            if (!accepted) {
                accepted = true
                // The accept click (ClickHandler2 3) saves the accepted terms and the analytics
                // choice, then starts the onboarding (at once, or when the view model's job ends).
                ClickHandler2(3, FlagHolder(), this).onClick(it)
            }
        }
        // Declining closes the whole activity without saving consent.
        negativeButton.setOnClickListener { requireActivity().finish() }
    }

    /**
     * Fades the logo out over 300 ms, then sets it to GONE; revealFallback checks visibility, so
     * this runs only while the logo is still shown.
     */
    private suspend fun hideLogo() {
        animateOut(
            logoView,
            translationY = -(requireContext().resources.displayMetrics.density * 10f)
        )
            .setDuration(300)
            .awaitEnd()

        logoView.visibility = View.GONE
    }

    fun startOnboarding() {
        // check throws IllegalStateException unless the onboarding arguments report ready.
        check(args.isReady)

        // In skipped mode, the view model state is refreshed on the background scope and no
        // consent is saved.
        if (OnboardingMode.isSkipped()) {
            lifecycleScope.launch {
                viewModel.state.value.refresh()
            }
            return
        }

        val legal = legalInfo
        // Stores the current privacy policy and terms versions, URLs, language and country as the
        // accepted consent.
        consentRepository.save(
            Consent(
                legal.privacyPolicyVersion,
                legal.termsOfServiceVersion,
                legal.privacyPolicyUrl,
                legal.termsOfServiceUrl,
                legal.language,
                legal.country
            )
        )

        // Consent is saved even if the fragment has detached, but the hand-off below needs an
        // attached context.
        if (!isAdded) return
        val context = requireContext()
        // Opens the next activity in a new task, then finishes this one; runCatching swallows any
        // exception from finish.
        viewScope.launch {
            context.startActivity(Intent(context, ActivityWithGooglePermissions::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            runCatching { activity?.finish() }
        }
    }

    override fun onGlobalLayout() {
        val view = firstStartLayout
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Legal text wrapping past two lines is switched to the tertiary size, applied as pixels,
        // before the intro starts.
        if (legalText.lineCount > 2) {
            val textSize = DimenCompat.get(legalText.context, R.dimen.tertiary_text_size)
            legalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        setState(2)
    }

    override fun onDestroyView() {
        // Covers a view that is destroyed before its first layout pass ran the one-shot callback.
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    /**
     * Undoes onViewCreated: unregisters the overlay, clears launchedToOnboarding and refreshes the
     * status bar.
     */
    override fun onDetach() {
        super.onDetach()
        (requireActivity() as HomeActivity).activeOverlays.unregister(this)
        val launcherActivity = requireActivity() as HomeActivity
        launcherActivity.launchedToOnboarding = false
        launcherActivity.updateStatusBarVisibility()
    }

    /**
     * Show the specified state and set-up the video and animation states
     */
    fun setState(newState: Int) {
        state = newState
        // Any call cancels the previous state's job; values other than 2 or 3 launch an empty job,
        // which also stops the running animation.
        stateJob?.cancel()
        stateJob = viewScope.launch {
            when (newState) {
                2 -> playIntroAnimation()
                3 -> revealFallback()
            }
        }
    }

    companion object
}

package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.launcher.ActivityWithGooglePermissions
import app.launcher.FirstStartFragment
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.work.WorkManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A first start shows the terms over home (the intro video's host can't be had: its fallback picture). */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    private var home: ActivityController<HomeActivity>? = null

    /**
     * Accepting the terms with analytics on queues the attribution and retention reports. The home
     * goes: a later night-mode change (AppCompat's delegates are the JVM's) would rebuild its first start.
     */
    @After
    fun stop() {
        home?.pause()?.stop()?.destroy()
        WorkManager.getInstance(app).cancelAllWork().result.get(10, TimeUnit.SECONDS)
    }

    private fun firstStart(): Pair<HomeActivity, FirstStartFragment> {
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).also { home = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().single()
        repeat(30) { if (!fragment.termsRevealed) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) } }
        assertTrue(fragment.termsRevealed)
        return activity to fragment
    }

    @Test
    fun acceptingSavesTheTermsAndConsentAndGoesOn() {
        val (activity, fragment) = firstStart()
        // a double tap starts the onboarding once
        repeat(2) { fragment.positiveButton.performClick() }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
        assertTrue(prefs.contains("dralalio.launcher.key.CONSENT_TIMESTAMP"))
        assertEquals(2, prefs.getInt("dralalio.launcher.key.CONSENT_TERMS_OF_SERVICE_VERSION", 0))
        // outside the opt-in regions analytics are on
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", false))
        assertEquals(ActivityWithGooglePermissions::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun inAnOptInRegionAnalyticsStayOffUnlessTicked() {
        prefs.edit().putString("region", "DE").commit()
        val (_, fragment) = firstStart()
        assertTrue(fragment.analyticsOptInItem.isShown)
        fragment.positiveButton.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", true))
        // and the analytics service is told to collect nothing
        assertFalse(fragment.args.analytics.collectionEnabled)
    }

    /** Outside the opt-in regions accepting turns analytics on: the terms come without an analytics box. */
    @Test
    fun outsideTheOptInRegionsTheTermsShowNoAnalyticsBox() {
        val (_, fragment) = firstStart()
        assertFalse(fragment.analyticsOptInItem.isShown)
    }

    /** The terms text's links open their pages: the privacy policy's and the terms'. */
    @Test
    fun theTermsLinksOpenTheirPages() {
        val (_, fragment) = firstStart()
        val text = fragment.legalText.text as android.text.Spanned
        fun open(label: Int): String? = text.indexOf(app.getString(label)).let { at -> text.getSpans(at, at + 1, android.text.style.ClickableSpan::class.java).single() }
            .onClick(fragment.legalText).let { shadowOf(app).nextStartedActivity.dataString }
        assertEquals("https://app.example/privacy/v2", open(R.string.terms_privacy_policy))
        assertEquals("https://app.example/privacy-summary/v2", open(R.string.terms_terms_of_service))
    }

    /** While the intro plays (the background faded in), the terms and their buttons wait for it. */
    @Test
    fun theTermsWaitForTheIntro() {
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).also { home = it }.setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().single()
        assertFalse(fragment.termsContainer.isShown && !fragment.termsRevealed)
    }

    /** The intro's background fades in over home: it starts clear (home still shows) and stands opaque under the terms, on the home in front (the first colours read from the wallpaper make home anew as it first shows). */
    @Test
    fun theIntrosBackgroundFadesInOverHome() {
        Host.startProviders(app)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).also { home = it }
        val activity = controller.create().get()
        // the background as the intro finds it (read as its view is made: the fade runs on the shared clock, which other threads' sleeps move)
        var startAlpha = -1f
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, v: android.view.View, state: android.os.Bundle?) {
                if (f is FirstStartFragment) startAlpha = v.findViewById<android.view.View>(R.id.first_start_background).alpha
            }
        }, true)
        var front: HomeActivity = activity
        app.registerActivityLifecycleCallbacks(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.app.Application.ActivityLifecycleCallbacks::class.java)) { _, method, args ->
            if (method.name == "onActivityCreated" && args[0] is HomeActivity) front = args[0] as HomeActivity; null } as android.app.Application.ActivityLifecycleCallbacks)
        controller.start().postCreate(null).resume().visible()
        // the intro's pause and fade at once: the video's failure (the player's thread, in real time) cuts the intro off where it stands
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val fragment = front.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().single()
        assertEquals(0f, startAlpha)
        repeat(30) { if (!fragment.termsRevealed) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) } }
        assertEquals(1f, fragment.backgroundView.alpha)
    }

    /** A tap on Start reaches it: home's search button, elevated, was drawn over the first start screen and took the tap. */
    @Test
    fun aTapOnStartAcceptsTheTerms() {
        val (activity, fragment) = firstStart()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val at = IntArray(2).also { fragment.positiveButton.getLocationInWindow(it) }
        val x = at[0] + fragment.positiveButton.width / 2f
        val y = at[1] + fragment.positiveButton.height / 2f
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
    }

    /** The intro's spinner stands under the video and its fallback picture, which cover it once shown (the screen never hides it; it turned on over the picture). */
    @Test
    fun theFallbackPictureCoversTheIntrosSpinner() {
        val (_, fragment) = firstStart()
        val container = fragment.progressBar.parent as android.view.ViewGroup
        assertTrue(fragment.videoFallbackImage.isShown)
        assertTrue(container.indexOfChild(fragment.progressBar) < container.indexOfChild(fragment.videoFallbackImage))
        // the picture itself, not an empty frame
        assertTrue(fragment.videoFallbackImage.drawable != null)
    }

    /** A video that plays when the fallback comes is covered by the overlay's fade before it goes. */
    @Test
    fun theFallbackCoversAPlayingVideoBeforeItGoes() {
        val (_, fragment) = firstStart()
        val overlay = fragment.fadeOutOverlay
        var covered = 0f
        overlay.animate().setUpdateListener { if (overlay.isShown) covered = maxOf(covered, overlay.alpha) }
        fragment.surfaceView.visibility = android.view.View.VISIBLE
        fragment.setState(3)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(1f, covered)
        assertEquals(android.view.View.GONE, fragment.surfaceView.visibility)
    }

    /** The screen keeps clear of the system bars (their insets pad it) and keeps its own margin: the terms don't touch the screen's sides. */
    @Test
    fun theTermsKeepTheirMarginInsideTheSystemBars() {
        val (activity, fragment) = firstStart()
        val bars = androidx.core.graphics.Insets.of(0, 24, 0, 48)
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(activity.homeView,
            androidx.core.view.WindowInsetsCompat.Builder().setInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars(), bars).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(IntArray(2).also { fragment.legalText.getLocationInWindow(it) }[0] >= 24)
    }

    /** In an opt-in region the ticked analytics box is what accepting keeps. */
    @Test
    fun inAnOptInRegionATickedAnalyticsBoxTurnsAnalyticsOn() {
        assertTrue(analyticsOnAfterTheBoxIsTickedAnd { it.positiveButton })
    }

    /** The analytics box ticked in an opt-in region, then [answer]'s button tapped: whether analytics are on. */
    private fun analyticsOnAfterTheBoxIsTickedAnd(answer: (FirstStartFragment) -> android.view.View): Boolean {
        prefs.edit().putString("region", "DE").commit()
        val (_, fragment) = firstStart()
        fragment.analyticsOptInItem.performClick()
        answer(fragment).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", false)
    }

    @Test
    fun decliningLeavesWithoutSaving() {
        val (activity, fragment) = firstStart()
        fragment.negativeButton.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(prefs.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION"))
    }

    /** Declining the terms keeps no analytics choice: the box ticked before Decline leaves no consent for the next start's reports. */
    @Test
    fun aTickedAnalyticsBoxIsNotKeptWhenTheTermsAreDeclined() {
        assertFalse(analyticsOnAfterTheBoxIsTickedAnd { it.negativeButton })
    }
}

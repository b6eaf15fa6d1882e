package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.launcher.ChangelogVideoFragment
import app.launcher.HostState
import app.launcher.OnboardingCardFactory
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After an update, home shows each changelog entry newer than the version last seen, once. */
@RunWith(RobolectricTestRunner::class)
class ChangelogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    private lateinit var activity: HomeActivity
    private lateinit var home: org.robolectric.android.controller.ActivityController<HomeActivity>

    private fun startHome(): () -> List<OnboardingCardFactory.TipCard> {
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = GlobalContext.get().get<HostState>().homeFragment
        return { home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().filter { it.message.toString() == app.getString(R.string.changelog_studio_update_tip_message) } }
    }

    @Test
    fun anUpdateFrom1600ShowsTheStudioUpdateUntilSeen() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1600).commit()
        val changelogTips = startHome()
        val tip = changelogTips().single()
        // its button opens the update's video screen
        @Suppress("UNCHECKED_CAST")
        (tip.onAction as (Any?) -> Any?).invoke(android.view.View(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ChangelogVideoFragment })
        // leaving the video screen counts the entry as seen
        activity.supportFragmentManager.popBackStackImmediate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(changelogTips().isEmpty())
        // nothing newer is left: the current version is stored
        assertEquals(1614, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
    }

    /** The tip's own dismiss counts the entry as seen, as leaving its video screen does. */
    @Test
    fun dismissingTheChangelogTipCountsTheEntryAsSeen() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1600).commit()
        val changelogTips = startHome()
        @Suppress("UNCHECKED_CAST")
        (changelogTips().single().onDismiss as (Any?) -> Any?).invoke(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(changelogTips().isEmpty())
        assertEquals(1614, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
    }

    /** After an update from 1600, home's changelog tip opens its video screen. */
    private fun openTheChangelogVideo() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1600).commit()
        val changelogTips = startHome()
        @Suppress("UNCHECKED_CAST")
        (changelogTips().single().onAction as (Any?) -> Any?).invoke(android.view.View(activity))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theVideoScreensCloseButtonClosesItAndCountsTheEntryAsSeen() {
        openTheChangelogVideo()
        val video = activity.supportFragmentManager.fragments.single { it is ChangelogVideoFragment }
        // the close button goes back, as the back key does: the home screen's back handling was left with the video on top
        video.requireView().findViewById<android.view.View>(R.id.button_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is ChangelogVideoFragment })
        assertEquals(1614, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
    }

    @Test
    fun theVideoScreensTryItOpensTheSettings() {
        openTheChangelogVideo()
        val video = activity.supportFragmentManager.fragments.single { it is ChangelogVideoFragment }
        shadowOf(app).clearNextStartedActivities()
        // was: the button only closed the video screen
        video.requireView().findViewById<android.view.View>(R.id.button_primary)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // trying it out counts the entry as seen too
        assertEquals(1614, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
    }

    @Test
    fun theVideoScreenLeftAfterHomeWasRecreatedCountsTheEntryAsSeen() {
        openTheChangelogVideo()
        // home is recreated (a configuration change) with the video screen on top, then the user leaves it
        activity = home.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is ChangelogVideoFragment })
        assertEquals(1614, prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
    }

    /** The video's progress slider spans the video's length as the player reads it (it stayed 0..1 and took the player's milliseconds as its value, so it failed to draw once the video played). */
    @Test
    fun theVideosProgressSliderSpansTheVideo() {
        openTheChangelogVideo()
        val video = activity.supportFragmentManager.fragments.single { it is ChangelogVideoFragment } as ChangelogVideoFragment
        video.player!!.progressState.value = 65_000L
        shadowOf(Looper.getMainLooper()).idle()
        val slider = video.requireView().findViewById<com.google.android.material.slider.Slider>(R.id.player_progress)
        assertEquals(65_000f, slider.valueTo)
        slider.layout(0, 0, 600, 100)
        slider.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 100, android.graphics.Bitmap.Config.ARGB_8888)))
        // the screen names the update and plays the update's own video
        assertEquals(app.getString(R.string.changelog_studio_update_title), video.requireView().findViewById<android.widget.TextView>(R.id.title_text).text.toString())
        assertEquals("https://videos.app.example/studio_update_video.mpd", video.player!!.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun aFreshInstallShowsNoChangelog() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        assertTrue(startHome()().isEmpty())
        assertFalse(prefs.getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1614) != 1614)
    }
}

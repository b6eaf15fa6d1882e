package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import app.launcher.FirstStartFragment
import app.launcher.SettingsStore
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.AccessDeniedActivity
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.work.WorkManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Screens other than home refuse to open until the terms are accepted, and again when the terms change. */
@RunWith(RobolectricTestRunner::class)
class TermsGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Accepting the terms with analytics on queues the attribution and retention reports. */
    @After
    fun stop() {
        WorkManager.getInstance(app).cancelAllWork().result.get(10, TimeUnit.SECONDS)
    }

    private fun settingsRefused(): Boolean = Robolectric.buildActivity(SettingsActivity::class.java).create().get().isFinishing

    @Test
    fun withoutAcceptedTermsSettingsRefuseToOpen() {
        Host.startProviders(app)
        assertTrue(settingsRefused())
        assertEquals(app.getString(R.string.terms_not_accepted), ShadowToast.getTextOfLatestToast())
        // the access-denied screen stays open without the terms
        assertFalse(Robolectric.buildActivity(AccessDeniedActivity::class.java).create().get().isFinishing)
    }

    /** Home opened while the terms must be accepted again: it shows them, revealed. */
    private fun homeOnTheTerms(): Pair<HomeActivity, FirstStartFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = home.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().single()
        repeat(30) { if (!terms.termsRevealed) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) } }
        return home to terms
    }

    @Test
    fun changedTermsMustBeAcceptedAgainOnHome() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit()
        Host.startProviders(app)
        assertFalse(settingsRefused())
        // the remote config asks everyone behind the current terms (V2) to accept them again
        GlobalContext.get().get<SettingsStore>().put("terms_force_ack_of_migration_target", true)
        assertTrue(settingsRefused())

        val (_, terms) = homeOnTheTerms()
        terms.positiveButton.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
        assertFalse(settingsRefused())
    }

    /** Declining the changed terms leaves home instead of letting it be used. */
    @Test
    fun decliningChangedTermsLeavesHome() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit()
        Host.startProviders(app)
        GlobalContext.get().get<SettingsStore>().put("terms_force_ack_of_migration_target", true)
        val (home, terms) = homeOnTheTerms()
        terms.negativeButton.performClick()
        assertTrue(home.isFinishing)
        assertEquals(1, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
    }

    /** Home started for a user who accepted the older terms (version 1); the change to 2 is not forced. */
    private fun homeWithOlderTermsAccepted(): ActivityController<HomeActivity> {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit()
        Host.startProviders(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** A terms change that is not forced is asked on home: continuing, then answering the analytics question, accepts the new terms. */
    @Test
    fun anUnforcedTermsChangeIsAskedOnHome() {
        homeWithOlderTermsAccepted()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_continue))
        // the analytics question's privacy-summary item, then Skip
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.accept_new_terms_analytics_opt_in_description_v2))
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_skip))
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", true))
    }

    /** Going back from the unforced terms change's sheet accepts nothing and asks nothing more: the change stays pending. */
    @Test
    fun goingBackFromAnUnforcedTermsChangeLeavesItPending() {
        homeWithOlderTermsAccepted()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_go_back))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
    }

    /** The unforced terms change's sheet closed without a button (Back) accepts the new terms, as continuing does. */
    @Test
    fun closingTheUnforcedTermsChangeSheetAcceptsIt() {
        homeWithOlderTermsAccepted()
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
    }

    /** Analytics opted in with the new terms, home left at once for an app: the thanks show once home is back. */
    @Test
    fun theThanksForTheAnalyticsOptInShowOnceHomeIsBack() {
        val home = homeWithOlderTermsAccepted()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_continue))
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_help_improve))
        home.pause().stop()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        home.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val thanks = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, app.getString(R.string.thank_you), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(thanks.isNotEmpty())
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANALYTICS_ENABLED", false))
    }

    /** Home restored in a new process (Android kills a home in the background, then restores it) asks for changed terms too. */
    @Test
    fun changedTermsAreAskedOnAHomeRestoredInANewProcess() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit()
        Host.startProviders(app)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val saved = Bundle()
        Robolectric.buildActivity(HomeActivity::class.java, home).setup().saveInstanceState(saved)

        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        GlobalContext.get().get<SettingsStore>().put("terms_force_ack_of_migration_target", true)
        val restored = Robolectric.buildActivity(HomeActivity::class.java, home).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, restored.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().size)
    }

    @Test
    fun theServicePageOpensTheCurrentPrivacyPolicyAndTerms() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        // The service row is the root page's last one.
        fun list(view: View): RecyclerView? = view as? RecyclerView ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        list(root)!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        shadowOf(Looper.getMainLooper()).idle()
        ScreenTaps.click(root, app.getString(R.string.pref_service))
        ScreenTaps.click(root, app.getString(R.string.terms_privacy_policy))
        assertEquals("https://app.example/privacy/v2", shadowOf(app).nextStartedActivity.dataString)
        ScreenTaps.click(root, app.getString(R.string.terms_terms_of_service))
        assertEquals("https://app.example/privacy-summary/v2", shadowOf(app).nextStartedActivity.dataString)
    }
}

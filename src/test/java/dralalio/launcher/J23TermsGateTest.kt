package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.launcher.FirstStartFragment
import app.launcher.SettingsStore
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J23: screens other than home refuse to open until the terms are accepted, and again when the terms change. */
@RunWith(RobolectricTestRunner::class)
class J23TermsGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    private fun settingsRefused(): Boolean = Robolectric.buildActivity(SettingsActivity::class.java).create().get().isFinishing

    @Test
    fun withoutAcceptedTermsSettingsRefuseToOpen() {
        Host.startProviders(app)
        assertTrue(settingsRefused())
        assertEquals(app.getString(R.string.terms_not_accepted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changedTermsMustBeAcceptedAgainOnHome() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit()
        Host.startProviders(app)
        assertFalse(settingsRefused())
        // the remote config asks everyone behind the current terms (V2) to accept them again
        GlobalContext.get().get<SettingsStore>().put("terms_force_ack_of_migration_target", true)
        assertTrue(settingsRefused())

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = home.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().single()
        repeat(30) { if (!terms.termsRevealed) { Thread.sleep(100); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) } }
        terms.positiveButton.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0))
        assertFalse(settingsRefused())
    }
}

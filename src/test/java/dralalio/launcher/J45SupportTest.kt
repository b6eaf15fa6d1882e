package dralalio.launcher

import android.content.Intent
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.settings.SettingsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import java.util.Objects

/** J45: Settings > Help > Contact support drafts a mail to support (free users: the fallback address); the diagnostics dump. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class J45SupportTest {
    @Test
    fun contactSupportDraftsAMail() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = activity.findViewById<android.view.View>(R.id.root_view)
        ScreenTaps.click(root, "Help")
        ScreenTaps.click(root, "Contact support")
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(app.getString(R.string.fallback_support_mail_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Feedback"))
    }

    @Test
    fun theDiagnosticsCommandShowsTheDeviceDump() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        runBlocking { helper.runCommand("diagnostics", Objects.hash("diagnostics", helper.getSkipConfirmationKey())) }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.contains("Diagnostics"))
        assertTrue(shown.toString(), shown.any { it.contains("Android: ") })
    }
}

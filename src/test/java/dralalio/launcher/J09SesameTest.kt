package dralalio.launcher

import android.content.Intent
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.sesame.SesameConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J09: Sesame opens its config screen; the launcher goes straight home and closes it. */
@RunWith(RobolectricTestRunner::class)
class J09SesameTest {
    @Test
    fun sesameConfigGoesHomeAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        // Sesame, another app, opens it by name: it must be open to other apps
        assertTrue(app.packageManager.getActivityInfo(android.content.ComponentName(app, SesameConfigActivity::class.java), 0).exported)
        val activity = Robolectric.buildActivity(SesameConfigActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, home.`package`)
        assertTrue(home.getBooleanExtra("dralalio.launcher.launchedItself", false))
    }
}

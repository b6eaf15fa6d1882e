package dralalio.launcher

import android.app.AppOpsManager
import android.content.SharedPreferences
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.BackupRepository
import app.launcher.BackupSource
import dralalio.launcher.settings.SettingsActivity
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
import java.util.Calendar

/** J41: the yearly usage stats and the usage breaker rest on usage access (the feature gate). */
@RunWith(RobolectricTestRunner::class)
class J41UsageBreakerStatsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun usageAccess(allowed: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settingsTexts(): List<String> {
        Host.startProviders(app)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return texts(settings.window.decorView)
    }

    private val yearlyStats = "Your ${Calendar.getInstance().get(Calendar.YEAR)} in review"

    @Test
    fun withUsageAccessTheSettingsOfferTheYearInReview() {
        usageAccess(true)
        assertTrue(settingsTexts().contains(yearlyStats))
    }

    @Test
    fun withoutUsageAccessThereIsNoYearInReview() {
        usageAccess(false)
        val shown = settingsTexts()
        assertTrue(shown.contains("Features"))
        assertFalse(shown.contains(yearlyStats))
    }

    @Test
    fun theUsageBreakerSwitchedOnWorksOnlyWithUsageAccess() {
        usageAccess(false)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        koin.get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        val breaker = koin.get<BackupSource>(BackupSource::class) as BackupRepository
        assertFalse(breaker.isUsageBreakerEnabled())
        usageAccess(true)
        assertTrue(breaker.isUsageBreakerEnabled())
    }
}

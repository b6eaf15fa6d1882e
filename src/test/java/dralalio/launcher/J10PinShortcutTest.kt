package dralalio.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.content.pm.IPinItemRequest
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Bundle
import app.launcher.LaunchModeValues
import app.launcher.LauncherRepository
import app.launcher.PinnedShortcut
import app.launcher.TermsMigrationManager
import dralalio.launcher.shortcut.AddItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J10: another app's pin-shortcut request: adding accepts it and keeps the shortcut for home; a refused accept adds nothing. */
@RunWith(RobolectricTestRunner::class)
class J10PinShortcutTest {
    /** The system's side of a pin request (the requesting app's shortcut), answering accept with [grants]. */
    private class Request(private val shortcut: ShortcutInfo, private val grants: Boolean) : IPinItemRequest.Stub() {
        var accepted = false
        override fun isValid() = true
        override fun accept(options: Bundle?): Boolean { accepted = grants; return grants }
        override fun getShortcutInfo() = shortcut
        override fun getAppWidgetProviderInfo(): AppWidgetProviderInfo? = null
        override fun getExtras(): Bundle? = null
    }

    private fun open(inner: Request): AddItemActivity {
        val request = LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        val intent = Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)
        return Robolectric.buildActivity(AddItemActivity::class.java, intent).setup().get()
    }

    @Test
    fun addingAcceptsTheRequestAndKeepsTheShortcut() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val shortcut = ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).build()
        val pending = GlobalContext.get().get<LauncherRepository>(LauncherRepository::class).pendingShortcuts

        val granted = Request(shortcut, true)
        assertTrue(open(granted).acceptRequest())
        assertTrue(granted.accepted)
        assertEquals("compose", (pending.single() as PinnedShortcut).shortcutId)

        val refused = Request(shortcut, false)
        assertFalse(open(refused).acceptRequest())
        assertEquals(1, pending.size)
    }
}

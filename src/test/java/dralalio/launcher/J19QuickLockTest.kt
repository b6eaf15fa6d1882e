package dralalio.launcher

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import app.launcher.ItemEnvironment
import app.launcher.SelectionState
import app.launcher.ShortcutAction2
import app.launcher.UserProfile
import dralalio.launcher.accessibility.LockAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** J19: the home screen's lock action locks through the quick-lock accessibility service, or asks to turn it on. */
@RunWith(RobolectricTestRunner::class)
class J19QuickLockTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> await(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theLockActionLocksThroughTheAccessibilityService() {
        Host.startProviders(app)
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val lock = ShortcutAction2(7, ItemEnvironment(app, UserProfile(Process.myUserHandle(), 0)))
        val selection = GlobalContext.get().get<SelectionState>()

        // the service is not turned on: the accessibility settings open
        lock.perform(selection, View(app), null, null)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, await { shadowOf(app).nextStartedActivity }?.action)

        // turned on: the screen is locked through it
        val controller = Robolectric.buildService(LockAccessibilityService::class.java).create()
        val service = controller.get()
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onServiceConnected")
        lock.perform(selection, View(app), null, null)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
            await { shadowOf(service).globalActionsPerformed.takeIf { it.isNotEmpty() } })
        controller.destroy()
    }
}

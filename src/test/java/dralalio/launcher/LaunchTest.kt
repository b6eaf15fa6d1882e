package dralalio.launcher

import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.Page
import app.launcher.App
import app.launcher.FavoritesSourceImpl
import app.launcher.ItemEnvironment
import app.launcher.SelectionState
import app.launcher.ShortcutAction2
import app.launcher.UserProfile
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** A tap on an app in the home list starts it; digit N opens favorite N; Ctrl+S/A/P/W start settings, the assistant, the store and the wallpapers. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    private fun ctrl(code: Int) = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, KeyEvent.META_CTRL_ON)

    /** The Clock app's row in [activity]'s home list. */
    private fun clockRow(activity: HomeActivity): TextView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.single { it.text == "Clock" }
    }

    @Test
    fun tappingAnAppInTheHomeListStartsIt() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val clock = Apps.install(app, "com.example.clock", "Clock")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = clockRow(activity)
        shadowOf(app).clearNextStartedActivities()

        row.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(clock, started.component)
        assertEquals(Intent.ACTION_MAIN, started.action)
        // in its own task, not on top of home's
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun tappingAnAppRemovedSinceTheListShowedItSaysTheAppIsNotAvailable() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.clock", "Clock")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = clockRow(activity)
        // the device starts only what it resolves, and the clock is gone
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).removePackage("com.example.clock")

        row.performClick()
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The device's launcher service, which refuses another profile's activity that is no longer a launchable one. */
    @org.robolectric.annotation.Implements(android.content.pm.LauncherApps::class)
    class RefusingLauncherApps : org.robolectric.shadows.ShadowLauncherApps() {
        @org.robolectric.annotation.Implementation
        fun startMainActivity(component: android.content.ComponentName, user: android.os.UserHandle, bounds: android.graphics.Rect?, options: android.os.Bundle?) {
            asked = user
            throw SecurityException("Attempt to launch activity without category Intent.CATEGORY_LAUNCHER $component")
        }
        companion object { var asked: android.os.UserHandle? = null }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [RefusingLauncherApps::class])
    fun tappingAWorkAppDisabledSinceTheListShowedItSaysTheAppIsNotAvailable() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        shadowOf(app.getSystemService(android.os.UserManager::class.java)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, app.packageManager.getActivityInfo(Apps.install(app, "com.example.clock", "Clock"), 0), android.os.UserHandle.of(10))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.single { (it.tag as? App)?.user != null }.performClick()
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // it was asked of the work profile, not the own one
        assertEquals(android.os.UserHandle.of(10), RefusingLauncherApps.asked)
    }

    @Test
    fun anAppStartedFromHomeIsNotStartedAgainWhenHomeIsMadeAnew() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Host.awaitStartColours()
        Apps.install(app, "com.example.clock", "Clock")
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        clockRow(controller.get()).performClick()
        shadowOf(app).clearNextStartedActivities()

        // back on home, the phone is turned: home is made anew
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun digitKeyOpensThatFavorite() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        favorites.add(Apps.install(app, "com.example.phone", "Phone"))
        val camera = Apps.install(app, "com.example.camera", "Camera")
        favorites.add(camera)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()

        activity.onKeyDown(KeyEvent.KEYCODE_2, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2))
        assertEquals(camera, shadowOf(app).nextStartedActivity.component)
        // the 1 key (the lowest digit) opens the first
        activity.onKeyDown(KeyEvent.KEYCODE_1, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1))
        assertEquals("com.example.phone", shadowOf(app).nextStartedActivity?.component?.packageName)
        // pressed on all apps, it brings home back as well
        val navigator = activity.homeButtonHandler.pageNavigator
        navigator.showAllApps(navigator.allAppsAnchor)
        activity.onKeyDown(KeyEvent.KEYCODE_1, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1))
        assertEquals(Page.HOME, navigator.currentPage())
    }

    @Test
    // A small screen: the home cards push the favorites below the fold.
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    fun aDigitKeyOpensThatFavoriteAlsoWhileItsRowIsOffScreen() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        val apps = ('A'..'Z').map { Apps.install(app, "com.example.app$it", "$it app") }
        apps.take(3).forEach { favorites.add(it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()

        activity.onKeyDown(KeyEvent.KEYCODE_2, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2))
        assertEquals(apps[1], shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun theGoogleSearchActionOpensTheAppsStorePageWhileTheAppIsMissing() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        // the device starts only what it resolves: the store takes market links, Google's search app is not installed
        shadowOf(app).checkActivities(true)
        val page = "market://details?id=com.google.android.googlequicksearchbox"
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(page)),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
        ShortcutAction2(6, ItemEnvironment(app, UserProfile(android.os.Process.myUserHandle(), 0))).perform(GlobalContext.get().get(SelectionState::class), null, null, null)
        assertEquals(page, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun ctrlShortcutsStartSettingsAssistantStoreAndWallpapers() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()

        activity.onKeyDown(KeyEvent.KEYCODE_S, ctrl(KeyEvent.KEYCODE_S))
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        activity.onKeyDown(KeyEvent.KEYCODE_A, ctrl(KeyEvent.KEYCODE_A))
        assertEquals(Intent.ACTION_ASSIST, shadowOf(app).nextStartedActivity.action)

        activity.onKeyDown(KeyEvent.KEYCODE_P, ctrl(KeyEvent.KEYCODE_P))
        assertTrue(shadowOf(app).nextStartedActivity.selector!!.hasCategory(Intent.CATEGORY_APP_MARKET))

        activity.onKeyDown(KeyEvent.KEYCODE_W, ctrl(KeyEvent.KEYCODE_W))
        assertEquals(WallpaperCollectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Ctrl+B (the side panel) brings all apps back to home
        val navigator = activity.homeButtonHandler.pageNavigator
        navigator.showAllApps(navigator.allAppsAnchor)
        activity.onKeyDown(KeyEvent.KEYCODE_B, ctrl(KeyEvent.KEYCODE_B))
        assertEquals(Page.HOME, navigator.currentPage())
    }
    /** The torch switched on from the quick settings while home was up: the Flashlight action's first tap switches it off. */
    @Test
    fun theFlashlightActionSwitchesOffATorchSwitchedOnElsewhere() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val cameras = app.getSystemService(android.hardware.camera2.CameraManager::class.java)
        shadowOf(cameras).addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE, true) })
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        cameras.setTorchMode("0", true)
        ShortcutAction2(25, ItemEnvironment(app, UserProfile(android.os.Process.myUserHandle(), 0))).perform(GlobalContext.get().get(SelectionState::class), android.view.View(activity), null, null)
        Host.waitFor { !shadowOf(cameras).getTorchMode("0") }
        assertEquals(false, shadowOf(cameras).getTorchMode("0"))
    }
}

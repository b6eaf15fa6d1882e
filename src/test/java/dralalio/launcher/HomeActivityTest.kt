package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import app.launcher.LaunchModeValues
import app.launcher.Page
import app.launcher.TermsMigrationManager
import androidx.recyclerview.widget.LinearLayoutManager
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** HomeActivity as Home: a home press on home opens search (its field shown); a home press, back, or a long stop returns to the home page. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    @Test
    fun aHomePressReturnsToTheHomePage() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        // search on a home press is turned off in settings, and no first-start screen covers home
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false).putBoolean("dralalio.launcher.key.HOME_SEARCH", false).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        val navigator = controller.get().homeButtonHandler.pageNavigator
        navigator.showAllApps(null)

        // presses within 700 ms of the start only count as part of it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
        assertEquals(Page.HOME, navigator.currentPage())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
        assertEquals(Page.HOME, navigator.currentPage())
        // the launcher's own icon tapped while all apps shows: home again
        navigator.showAllApps(null)
        controller.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Page.HOME, navigator.currentPage())
    }

    @Test
    fun aHomePressOnHomeOpensSearchWithItsFieldToTypeIn() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        // no first-start screen covers home, and the one-time recents-gesture check is done
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        val field = controller.get().searchBarController.searchField
        assertFalse(field.isShown)
        // home started by the launcher itself (after a settings screen) is not a press
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(Intent(home).putExtra("dralalio.launcher.launchedItself", true))
        assertFalse(field.isShown)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
        assertEquals(Page.SEARCH, controller.get().homeButtonHandler.pageNavigator.currentPage())
        assertTrue(field.isShown)
        // the list draws below it
        assertNotNull(controller.get().scrollbarView.clipBounds)
    }

    @Test
    fun aSearchClosedByAHomePressOpensEmptyOnTheNext() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        controller.get().startSearch("ma", false, null, false)

        // one press closes the search, the next opens a new one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
        assertEquals(Page.SEARCH, controller.get().homeButtonHandler.pageNavigator.currentPage())
        assertEquals("", controller.get().searchBarController.searchField.text.toString())
    }

    @Test
    fun backAndAStopOfMoreThanThreeSecondsReturnHomeButAQuickRoundTripKeepsThePage() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val navigator = controller.get().homeButtonHandler.pageNavigator

        navigator.showAllApps(null)
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(Page.HOME, navigator.currentPage())
        assertFalse(controller.get().isFinishing)

        navigator.showAllApps(null)
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.restart().start().resume()
        assertEquals(Page.ALL, navigator.currentPage())

        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
        controller.restart().start().resume()
        assertEquals(Page.HOME, navigator.currentPage())
    }

    @Test
    // A phone screen that the 26 apps overflow
    @Config(qualifiers = "w320dp-h470dp")
    fun homePressedInAnAppAfterAWhileShowsTheTopOfAListScrolledByHand() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        ('A'..'Z').forEach { Apps.install(app, "com.example.app$it", "$it app") }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val list = controller.get().homeListController.recyclerView
        list.scrollBy(0, 2000)

        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        controller.restart().start().resume()
        controller.newIntent(home)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun escapeOnAKeyboardClosesTheSearchAndLeavesHomeOpen() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        activity.startSearch("ma", false, null, false)
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ESCAPE))
        assertEquals(Page.HOME, activity.homeButtonHandler.pageNavigator.currentPage())
        assertFalse(activity.isFinishing)
    }

    /** A foldable folded while home is open: home on the phone's screen is kept upright again, as a home made folded is (unfolded, a tablet, it turns). */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun foldedWhileHomeIsOpenHomeIsKeptUprightAsOnAPhone() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, controller.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("w320dp-h700dp")
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, controller.get().requestedOrientation)
    }

    /** The system's Home button starts the app that takes MAIN/HOME: this one's home screen. */
    @Test
    fun theSystemFindsThisHomeScreenForTheHomeButton() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val found = app.packageManager.resolveActivity(Intent(home).setPackage(app.packageName), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(HomeActivity::class.java.name, found!!.activityInfo.name)
    }
}

package dralalio.launcher

import android.content.Intent
import app.launcher.Page
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** J02: HomeActivity as Home: a home press, back, or a long stop returns to the home page. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    @Test
    fun aHomePressReturnsToTheHomePage() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        val navigator = controller.get().homeButtonHandler.pageNavigator
        navigator.showAllApps(null)

        // presses within 700 ms of the start only count as part of it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
        assertEquals(Page.HOME, navigator.currentPage())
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
}

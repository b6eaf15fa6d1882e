package dralalio.launcher

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.FavoritesSourceImpl
import app.launcher.FavoritesTopPaddingController
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** The favorites show on home in their order, a drag reorders them and the order is kept; the top padding stays in its limits. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    /** The favorites' row of [activity]'s home list, once the list has caught up. */
    private fun favoritesRow(activity: HomeActivity): RecyclerView {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
    }

    /** The labels the favorites' row shows, in order. */
    private fun shown(activity: HomeActivity): List<String> {
        val row = favoritesRow(activity)
        return (0 until row.adapter!!.itemCount).map { (row.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
    }

    @Test
    fun movingAFavoriteReordersTheHomeFavoritesAndIsKept() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        listOf("Phone", "Camera", "Browser").forEach { favorites.add(Apps.install(app, "com.example.${it.lowercase()}", it)) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        assertEquals(listOf("Phone", "Camera", "Browser"), shown(activity))

        // Browser is dragged over Camera and Phone to the top and dropped there, as the drag helper reports it
        val row = favoritesRow(activity)
        val browser = row.findViewHolderForAdapterPosition(2)!!
        val drag = activity.homeListController.favoritesDragCallback
        assertTrue(drag.onMove(row, browser, row.findViewHolderForAdapterPosition(1)!!))
        assertTrue(drag.onMove(row, browser, row.findViewHolderForAdapterPosition(0)!!))
        drag.clearView(row, browser)
        assertEquals(listOf("Browser", "Phone", "Camera"), shown(activity))
        val kept = FavoritesSourceImpl(GlobalContext.get().get<SharedPreferences>(SharedPreferences::class))
        assertEquals(listOf("browser", "phone", "camera"), kept.favorites().map { it.packageName.removePrefix("com.example.") })
    }

    /** An app updated while a favorite is dragged: the row kept its place under the finger and the drop keeps the new order (it was put back). */
    @Test
    fun aFavoriteDraggedWhileAnAppUpdatesKeepsItsNewPlace() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        listOf("Phone", "Camera", "Browser").forEach { favorites.add(Apps.install(app, "com.example.${it.lowercase()}", it)) }
        val maps = Apps.install(app, "com.example.maps", "Maps")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val row = favoritesRow(activity)
        val browser = row.findViewHolderForAdapterPosition(2)!!
        val drag = activity.homeListController.favoritesDragCallback
        drag.onSelectedChanged(browser, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(drag.onMove(row, browser, row.findViewHolderForAdapterPosition(1)!!))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.phone")).putExtra(Intent.EXTRA_REPLACING, true))
        assertEquals(listOf("Phone", "Browser", "Camera"), shown(activity))
        assertTrue(drag.onMove(row, browser, row.findViewHolderForAdapterPosition(0)!!))
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        drag.clearView(row, browser)
        assertEquals(listOf("Browser", "Phone", "Camera"), shown(activity))
        assertEquals(listOf("browser", "phone", "camera"), favorites.favorites().map { it.packageName.removePrefix("com.example.") })
        // the drag over, the row follows the favorites again: one added after the drop shows
        favorites.add(maps)
        assertEquals(listOf("Browser", "Phone", "Camera", "Maps"), shown(activity))
    }

    @Test
    fun hiddenFavoritesLabelsLeaveTheFavoritesWithoutLabels() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class).add(Apps.install(app, "com.example.phone", "Phone"))
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        assertEquals(listOf("Phone"), shown(controller.get()))
        // switched on in the settings, then back to home
        controller.pause()
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).apply()
        controller.resume()
        assertEquals(listOf(""), shown(controller.get()))
    }

    /** With the labels hidden a favorite still names its app to TalkBack (it was read as an unlabelled button). */
    @Test
    fun aFavoriteWithItsLabelHiddenStillNamesItsAppToTalkBack() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class).add(Apps.install(app, "com.example.phone", "Phone"))
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit()
        val row = favoritesRow(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get())
        assertEquals("Phone", row.findViewHolderForAdapterPosition(0)!!.itemView.createAccessibilityNodeInfo().contentDescription?.toString())
    }

    /** No favourites, home up: the first one added from its item menu brings the most used tip at once (it came at home's next build); taken off again, the tip goes. */
    @Test
    fun theFirstFavouriteAddedFromItsMenuBringsTheRecentlyUsedAppsTipAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Apps.install(app, "com.example.phone", "Phone")
        val list = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        fun tipShown() = ArrayList<android.view.View>().also { shadowOf(Looper.getMainLooper()).idle(); list.findViewsWithText(it, app.getString(R.string.tutorial_recently_used), android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        fun choose(title: Int) {
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Phone" }.performLongClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == app.getString(title) })
        }
        assertFalse(tipShown())
        choose(R.string.app_options_add_to_home_screen)
        assertTrue(tipShown())
        choose(R.string.app_options_remove)
        assertFalse(tipShown())
    }

    @Test
    fun topPaddingIsKeptAsAShareOfItsLimitAndClampedToTheMinimum() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val padding = GlobalContext.get().get<FavoritesTopPaddingController>(FavoritesTopPaddingController::class)
        val res = app.resources
        val max = res.getDimensionPixelSize(R.dimen.home_screen_top_padding_max)
        val min = res.getDimensionPixelSize(R.dimen.favorites_top_padding_min_default)
        padding.rawTopPadding = 10 * max
        padding.containerHeight = 10 * max

        padding.setTopPaddingPercentage(0.75f)
        assertEquals(Math.round(max * 0.75f), padding.topPadding)
        assertEquals(0.75f, padding.prefs.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0f))

        padding.setTopPaddingPercentage(0.1f)
        assertEquals(min, padding.topPadding)
        // the calendar switched off in the settings: the clock row alone lets the favorites come up to its lower minimum
        padding.prefs.edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", false).commit()
        padding.setTopPaddingPercentage(0.1f)
        assertEquals(res.getDimensionPixelSize(R.dimen.favorites_top_padding_min_single_row), padding.topPadding)
    }
    @Test
    fun theTopPaddingShareMovesTheFavoritesDownAndAClockRowOptionKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class).add(Apps.install(app, "com.example.phone", "Phone"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().visible().get()
        val padding = GlobalContext.get().get<FavoritesTopPaddingController>(FavoritesTopPaddingController::class)
        val top = favoritesRow(activity).top
        padding.setTopPaddingPercentage(1.5f)
        assertTrue(favoritesRow(activity).top > top)
        padding.prefs.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        assertEquals(1.5f, padding.prefs.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0f))
    }

    @Test
    fun theMostUsedAppsFollowTheFavoritesAndSmartSortPutsTheMostUsedFavoriteFirst() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val prefs = GlobalContext.get().get<SharedPreferences>(SharedPreferences::class)
        prefs.edit().putBoolean("dralalio.launcher.key.SMART_SORT", false).commit()
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        listOf("Phone", "Camera").forEach { favorites.add(Apps.install(app, "com.example.${it.lowercase()}", it)) }
        listOf("Maps", "Notes", "Radio").forEach { Apps.install(app, "com.example.${it.lowercase()}", it) }
        // the last day's use: Notes 3 h, Maps 2 h, Camera 1 h; Radio and Phone none
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        for ((name, hours) in listOf("notes" to 3L, "maps" to 2L, "camera" to 1L)) {
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.$name")
                .setFirstTimeStamp(now - 86_400_000L).setLastTimeStamp(now).setTotalTimeInForeground(hours * 3_600_000L).build())
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // the favorites in their order, then the most used other apps, most used first
        assertEquals(listOf("Phone", "Camera", "Notes", "Maps"), shown(activity))

        // smart sort: the favorites by their use
        prefs.edit().putBoolean("dralalio.launcher.key.SMART_SORT", true).commit()
        activity.homeListController.adapter.notifyItemChanged(activity.homeListController.favoritesPosition)
        assertEquals(listOf("Camera", "Phone", "Notes", "Maps"), shown(activity))

        // most used apps off: the favorites only
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false).commit()
        activity.homeListController.adapter.notifyItemChanged(activity.homeListController.favoritesPosition)
        assertEquals(listOf("Camera", "Phone"), shown(activity))

        // Settings > Features > Smart sort switched off: the favorites in their own order again
        val root = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Smart sort")
        activity.homeListController.adapter.notifyItemChanged(activity.homeListController.favoritesPosition)
        assertEquals(listOf("Phone", "Camera"), shown(activity))

        // never set, smart sort is on (its default)
        prefs.edit().remove("dralalio.launcher.key.SMART_SORT").commit()
        activity.homeListController.adapter.notifyItemChanged(activity.homeListController.favoritesPosition)
        assertEquals(listOf("Camera", "Phone"), shown(activity))

        // Features > Most used apps switched back on: the most used apps follow the favorites again
        ScreenTaps.click(root, "Most used apps")
        activity.homeListController.adapter.notifyItemChanged(activity.homeListController.favoritesPosition)
        assertEquals(listOf("Camera", "Phone", "Notes", "Maps"), shown(activity))
    }

    @Test
    fun homeShowsAtMostFourMostUsedApps() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        listOf("Maps", "Notes", "Radio", "Mail", "Clock").forEachIndexed { i, name ->
            Apps.install(app, "com.example.${name.lowercase()}", name)
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.${name.lowercase()}")
                .setFirstTimeStamp(now - 86_400_000L).setLastTimeStamp(now).setTotalTimeInForeground((5 - i) * 3_600_000L).build())
        }
        // the four most used; Clock, used least, is left out
        assertEquals(listOf("Maps", "Notes", "Radio", "Mail"), shown(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()))
    }

    /** Three days after the clocks went back an hour, the most used apps of the last 7 days count the use of the same hour a week ago (a week of 7 x 24 h fell an hour short). */
    @Test
    fun theMostUsedAppsOfTheLastSevenDaysReachBackAWholeWeekAcrossAClockChange() {
        val before = java.util.TimeZone.getDefault()
        val change = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(3)
        val start = change.minusMonths(6)
        java.util.TimeZone.setDefault(java.util.SimpleTimeZone(0, "GMT", start.monthValue - 1, start.dayOfMonth, 0, 0, change.monthValue - 1, change.dayOfMonth, 0, 0))
        try {
            val app = RuntimeEnvironment.getApplication()
            Host.startProviders(app)
            Apps.install(app, "com.example.maps", "Maps")
            // used 7 x 24 h and 10 to 30 minutes ago: 7 days ago by the clock, the week's longer day counted
            val weekAgo = System.currentTimeMillis() - 7 * 86_400_000L
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.maps").setFirstTimeStamp(weekAgo - 1_800_000L).setLastTimeStamp(weekAgo - 600_000L).setTotalTimeInForeground(600_000L).build())
            assertEquals(listOf("Maps"), shown(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()))
        } finally {
            java.util.TimeZone.setDefault(before)
        }
    }
}

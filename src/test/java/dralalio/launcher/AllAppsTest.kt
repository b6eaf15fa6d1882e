package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.FavoritesSourceImpl
import app.launcher.Page
import app.launcher.TextSection
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** The home list shows every installed app in label order; the letter bar jumps to a letter; the ALL_APPS intent and the Tab key open the all-apps page, which starts at the first app. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone screen that the 26 apps overflow, so the list can scroll to any of them.
@org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
class AllAppsTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    @Test
    // A tall screen: the home cards (at-a-glance, tips) stand above the apps.
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    fun listsTheInstalledAppsInLabelOrder() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.zebra", "zebra")
        Apps.install(app, "com.example.maps", "Maps")
        Apps.install(app, "com.example.alarm", "Alarm")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val labels = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
        assertEquals(listOf("Alarm", "Maps", "zebra"), labels)
    }

    /** With landscape allowed, all apps stays where it was scrolled when the phone is turned (home was made anew, back at the first app). */
    @Test
    fun allAppsTurnedSidewaysStaysWhereItWasScrolled() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", true).commit()
        ('A'..'Z').forEach { Apps.install(app, "com.example.app$it", "$it app") }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.newIntent(Intent("android.intent.action.ALL_APPS"))
        fun firstRow() = ((controller.get().findViewById<RecyclerView>(R.id.recycler_view).layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition()
        controller.get().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(20)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val scrolled = firstRow()
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange().visible()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(scrolled, firstRow())
    }

    @Test
    fun allAppsIntentAndTabKeyOpenAllApps() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        ('A'..'Z').forEach { favorites.add(Apps.install(app, "com.example.app$it", "$it app")) }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val activity = controller.get()
        val navigator = activity.homeButtonHandler.pageNavigator
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun firstRow(): Int {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        assertEquals(Page.HOME, navigator.currentPage())
        assertEquals(0, firstRow())

        // all apps starts at the first app, below the favorites; the system finds home for the all-apps intent
        val allApps = Intent("android.intent.action.ALL_APPS").setPackage(app.packageName)
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(allApps, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
        controller.newIntent(allApps)
        assertEquals(Page.ALL, navigator.currentPage())
        assertEquals(activity.homeListController.favoritesPosition + 1, firstRow())

        navigator.showHome(false)
        assertEquals(0, firstRow())
        activity.onKeyDown(KeyEvent.KEYCODE_TAB, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB))
        assertEquals(Page.ALL, navigator.currentPage())
        assertEquals(activity.homeListController.favoritesPosition + 1, firstRow())
        // a long press on the round button opens all apps too
        navigator.showHome(false)
        assertTrue(activity.largeFab.performLongClick())
        assertEquals(Page.ALL, navigator.currentPage())
    }

    @Test
    fun accentedLabelsStandUnderTheirLetterOnTheBar() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        listOf("Alarm", "Äpfel", "Ábaco", "Banana").forEach { Apps.install(app, "com.example.${it.hashCode().toUInt()}", it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        assertEquals(listOf("A", "B"), activity.homeListController.sections().map { it.first })
    }

    @Test
    fun aLabelBeginningWithADigitStandsUnderTheHashOnTheBar() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        listOf("2048", "Alarm").forEach { Apps.install(app, "com.example.${it.hashCode().toUInt()}", it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        assertEquals(listOf("#", "A"), activity.homeListController.sections().map { it.first })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sv")
    fun inSwedishTheLettersAfterZStandOnTheBarAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        listOf("Alarm", "Äpfel", "Zoom", "Åland").forEach { Apps.install(app, "com.example.${it.hashCode().toUInt()}", it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // Swedish sorts Å and Ä after Z: the labels that begin with them stand there, under their own letters
        assertEquals(listOf("A", "Z", "Å", "Ä"), activity.homeListController.sections().map { it.first })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "tr")
    fun inTurkishAnAppBeginningWithASmallIStandsUnderTheDottedCapitalOnTheBar() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        listOf("Instagram", "ilaç", "İzmir").forEach { Apps.install(app, "com.example.${it.hashCode().toUInt()}", it) }
        val list = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get().homeListController
        // Turkish sorts ilaç (the capital of its i is İ) with İzmir: İ on the bar begins at it
        assertEquals(listOf("I" to "Instagram", "İ" to "ilaç"), list.sections().map { (letter, row) -> letter to list.apps[row - list.favoritesPosition - 1].label })
    }

    /** Home open with one app, Notes: the app that [install] adds joins the list, before Notes. */
    private fun assertJoinsTheList(install: (android.app.Application) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.notes", "Notes")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        install(app)
        Host.waitFor { activity.homeListController.apps.size == 2 }
        assertEquals(listOf("Maps", "Notes"), activity.homeListController.apps.map { it.label })
    }

    @Test
    fun anAppInstalledWhileHomeIsOpenJoinsTheList() = assertJoinsTheList { app ->
        Apps.install(app, "com.example.maps", "Maps")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.maps")))
    }

    /** Home started over 26 apps, "A app" to "Z app". */
    private fun homeWithAppsAToZ(app: android.app.Application): HomeActivity {
        Host.startProviders(app)
        ('A'..'Z').forEach { Apps.install(app, "com.example.app$it", "$it app") }
        return Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
    }

    /** An app installed while the user is down among the apps joins the list above them: the apps stay where they were. */
    @Test
    fun anAppInstalledWhileTheAppsAreScrolledLeavesThemWhereTheyStand() {
        val app = RuntimeEnvironment.getApplication()
        val activity = homeWithAppsAToZ(app)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollBy(0, 1500)
        fun top() = (list.getChildAt(1) as TextView).let { it.text.toString() to it.top }
        val before = top()
        Apps.install(app, "com.example.alarm", "Alarm")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.alarm")))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(before, top())
    }

    /** Maps, installed in the work profile only. */
    private fun installWorkMaps(app: android.app.Application) {
        shadowOf(app.getSystemService(android.os.UserManager::class.java)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, android.content.pm.ActivityInfo().apply { packageName = "com.example.maps"; name = "com.example.maps.Main"; nonLocalizedLabel = "Maps"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.maps" } }, android.os.UserHandle.of(10))
    }

    @Test
    fun anAppInstalledInTheWorkProfileWhileHomeIsOpenJoinsTheList() = assertJoinsTheList { app ->
        // the work app: the device tells launchers through LauncherApps (no broadcast reaches this user)
        installWorkMaps(app)
        shadowOf(app.getSystemService(android.content.pm.LauncherApps::class.java)).notifyPackageAdded("com.example.maps")
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    fun anAppOfTheWorkProfileAloneShowsItsIconInTheList() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        installWorkMaps(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.single { it.text == "Maps" }
        assertNotNull(row.compoundDrawablesRelative[0])
    }

    @Test
    fun theLetterBarJumpsToTheTouchedLetter() {
        val activity = homeWithAppsAToZ(RuntimeEnvironment.getApplication())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val bar = activity.findViewById<ScrollbarHandle>(R.id.scrollbar_handle)

        // the 26 letters stand along the bar; M is the 13th
        val y = bar.height * 12.5f / 26
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("M", (bar.currentSection as TextSection).text)
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals("M app", (list.findViewHolderForAdapterPosition(first)!!.itemView as TextView).text)
    }

    @Test
    fun aFingerMovingToAnotherLetterOnTheBarTicksAndLiftedLetsGoOfTheLetter() {
        val activity = homeWithAppsAToZ(RuntimeEnvironment.getApplication())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val bar = activity.findViewById<ScrollbarHandle>(R.id.scrollbar_handle)
        // M, then the finger moves down to N
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height * 12.5f / 26, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 16, MotionEvent.ACTION_MOVE, bar.width / 2f, bar.height * 13.5f / 26, 0))
        assertEquals("N", (bar.currentSection as TextSection).text)
        assertEquals(android.view.HapticFeedbackConstants.CLOCK_TICK, shadowOf(activity.scrollbarView).lastHapticFeedbackPerformed())
        // moved on below the bar's end: the last letter, Z
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 24, MotionEvent.ACTION_MOVE, bar.width / 2f, bar.height + 50f, 0))
        assertEquals("Z", (bar.currentSection as TextSection).text)
        // the finger lifts: no letter stays on the bar while the list is scrolled by hand
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 32, MotionEvent.ACTION_UP, bar.width / 2f, bar.height * 13.5f / 26, 0))
        assertNull(bar.currentSection)
    }

    /** The letter bar wears the theme's colours, as FlowEmitter 8 gives them: the palette's primary behind, its accent on the letter. */
    @Test
    fun theLetterBarShowsItsLetterInTheThemesAccent() {
        val activity = homeWithAppsAToZ(RuntimeEnvironment.getApplication())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val bar = activity.findViewById<ScrollbarHandle>(R.id.scrollbar_handle)
        val palette = (activity.themeManager() as dralalio.launcher.theming.WallpaperThemeManager).themePalette.value
        assertEquals(palette.accent, bar.accentPaint.color)
        assertEquals(palette.primary, bar.backgroundTintList?.defaultColor)
    }

    /** Home started, the phone turned: its navigation bar (100 px) stands at the right edge. */
    private fun homeWithANavigationBarAtTheRight(): HomeActivity {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val bar = androidx.core.graphics.Insets.of(0, 0, 100, 0)
        val insets = androidx.core.view.WindowInsetsCompat.Builder().setInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars(), bar)
            .setInsetsIgnoringVisibility(androidx.core.view.WindowInsetsCompat.Type.navigationBars(), bar).build()
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(activity.homeView, insets)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theLetterBarStandsClearOfANavigationBarAtTheSide() {
        val activity = homeWithANavigationBarAtTheRight()
        assertTrue(activity.findViewById<ScrollbarHandle>(R.id.scrollbar_handle).right <= activity.homeView.width - 100)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-ldrtl")
    fun inARightToLeftLanguageTheAppsKeepClearOfANavigationBarAtTheSide() {
        assertEquals(100, homeWithANavigationBarAtTheRight().findViewById<RecyclerView>(R.id.recycler_view).paddingRight)
    }

    /** On a phone the window's bars (status 80 px, navigation 120 px) reach home, which draws behind them: the apps scroll under the status bar and start below it. */
    @Test
    fun theAppsScrollUnderTheStatusBarAndStartBelowIt() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val bars = androidx.core.graphics.Insets.of(0, 80, 0, 120)
        val type = androidx.core.view.WindowInsetsCompat.Type.systemBars()
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(activity.window.decorView,
            androidx.core.view.WindowInsetsCompat.Builder().setInsets(type, bars).setInsetsIgnoringVisibility(type, bars).build())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        assertEquals(listOf(0, 80), listOf(at[1], list.paddingTop))
    }

    @Test
    fun hideAlphabetTakesTheLetterBarOffHome() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        // switched on in the settings (Hide alphabet), then back to home
        controller.pause()
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", true).apply()
        controller.resume()
        assertFalse(controller.get().findViewById<ScrollbarHandle>(R.id.scrollbar_handle).isShown)
    }

    @Test
    fun theLetterBarLeavesAnOpenSearchsResultsInPlace() {
        val activity = homeWithAppsAToZ(RuntimeEnvironment.getApplication())
        activity.startSearch("app", false, null, false)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        Host.waitFor { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != -1 } // the results are found off the main thread
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val bar = activity.findViewById<ScrollbarHandle>(R.id.scrollbar_handle)

        // M on the bar: its letters stand for the home list's rows, not the search's
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height * 12.5f / 26, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(first, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** A foldable unfolded while home is open: the apps' icons grow by the tablet's 8dp, as on a home made unfolded (48dp + 8dp at mdpi). */
    @Test
    fun unfoldedWhileHomeIsOpenTheAppsIconsTakeTheTabletSize() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.maps", "Maps")
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp")
        controller.configurationChange(app.resources.configuration)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.single { it.text.toString() == "Maps" }
        assertEquals(56, row.compoundDrawablesRelative[0]!!.bounds.width())
    }
}

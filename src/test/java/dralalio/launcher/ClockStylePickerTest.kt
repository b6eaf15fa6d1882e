package dralalio.launcher

import android.content.SharedPreferences
import android.view.View
import app.launcher.AtAGlanceStyle
import app.launcher.AtAGlanceTile
import com.sun.net.httpserver.HttpServer
import app.launcher.BaseViewHolder
import app.launcher.HostState
import app.launcher.ProManagerImpl
import app.launcher.TileHost
import app.launcher.BaseHolder
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.ataglance.AtAGlanceStylesActivity
import dralalio.launcher.ataglance.BuiltInStyles
import dralalio.launcher.ataglance.`NoClockStyle$Serialized`
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.settings.SettingsActivity
import java.util.concurrent.TimeUnit
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowLooper

/**
 * The at-a-glance style picker lists the built-in styles; a free one is applied (stored, and the
 * screen goes home), a premium one shows the paywall while the user has no Pro.
 */
@RunWith(RobolectricTestRunner::class)
class ClockStylePickerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val styleKey = "dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID"
    private lateinit var prefs: SharedPreferences

    private fun open(): AtAGlanceStylesActivity {
        Host.startProviders(app)
        prefs = GlobalContext.get().get()
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.awaitStartColours()
        return Robolectric.buildActivity(AtAGlanceStylesActivity::class.java).setup().get()
    }

    private var fontServer: HttpServer? = null
    /** Whether home's main thread stood waiting in a font's load while the font server answered. */
    private var mainThreadWaitedForAFont = false

    @After
    fun stopFontServer() = Host.stopApi(fontServer)

    /** The font server (launcher.api.url) answers the given fonts' files (Work Sans) as fonts/<family>/<variant>.ttf, 404 to all else. */
    private fun serveFonts(fonts: List<dralalio.launcher.text.RemoteFont>) {
        val body = java.io.File("src/main/res/font/work_sans_medium.ttf").readBytes()
        fontServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                mainThreadWaitedForAFont = mainThreadWaitedForAFont || android.os.Looper.getMainLooper().thread.stackTrace.any { it.className == dralalio.launcher.text.FontManager::class.java.name && it.methodName == "loadFont" }
                val ok = fonts.any { exchange.requestURI.path == "/fonts/${it.family}/${it.variant}.ttf" }
                exchange.sendResponseHeaders(if (ok) 200 else 404, if (ok) body.size.toLong() else -1)
                exchange.responseBody.use { if (ok) it.write(body) }
            }
        }
        Host.serveApi(fontServer!!)
    }

    /** The row of the style at position once its preview has loaded. */
    private fun loadedRow(activity: AtAGlanceStylesActivity, position: Int): BaseHolder {
        activity.recyclerView.scrollToPosition(position)
        Host.waitFor { activity.recyclerView.findViewHolderForAdapterPosition(position) is BaseHolder }
        return activity.recyclerView.findViewHolderForAdapterPosition(position) as BaseHolder
    }

    @Test
    fun aFreeStyleIsAppliedAndTheScreenGoesHome() {
        val activity = open()
        assertEquals(BuiltInStyles.all().size, activity.recyclerView.adapter!!.itemCount)
        val noClock = BuiltInStyles.all().indexOfFirst { it is `NoClockStyle$Serialized` }
        assertFalse((BuiltInStyles.all()[noClock] as AtAGlanceStyle).isPremium())

        loadedRow(activity, noClock).containerView.performClick()
        Host.waitFor { activity.isFinishing }
        assertEquals(`NoClockStyle$Serialized`.UUID, prefs.getString(styleKey, null))
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(app).nextStartedActivity?.hasCategory(android.content.Intent.CATEGORY_HOME) == true)
        assertTrue(GlobalContext.get().get<HostState>().homeFragment.buildAtAGlanceItem().group is app.launcher.NoClockState)
    }

    @Test
    fun aPremiumStyleShowsThePaywallWithoutPro() {
        val activity = open()
        val premium = BuiltInStyles.all().indexOfFirst { (it as AtAGlanceStyle).isPremium() && it is dralalio.launcher.ataglance.`AnalogClockStyle$Serialized` }
        val stored = prefs.getString(styleKey, null)

        loadedRow(activity, premium).containerView.performClick()
        Host.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(stored, prefs.getString(styleKey, null))
        assertFalse(activity.isFinishing)
    }

    /** An unpaid user who picked "No clock" gets the default clock back by picking it (the paywall came: basic styles counted as Pro). */
    @Test
    fun theDefaultClockIsPickedBackWithoutPro() {
        val noClock = BuiltInStyles.all().indexOfFirst { it is `NoClockStyle$Serialized` }
        loadedRow(open(), noClock).containerView.performClick()
        Host.waitFor { prefs.getString(styleKey, null) == `NoClockStyle$Serialized`.UUID }
        val activity = Robolectric.buildActivity(AtAGlanceStylesActivity::class.java).setup().get()
        loadedRow(activity, 0).containerView.performClick()
        Host.waitFor { activity.isFinishing }
        assertEquals((BuiltInStyles.all()[0] as AtAGlanceStyle).getUuid(), prefs.getString(styleKey, null))
    }

    /** An upgrade from a version whose clock switch was off moves it over to the "no clock" style. */
    @Test
    fun anUpgradeWithTheOldClockSwitchOffPicksTheNoClockStyle() {
        val old = app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE)
        old.edit().putInt("dralalio.launcher.key.VERSION_NAME", 1500).putBoolean("dralalio.launcher.key.SHOW_CLOCK", false).commit()
        Host.startProviders(app)

        Host.waitFor { !old.contains("dralalio.launcher.key.SHOW_CLOCK") }
        assertEquals(`NoClockStyle$Serialized`.UUID, old.getString(styleKey, null))
        assertFalse(old.contains("dralalio.launcher.key.SHOW_CLOCK"))
    }

    /** An upgrade from a version whose clock switch was never touched keeps the clock (a missing switch read as off). */
    @Test
    fun anUpgradeWithoutTheOldClockSwitchKeepsTheClock() {
        val old = app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE)
        old.edit().putInt("dralalio.launcher.key.VERSION_NAME", 1500).commit()
        Host.startProviders(app)
        Host.waitFor { old.getInt("dralalio.launcher.key.VERSION_NAME", 0) != 1500 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(old.getString(styleKey, null))
    }

    /** An upgrade from a version with an old clock style (CLOCK_STYLE 1-5) keeps that clock for a paid user (its migrated style was found by nothing: the default came). */
    @Test
    fun anUpgradeWithAnOldClockStyleKeepsThatClock() {
        val old = app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE)
        old.edit().putInt("dralalio.launcher.key.CLOCK_STYLE", 2).commit()
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call
        val home = GlobalContext.get().get<HostState>().homeFragment
        Host.waitFor { home.buildAtAGlanceItem().group is app.launcher.AnalogClockStyle }
        assertTrue(home.buildAtAGlanceItem().group is app.launcher.AnalogClockStyle)
        assertFalse(old.contains("dralalio.launcher.key.CLOCK_STYLE"))
        assertEquals((dralalio.launcher.ataglance.ClockStyles.legacyClock2 as AtAGlanceStyle).getUuid(), old.getString(styleKey, null))
    }

    /** Settings > Features > Home widget > Clock style opens this picker. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theHomeWidgetSheetsClockStyleOpensThePicker() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Clock style")
        assertEquals(AtAGlanceStylesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The rows load their previews after the list's layout (a row changed inside it threw, leaving rows unloaded). */
    @Test
    fun theRowsLoadTheirPreviewsWithoutAnError() {
        val thrown = mutableListOf<Throwable>()
        val before = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val activity = open()
            loadedRow(activity, 0)
            assertEquals(listOf<Throwable>(), thrown)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = before
        }
    }

    private fun home() = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
        android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup().get()

    /** A paid user picks the first style that matches; the home screen's clock tile then drawn with it. */
    private fun homeTileWithPaidStyle(matches: (Any?) -> Boolean): AtAGlanceTile {
        val activity = open()
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call
        loadedRow(activity, BuiltInStyles.all().indexOfFirst(matches)).containerView.performClick()
        Host.waitFor { activity.isFinishing }

        val koin = GlobalContext.get()
        val item = koin.get<HostState>().homeFragment.buildAtAGlanceItem()
        val home = home()
        val tile = BaseViewHolder.createCard(item.group.type, android.widget.FrameLayout(home), koin.get<TileHost>(), true)
        item.onBind(tile)
        return tile as AtAGlanceTile
    }

    /** A paid user's analog clock on the home screen shows the home's time (the tile's time source looped endlessly). */
    @Test
    fun anAnalogClockStyleShowsOnTheHomeScreen() {
        val tile = homeTileWithPaidStyle { it is dralalio.launcher.ataglance.`AnalogClockStyle$Serialized` }
        assertEquals("AnalogClockView", tile.clockView.javaClass.simpleName)
    }

    /** A style picked while the home screen is up is drawn on it at once (its list kept the old style's tile), an analog clock in the wallpaper's text colour as the date under it (its face and hands stayed black). */
    @Test
    fun aStylePickedWhileHomeIsUpIsDrawnThereAtOnce() {
        val activity = open()
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call
        val list = home().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        loadedRow(activity, BuiltInStyles.all().indexOfFirst { it is dralalio.launcher.ataglance.`AnalogClockStyle$Serialized` }).containerView.performClick()
        Host.waitFor { activity.isFinishing }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tile = list.findViewHolderForAdapterPosition(0) as AtAGlanceTile
        val clock = tile.clockView as dralalio.launcher.ataglance.clock.AnalogClockView
        val date = tile.itemView.findViewById<android.widget.TextView>(R.id.date).currentTextColor
        assertEquals(listOf(date, date), listOf(clock.facePaint.color, clock.handPaint.color))
        // Pro lost (the test's own call): home's clock falls back to the default style
        GlobalContext.get().get<ProManagerImpl>().isPro = false
        fun clock() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.clock)
        Host.waitQuietly { clock() != null && clock() !is dralalio.launcher.ataglance.clock.AnalogClockView }
        assertTrue(clock().toString(), clock() != null && clock() !is dralalio.launcher.ataglance.clock.AnalogClockView)
    }

    /** Swapping the clock with the widget ("Move home widget") hides the clock on the home screen (it stayed drawn). */
    @Test
    fun swappingTheClockWithTheWidgetHidesTheHomeClock() {
        val activity = open()
        val list = home().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        prefs.edit().putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", true).commit()
        fun row() = list.findViewHolderForAdapterPosition(0)
        Host.waitFor { row() != null && row()!!.itemView.findViewById<View>(R.id.clock) == null }
        assertNull(row()!!.itemView.findViewById<View>(R.id.clock))
        // a style picked then brings the clock back (the swap stayed on)
        loadedRow(activity, 0).containerView.performClick()
        Host.waitFor { activity.isFinishing }
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", true))
    }

    /** A horizontal clock's fonts come from the font server, fetched while the picker stays free (its main thread waited): its preview draws with them (it showed the error row). */
    @Test
    fun aHorizontalClocksPreviewDrawsWithItsDownloadedFonts() {
        val horizontal = BuiltInStyles.all().first { it is dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized` }
            as dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized`
        serveFonts(listOf(horizontal.hoursFont, horizontal.minutesFont))
        val row = loadedRow(open(), BuiltInStyles.all().indexOf(horizontal)) as AtAGlanceTile
        val clock = row.clockView as dralalio.launcher.ataglance.clock.HorizontalClockView
        assertNotEquals(android.graphics.Typeface.DEFAULT, clock.hoursPaint.typeface)
        assertNotEquals(android.graphics.Typeface.DEFAULT, clock.minutesPaint.typeface)
        assertFalse(mainThreadWaitedForAFont)
    }

    /** The basic clock's preview in the picker shows the time, in 24 hours with the 24-hour setting on (it showed the date). */
    @Test
    fun theBasicClocksPreviewShowsTheTimeAsThe24HourSettingHasIt() {
        android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
        val clock = (loadedRow(open(), 0) as app.launcher.BasicClockTile).clockView.text.toString()
        assertTrue(clock, clock.matches(Regex("\\d\\d:\\d\\d")))
    }

    /** The basic clock's preview in the picker shows today's date under the time (the line stayed blank). */
    @Test
    fun theBasicClocksPreviewShowsTheDateUnderTheTime() {
        val date = (loadedRow(open(), 0) as app.launcher.BasicClockTile).dateText
        assertTrue(date.text.toString(), date.isShown && java.time.LocalDate.now().dayOfMonth.toString() in date.text)
    }

    /** After a language change the basic clock's preview writes its date in the new language (it kept the old one's, while home's date followed). */
    @Test
    fun theBasicClocksPreviewDateFollowsALanguageChange() {
        val before = java.util.Locale.getDefault()
        try {
            open()
            java.util.Locale.setDefault(java.util.Locale.GERMANY)
            app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_LOCALE_CHANGED))
            val month = java.time.LocalDate.now().month.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.GERMANY)
            var date = ""
            Host.waitFor { date = (loadedRow(Robolectric.buildActivity(AtAGlanceStylesActivity::class.java).setup().get(), 0) as app.launcher.BasicClockTile).dateText.text.toString(); month in date }
            assertTrue(date, month in date)
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    /** A horizontal clock (its fonts downloaded before) follows the system's 24-hour setting (it followed the locale's only). */
    @Test
    fun aHorizontalClockFollowsTheSystems24HourSetting() {
        android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
        val horizontal = BuiltInStyles.all().first { it is dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized` }
            as dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized`
        for (font in listOf(horizontal.hoursFont, horizontal.minutesFont)) {
            java.io.File(app.filesDir, "fonts/remote/${font.id.replace(':', '_')}.ttf").apply { parentFile!!.mkdirs() }
                .writeBytes(java.io.File("src/main/res/font/josefin_sans.ttf").readBytes())
        }
        val tile = homeTileWithPaidStyle { it === horizontal }
        assertTrue((tile.clockView as dralalio.launcher.ataglance.clock.HorizontalClockView).is24HourFormat)
    }

    /** A style picked right after a restart is kept in the current theme's row (it was not: the theme was not loaded yet, and applying it again brought the old clock back). */
    @Test
    fun aStylePickedRightAfterARestartIsKeptInTheCurrentTheme() {
        serveFonts(listOf((BuiltInStyles.all()[2] as dralalio.launcher.ataglance.BasicStyle.Serialized).font!!))
        Host.startProviders(app)
        fun themes() = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { GlobalContext.get().get<app.launcher.ThemeStore>().loadThemes().getOrThrow() }
        GlobalContext.get().get<app.launcher.ThemeApplier>()
        Host.waitFor { themes().isNotEmpty() }
        org.koin.core.context.stopKoin()
        val activity = open()
        loadedRow(activity, 2).containerView.performClick()
        val style = (BuiltInStyles.all()[2] as AtAGlanceStyle).getUuid()
        fun current() = themes().filter { it.id == GlobalContext.get().get<app.launcher.ThemeApplier>().currentTheme.value?.getOrNull()?.id }
        Host.waitFor { current().singleOrNull()?.live?.state?.value?.atAGlance?.uuid == style }
        assertEquals(style, current().single().live.state.value.atAGlance.uuid)
    }

    /** The picker's header is the Pro icon before its title, the label of the settings entry that opens it (only the icon showed). */
    @Test
    fun thePickersHeaderNamesTheClockStyle() {
        val header = open().findViewById<android.widget.TextView>(R.id.header_text_view).text.toString()
        assertTrue(header, header.endsWith(app.getString(R.string.clock_style_dialog_title)))
    }

    /** On a phone the previews, the home card drawn at half its size, stand two to a row (they stood one to a row, the screen's right half empty). */
    @Test
    fun onAPhoneThePreviewsStandTwoToARow() {
        val list = open().recyclerView
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(first.top, second.top)
        assertTrue(second.left >= list.width / 2)
    }

    /** A phone turned sideways has room for two previews at the card's own size: they are not drawn at half size (their texts were half as big). */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    fun onAPhoneInLandscapeThePreviewsShowAtTheirOwnSize() {
        val list = open().recyclerView
        assertEquals(1f, list.findViewHolderForAdapterPosition(0)!!.itemView.scaleX)
    }

    /** Offline, a horizontal clock's fonts can't be downloaded: its row says the server can't be reached, and a tap tells the user they are offline (an error report showed). */
    @Test
    fun offlineAStyleWhoseFontsCantBeDownloadedSaysSo() {
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        System.setProperty("launcher.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/")
        val activity = open()
        val position = BuiltInStyles.all().indexOfFirst { it is dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized` }
        activity.recyclerView.scrollToPosition(position)
        Host.waitFor { activity.recyclerView.findViewHolderForAdapterPosition(position) is app.launcher.ErrorHolder }
        val row = activity.recyclerView.findViewHolderForAdapterPosition(position) as app.launcher.ErrorHolder
        assertEquals(app.getString(R.string.error_no_server_connection), row.contentText.text.toString())
        row.itemView.performClick()
        Host.waitFor { ShadowDialog.getLatestDialog() != null }
        assertTrue(app.getString(R.string.error_no_network_v2) in ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /** Two free basic styles picked in turn give two different clocks on home: Large's time is bigger than Small's (every basic style was drawn alike). */
    @Test
    fun twoFreeBasicStylesGiveTwoDifferentClocksOnHome() {
        serveFonts(listOf(dralalio.launcher.ataglance.DefaultsHolder.Large.font!!))
        open()
        fun homeClockSize(style: AtAGlanceStyle): Float {
            assertFalse(style.isPremium())
            val activity = Robolectric.buildActivity(AtAGlanceStylesActivity::class.java).setup().get()
            loadedRow(activity, BuiltInStyles.all().indexOf(style)).containerView.performClick()
            Host.waitFor { activity.isFinishing }
            val koin = GlobalContext.get()
            val item = koin.get<HostState>().homeFragment.buildAtAGlanceItem()
            val tile = BaseViewHolder.createCard(item.group.type, android.widget.FrameLayout(home()), koin.get<TileHost>(), true)
            item.onBind(tile)
            return (tile as app.launcher.BasicClockTile).clockView.textSizePixels
        }
        val large = homeClockSize(dralalio.launcher.ataglance.DefaultsHolder.Large)
        val small = homeClockSize(dralalio.launcher.ataglance.DefaultsHolder.Small)
        assertTrue("$large > $small", large > small)
    }
}

package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.os.BatteryManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import app.launcher.BaseViewHolder
import app.launcher.HostState
import app.launcher.InfoCardsPresenter
import app.launcher.PremiumRepository
import app.launcher.PremiumSource
import app.launcher.PremiumStatus
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import app.launcher.TileHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The at-a-glance card of the home screen: battery (a pro card), clock tap opens the alarms. */
@RunWith(RobolectricTestRunner::class)
class AtAGlanceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): InfoCardsPresenter {
        Host.startProviders(app)
        return GlobalContext.get().get<HostState>().homeFragment.presenter
    }

    /** The home screen, whose list holds the at-a-glance tile. */
    private fun homeActivity() = org.robolectric.Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
        android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup().get()

    /** The home list's top row (the clock tile), drawn. */
    private fun topRow(activity: android.app.Activity): app.launcher.BaseHolder {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        return list.findViewHolderForAdapterPosition(0) as app.launcher.BaseHolder
    }

    @Test
    fun theBatteryLineShowsTheBroadcastLevelOnlyWithPro() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val presenter = start()
        val koin = GlobalContext.get()
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit()
        // locked: no pro, no battery card
        assertNull(presenter.state.battery)

        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertEquals("42%", presenter.state.battery.text)
        assertTrue(presenter.state.battery.charging)

        // the home screen's at-a-glance item, bound into its tile, shows it
        val item = koin.get<HostState>().homeFragment.buildAtAGlanceItem()
        val tile = BaseViewHolder.createCard(item.group.type, FrameLayout(homeActivity()), koin.get<TileHost>(), true)
        item.onBind(tile)
        assertTrue(tile.itemView.findViewById<TextView>(R.id.battery_text).text.toString().endsWith("42%"))
        // a battery that counts to 200 shows its level as a share of that (level 50 showed as 50%)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 200)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("25%", presenter.state.battery.text)
        assertFalse(presenter.state.battery.charging) // unplugged: no charging mark
        // full on the charger: still plugged in, the charging mark stays
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(presenter.state.battery.charging)
        // a lapsed subscription (the test's own call) takes the card away again
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(false))
        assertNull(presenter.state.battery)
    }

    /** The home screen's own clock tile: a tap on its clock opens the alarms. */
    @Test
    fun tappingTheHomeTilesClockOpensTheAlarms() {
        Host.startProviders(app)
        val tile = topRow(homeActivity())
        shadowOf(app).clearNextStartedActivities()
        tile.itemView.findViewById<View>(R.id.clock).performClick()
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(app).nextStartedActivity?.action)
    }

    /** Samsung's clock answers the alarms intent by its launcher activity, which the tap starts instead. */
    @Test
    fun tappingTheClockOpensSamsungsClockByItsLauncherActivity() {
        val presenter = start()
        val samsung = android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply {
            packageName = "com.sec.android.app.clockpackage"; name = "com.sec.android.app.clockpackage.AlarmActivity" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.intent.action.SHOW_ALARMS"), samsung)
        presenter.openAlarms(View(app))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertEquals("com.sec.android.app.clockpackage.ClockPackage", started.component!!.className)
    }

    @Test
    fun theClockTileIsTheHomeListsTopRow() {
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
            .putExtra(BatteryManager.EXTRA_SCALE, 100))
        Host.startProviders(app)
        val koin = GlobalContext.get()
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit()
        val activity = homeActivity()
        fun tile() = topRow(activity)
        // the tile of the style in use, bound: it shows the date
        val date = tile().itemView.findViewById<TextView>(R.id.date)
        assertEquals(View.VISIBLE, date.visibility)
        assertTrue(date.text.isNotEmpty())
        assertTrue(tile().itemView.isShown)
        assertFalse(tile().itemView.findViewById<TextView>(R.id.battery_text).text.endsWith("42%"))

        // the drawn tile follows the cards' state: with pro, the battery line comes
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertTrue(tile().itemView.findViewById<TextView>(R.id.battery_text).text.endsWith("42%"))
        // a new level broadcast while home is open shows at once (not at the next minute's tick)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
            .putExtra(BatteryManager.EXTRA_SCALE, 100))
        val shown = tile().itemView.findViewById<TextView>(R.id.battery_text).text.toString()
        assertTrue(shown, shown.endsWith("57%"))
        // Features > Home widget > Show battery switched off: the battery line goes
        koin.get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        val root = org.robolectric.Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Show battery")
        assertFalse(tile().itemView.findViewById<TextView>(R.id.battery_text).let { it.isShown && it.text.endsWith("57%") })
    }

    /** With the date switched off and no pro card, the tile's info block is gone (it kept four empty lines). */
    @Test
    fun withTheDateOffAndNoCardTheInfoBlockIsGone() {
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", false).commit()
        assertEquals(View.GONE, topRow(homeActivity()).itemView.findViewById<View>(R.id.info_container).visibility)
    }

    /** A time zone change moves the home clock on (the time broadcasts reached no clock text). */
    @Test
    fun theHomeClockFollowsATimeZoneChange() {
        val before = java.util.TimeZone.getDefault()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
            Host.startProviders(app)
            val activity = homeActivity()
            val shown = (topRow(activity) as app.launcher.BasicClockTile).clockView.text.toString()
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"))
            app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            val now = java.time.LocalTime.now(java.time.ZoneId.of("Asia/Kolkata"))
            val moved = (topRow(activity) as app.launcher.BasicClockTile).clockView.text.toString()
            assertTrue("$shown -> $moved", moved != shown && moved.endsWith(":%02d".format(now.minute)))
        } finally {
            java.util.TimeZone.setDefault(before)
        }
    }

    /** Turning the system's 24-hour setting on redraws the home clock in it (it kept the 12-hour form until a restart). */
    @Test
    fun theHomeClockFollowsThe24HourSettingTurnedOn() {
        val before = java.util.TimeZone.getDefault()
        try {
            // a zone where it is 3 pm now, which the 12-hour form writes 3:mm
            val offset = (15 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour + 36) % 24 - 12
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT%+d".format(offset)))
            Host.startProviders(app)
            val activity = homeActivity()
            val twelve = (topRow(activity) as app.launcher.BasicClockTile).clockView.text.toString()
            assertTrue(twelve, twelve.matches(Regex("[34]:\\d\\d"))) // the 12-hour form until then
            android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
            val shown = (topRow(activity) as app.launcher.BasicClockTile).clockView.text.toString()
            assertTrue(shown, shown.matches(Regex("1[56]:\\d\\d")))
        } finally {
            java.util.TimeZone.setDefault(before)
        }
    }

    /** In Finnish the home clock writes the time as Finnish does, hours and minutes apart by a dot (it kept the colon, while the style picker's preview had the dot). */
    @Test
    fun inFinnishTheHomeClockWritesTheTimeWithADot() {
        val before = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale("fi", "FI"))
            android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
            Host.startProviders(app)
            val shown = (topRow(homeActivity()) as app.launcher.BasicClockTile).clockView.text.toString()
            assertTrue(shown, shown.matches(Regex("\\d{1,2}\\.\\d\\d")))
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    /** A language change redraws the home date in the new language (it waited for the next minute's tick). */
    @Test
    fun theHomeDateFollowsALanguageChange() {
        val before = java.util.Locale.getDefault()
        try {
            Host.startProviders(app)
            val activity = homeActivity()
            java.util.Locale.setDefault(java.util.Locale.GERMANY)
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            val day = java.time.LocalDate.now().dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.GERMANY)
            assertTrue(topRow(activity).itemView.findViewById<TextView>(R.id.date).text.startsWith(day))
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    /** The home date writes the day and month short, as the clock's texts and the style picker's preview do (it wrote them in full: Thursday, December 17). */
    @Test
    fun theHomeDateWritesTheDayAndMonthShortAsTheClocksTextsDo() {
        Host.startProviders(app)
        val date = topRow(homeActivity()).itemView.findViewById<TextView>(R.id.date).text.toString()
        val day = java.time.LocalDate.now().dayOfWeek
        assertTrue(date, day.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault()) in date && day.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) !in date)
    }

    /** The home clock stands on the wallpaper in its text colour, light on the grey one (it stayed black: its colour step never ran). */
    @Test
    fun theClockTakesTheWallpapersTextColour() {
        Host.startProviders(app)
        assertEquals(android.graphics.Color.WHITE, (topRow(homeActivity()) as app.launcher.BasicClockTile).clockView.paint.color)
    }

    /** The date under the clock stands on the wallpaper in its text colour too (it kept the light theme's dark grey under the white clock). */
    @Test
    fun theDateTakesTheWallpapersTextColour() {
        Host.startProviders(app)
        assertEquals(android.graphics.Color.WHITE, topRow(homeActivity()).itemView.findViewById<TextView>(R.id.date).currentTextColor)
    }

    /** The home screen's top row once a paid user's built-in style that [matches] is applied (their remote font, Montserrat, on disk). */
    private fun homeTileWithPaidStyle(matches: (Any?) -> Boolean): app.launcher.BaseHolder {
        Host.startProviders(app)
        val koin = GlobalContext.get()
        val style = dralalio.launcher.ataglance.BuiltInStyles.all().first(matches) as app.launcher.AtAGlanceTextStyle
        java.io.File(app.filesDir, "fonts/remote/montserrat.ttf").apply { parentFile!!.mkdirs() }
            .writeBytes(java.io.File("src/main/res/font/josefin_sans.ttf").readBytes())
        koin.get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        assertTrue(kotlinx.coroutines.runBlocking { koin.get<app.launcher.AtAGlanceStyleController>().persistStyle(style) })
        return topRow(homeActivity())
    }

    /** A vertical (compact) clock style picked by a paid user is drawn on the home screen (no tile took it: the home list crashed). */
    @Test
    fun aVerticalClockStyleShowsOnTheHomeScreen() {
        val tile = homeTileWithPaidStyle { it is dralalio.launcher.ataglance.`VerticalClockStyle$Serialized` } as app.launcher.AtAGlanceTile
        assertEquals("VerticalClockView", tile.clockView.javaClass.simpleName)
    }

    /** A minimalist style's inner line (the time, the battery) is drawn at the style's size (it kept the clock's 40sp default). */
    @Test
    fun aMinimalistStylesInnerLineHasTheStylesSize() {
        val tile = homeTileWithPaidStyle { it is dralalio.launcher.ataglance.`MinimalistTextStyle$Serialized` } as app.launcher.MinimalistGlanceTile
        assertEquals(16 * app.resources.displayMetrics.density, tile.clockView.innerPaint.textSize)
    }

    /** Tapping the date on a minimalist clock, with the calendar opened directly, opens the calendar (not the alarms). */
    @Test
    fun tappingTheDateOfAMinimalistClockOpensTheCalendar() {
        val tile = homeTileWithPaidStyle { it is dralalio.launcher.ataglance.`MinimalistTextStyle$Serialized` }
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", true).commit()
        tile.itemView.findViewById<View>(R.id.info_container).performClick()
        assertEquals(android.provider.CalendarContract.AUTHORITY, shadowOf(app).nextStartedActivity?.data?.authority)
    }

    /** Tapping the time on a minimalist clock opens the alarms as the other clocks do (the time's touch area was never set: the tap went to the tile). */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    fun tappingTheTimeOfAMinimalistClockOpensTheAlarms() {
        val clock = (homeTileWithPaidStyle { it is dralalio.launcher.ataglance.`MinimalistTextStyle$Serialized` } as app.launcher.MinimalistGlanceTile).clockView
        clock.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(clock.width, clock.height, android.graphics.Bitmap.Config.ARGB_8888)))
        val x = (clock.width - clock.innerTextWidth + clock.innerPaint.measureText(clock.innerTextSegments.first().text)) / 2
        clock.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, clock.height / 2f, 0))
        clock.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, clock.height / 2f, 0))
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(app).nextStartedActivity?.action)
    }

    /** The device's next alarm is kept from the start (0 was stored), and the debug row Next alarm shows that time. */
    @Test
    fun theDevicesNextAlarmIsKeptFromTheStartAndItsDumpShowsIt() {
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        app.getSystemService(android.app.AlarmManager::class.java).setAlarmClock(android.app.AlarmManager.AlarmClockInfo(1_900_000_000_000L, null),
            android.app.PendingIntent.getBroadcast(app, 0, Intent("alarm"), android.app.PendingIntent.FLAG_IMMUTABLE))
        Host.startProviders(app)
        val koin = GlobalContext.get()
        Host.waitFor { koin.get<SharedPreferences>().getLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", 0L) == 1_900_000_000_000L }
        koin.get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        val helper = ServiceProvider(20, homeActivity()).invoke() as SecretCommandHelper
        fun debugFlag() = kotlinx.coroutines.runBlocking { helper.runCommand("debug_flag", java.util.Objects.hash("debug_flag", helper.getSkipConfirmationKey())) }
        debugFlag()
        try {
            val root = org.robolectric.Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
            ScreenTaps.click(root, "Service")
            ScreenTaps.click(root, "Next alarm")
            Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(listOf("Next alarm", "2030-03-17T17:46:40Z", "Copy"), ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView))
        } finally {
            debugFlag() // debug mode off again
        }
    }
}

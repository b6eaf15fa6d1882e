package dralalio.launcher

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.ContentObserver
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.FrameLayout
import app.launcher.BaseViewHolder
import app.launcher.HostState
import app.launcher.InfoCardsPresenter
import app.launcher.InfoWidgetHolder
import app.launcher.LaunchModeValues
import app.launcher.PremiumRepository
import app.launcher.PremiumSource
import app.launcher.PremiumStatus
import app.launcher.Requirement
import app.launcher.TermsMigrationManager
import app.launcher.TileHost
import dralalio.launcher.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

/** The next calendar event at a glance (a pro card, read from the calendar provider); a tap opens the calendar. */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    /** A calendar provider that only answers queries (each below gives its own rows). */
    abstract class CalendarProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The device's calendar: one event, an hour after the asked time. */
    class Calendar : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong() + 3_600_000L
            return MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, begin, begin + 1_800_000L, "Dentist", 0)) }
        }
    }

    /** The device's calendar with the Dentist under way (begun 10 min before the asked time, 20 min to go), kept by the query's time condition as the provider keeps it. */
    class CalendarUnderWay : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val now = uri.pathSegments[uri.pathSegments.size - 2].toLong()
            val begin = now - 600_000L
            val end = now + 1_200_000L
            val time = if (selection!!.startsWith(CalendarContract.Instances.BEGIN)) begin else end
            return MatrixCursor(projection).apply { if (time >= args!![0].toLong()) addRow(arrayOf<Any>(7L, begin, end, "Dentist", 0)) }
        }
    }

    /** The device's calendar: the Standup ending at the asked time (a minute's tick), the Review beginning then; the query run as the provider runs it (SQL). */
    class CalendarBackToBack : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val now = uri.pathSegments[uri.pathSegments.size - 2].toLong()
            val db = android.database.sqlite.SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE instances (event_id INTEGER, begin INTEGER, end INTEGER, title TEXT, calendar_id INTEGER, allDay INTEGER)")
            db.execSQL("INSERT INTO instances VALUES (7, ?, ?, 'Standup', 1, 0), (8, ?, ?, 'Review', 1, 0)", arrayOf<Any>(now - 1_800_000L, now, now, now + 1_800_000L))
            return db.query("instances", projection, selection, args, null, null, sort)
        }
    }

    /** The device's calendar: the Dentist tomorrow at 10:00 (in the day ahead from 10:00 today on). */
    class CalendarTomorrow : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val begin = java.time.LocalDate.now().plusDays(1).atTime(10, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            return MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, begin, begin + 1_800_000L, "Dentist", 0)) }
        }
    }

    /** The device's calendar: the Flight 20 hours after the asked time, given only when the asked window reaches it (as the provider gives instances). */
    class CalendarLater : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong() + 72_000_000L
            return MatrixCursor(projection).apply { if (begin < uri.lastPathSegment!!.toLong()) addRow(arrayOf<Any>(7L, begin, begin + 1_800_000L, "Flight", 0)) }
        }
    }

    /** The device's calendar: the Trip two days after the asked time, given only when the asked window reaches it. */
    class CalendarFar : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong() + 172_800_000L
            return MatrixCursor(projection).apply { if (begin < uri.lastPathSegment!!.toLong()) addRow(arrayOf<Any>(7L, begin, begin + 1_800_000L, "Trip", 0)) }
        }
    }

    /** The device's calendar: a Conference under way since a day before the asked time, two days to go. */
    class CalendarConference : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val now = uri.pathSegments[uri.pathSegments.size - 2].toLong()
            return MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, now - 86_400_000L, now + 172_800_000L, "Conference", 0)) }
        }
    }

    /** The device's calendar: the Holiday all day today and the Fair all day tomorrow (an all-day event's times are its days' UTC midnights, as the provider keeps them). */
    class CalendarAllDay : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val today = java.time.Instant.ofEpochMilli(uri.pathSegments[uri.pathSegments.size - 2].toLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
            val utc = { days: Long -> today.plusDays(days).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() }
            val db = android.database.sqlite.SQLiteDatabase.create(null)
            db.execSQL("CREATE TABLE instances (event_id INTEGER, begin INTEGER, end INTEGER, title TEXT, calendar_id INTEGER, allDay INTEGER)")
            db.execSQL("INSERT INTO instances VALUES (7, ?, ?, 'Holiday', 1, 1), (8, ?, ?, 'Fair', 1, 1)", arrayOf<Any>(utc(0), utc(1), utc(1), utc(2)))
            return db.query("instances", projection, selection, args, null, null, sort)
        }
    }

    /** The device's calendars: Work (1) with the Dentist an hour after the asked time, Home (2) with the Gym two hours after. */
    class Calendars : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (uri.pathSegments[0] == "calendars") return MatrixCursor(projection).apply {
                addRow(arrayOf<Any>(1L, "Work", "me@example.com", 0xFF3366CC.toInt())); addRow(arrayOf<Any>(2L, "Home", "me@example.com", 0))
            }
            val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong()
            val shown = args!!.drop(1).takeIf { it.isNotEmpty() } ?: listOf("1", "2")
            return MatrixCursor(projection).apply {
                if ("1" in shown) addRow(arrayOf<Any>(7L, begin + 3_600_000L, begin + 5_400_000L, "Dentist", 0))
                if ("2" in shown) addRow(arrayOf<Any>(8L, begin + 7_200_000L, begin + 9_000_000L, "Gym", 0))
            }
        }
    }

    /** The home screen, whose list holds the at-a-glance tile. */
    private fun homeActivity() = org.robolectric.Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
        android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup().get()

    private val app = RuntimeEnvironment.getApplication()

    /** The app started with the device's calendar readable and the events card (and opening the calendar directly) on. */
    private fun start(granted: Boolean = true, calendar: Class<out ContentProvider> = Calendar::class.java): InfoCardsPresenter {
        Robolectric.setupContentProvider(calendar, CalendarContract.AUTHORITY)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true)
            .putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", true).commit()
        return GlobalContext.get().get<HostState>().homeFragment.presenter
    }

    /** The home screen's at-a-glance item, bound into its tile. */
    private fun boundTile(): InfoWidgetHolder {
        val koin = GlobalContext.get()
        val item = koin.get<HostState>().homeFragment.buildAtAGlanceItem()
        val tile = BaseViewHolder.createCard(item.group.type, FrameLayout(homeActivity()), koin.get<TileHost>(), true)
        item.onBind(tile)
        return tile as InfoWidgetHolder
    }

    @Test
    fun theNextEventShowsWithProAndATapOpensTheCalendar() {
        val presenter = start()
        // locked: no pro, no event
        assertNull(presenter.state.event)

        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertEquals("Dentist", presenter.state.event.title.text)

        // a tap on the at-a-glance card's info opens the calendar app at now
        val tile = boundTile()
        tile.itemView.findViewById<android.view.View>(R.id.info_container).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CalendarContract.AUTHORITY, opened.data!!.authority)
        assertEquals("time", opened.data!!.pathSegments[0])
        assertTrue(Math.abs(opened.data!!.lastPathSegment!!.toLong() - System.currentTimeMillis()) < 60_000)
    }

    /** An event under way stays on the card until it ends, as the tiles that show it expect (it left the card once it began). */
    @Test
    fun anEventUnderWayStaysOnTheCard() {
        val presenter = start(calendar = CalendarUnderWay::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertEquals("Dentist", presenter.state.event?.title?.text)
    }

    /** At the minute a meeting ends, the card shows the one beginning then (the ended one stayed on it a minute more). */
    @Test
    fun anEventEndingNowGivesWayToTheOneBeginningNow() {
        val presenter = start(calendar = CalendarBackToBack::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertEquals("Review", presenter.state.event?.title?.text)
    }

    /** An event 20 hours ahead shows: the card asks for the day ahead. */
    @Test
    fun anEventTwentyHoursAheadShows() {
        val presenter = start(calendar = CalendarLater::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertEquals("Flight", presenter.state.event?.title?.text)
    }

    /** An event two days ahead stays off the card: it shows the day ahead only (it asked for the week: next week's events showed). */
    @Test
    fun anEventTwoDaysAheadStaysOffTheCard() {
        val presenter = start(calendar = CalendarFar::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertNull(presenter.state.event)
    }

    /** Tomorrow's event names its day on home (its times alone, "10:00 – 10:30" at 16:00 today, read as today's, gone by). */
    @Test
    fun anEventOfTomorrowNamesItsDay() {
        start(calendar = CalendarTomorrow::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val day = java.time.LocalDate.now().plusDays(1).dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())
        val shown = boundTile().eventSecondaryText.text.toString()
        assertTrue(shown, shown.startsWith("$day "))
    }

    /** An event of days names its end's day on home ("Thu 9:00 AM – 9:00 AM" read as yesterday's, gone by, for one under way until Sunday). */
    @Test
    fun anEventOfDaysNamesItsEndsDay() {
        val presenter = start(calendar = CalendarConference::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val end = java.time.Instant.ofEpochMilli(presenter.state.event.range.end).atZone(java.time.ZoneId.systemDefault())
        val shown = boundTile().eventSecondaryText.text.toString()
        assertTrue(shown, shown.contains("– " + end.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault()) + " "))
    }

    /** At 20:00 in New York, tomorrow's all-day Fair shows from tomorrow's midnight (it showed as under way since 19:00 today, its day's UTC midnight: "Fri 7:00 PM – Sat 7:00 PM"). */
    @Test
    fun anAllDayEventOfTomorrowRunsFromItsMidnight() {
        val before = java.util.TimeZone.getDefault()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
            val presenter = start(calendar = CalendarAllDay::class.java)
            (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
            (GlobalContext.get().get<app.launcher.TimeSource>() as app.launcher.TickingTimeSource).tick(java.time.LocalDate.now().atTime(20, 0))
            assertEquals("Fair", presenter.state.event?.title?.text)
            assertEquals(java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), presenter.state.event.range.start)
            assertEquals(java.time.LocalDate.now().plusDays(2).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), presenter.state.event.range.end)
        } finally {
            java.util.TimeZone.setDefault(before)
        }
    }

    /** The event's time line follows the system's 24-hour setting (it followed the locale's format only). */
    @Test
    fun theEventsTimesFollowTheSystems24HourSetting() {
        android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
        val presenter = start()
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val range = presenter.state.event.range
        val hours = java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneId.systemDefault())
        val shown = "${hours.format(java.time.Instant.ofEpochMilli(range.start))} – ${hours.format(java.time.Instant.ofEpochMilli(range.end))}"
        boundTile().eventSecondaryText.text.toString().let { assertTrue(it, it.endsWith(shown)) }
    }

    /** The 24-hour setting turned on while home shows: the event's times on home follow it (they kept the 12-hour form until the event changed). */
    @Test
    fun theEventsTimesOnHomeFollowThe24HourSettingTurnedOn() {
        android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "12")
        val presenter = start()
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val list = homeActivity().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (list.findViewHolderForAdapterPosition(0) as InfoWidgetHolder).eventSecondaryText.text.toString().let { assertTrue(it, it.contains("M – ")) } // 12-hour, AM/PM
        android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val start = java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneId.systemDefault()).format(java.time.Instant.ofEpochMilli(presenter.state.event.range.start))
        val shown = (list.findViewHolderForAdapterPosition(0) as InfoWidgetHolder).eventSecondaryText.text.toString()
        assertTrue(shown, shown.contains("$start –"))
    }

    /** A time zone change while home shows: the event's times on home move to the new zone with the clock (they kept the old zone's). */
    @Test
    fun theEventsTimesOnHomeFollowATimeZoneChange() {
        val before = java.util.TimeZone.getDefault()
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
            android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, "24")
            val presenter = start()
            (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
            val list = homeActivity().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_TIME_TICK)) // the event read at this minute, as after the zone change
            shadowOf(android.os.Looper.getMainLooper()).idle()
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"))
            app.sendBroadcast(android.content.Intent(android.content.Intent.ACTION_TIMEZONE_CHANGED))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val start = java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneId.of("Asia/Kolkata")).format(java.time.Instant.ofEpochMilli(presenter.state.event.range.start))
            val shown = (list.findViewHolderForAdapterPosition(0) as InfoWidgetHolder).eventSecondaryText.text.toString()
            assertTrue(shown, shown.contains("$start –"))
        } finally {
            java.util.TimeZone.setDefault(before)
        }
    }

    /** Calendar access granted while home is up (from the app's settings): the event shows once home is shown again, told to home on the main thread (elsewhere its redraw crashed the launcher). */
    @Test
    fun theEventShowsWhenCalendarAccessIsGrantedWhileHomeIsUp() {
        val presenter = start(granted = false)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup()
        assertNull(presenter.state.event)
        val toldOn = java.util.Collections.synchronizedList(mutableListOf<Thread>())
        presenter.stateListeners.listeners.add(object : app.launcher.StateListener {
            override fun onEvent(stateEvent: app.launcher.StateEvent) {}
            override fun onStateChanged() { toldOn.add(Thread.currentThread()) }
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        home.pause().resume()
        Host.waitFor { presenter.state.event != null } // the events load in the background
        assertEquals("Dentist", presenter.state.event.title.text)
        assertEquals(listOf(android.os.Looper.getMainLooper().thread), toldOn.toList())
    }

    /** The device's calendar: the Dentist an hour after the asked time once [added]. */
    class CalendarAddedTo : CalendarProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong() + 3_600_000L
            return MatrixCursor(projection).apply { if (added) addRow(arrayOf<Any>(7L, begin, begin + 1_800_000L, "Dentist", 0)) }
        }
        companion object { @Volatile var added = false }
    }

    /** An event added in the calendar app while home is up shows on the card (the provider tells its watchers of the change). */
    @Test
    fun anEventAddedWhileHomeIsUpShows() {
        CalendarAddedTo.added = false
        val presenter = start(calendar = CalendarAddedTo::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        homeActivity()
        repeat(10) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle() } // the first (empty) load is done
        assertNull(presenter.state.event)
        CalendarAddedTo.added = true
        app.contentResolver.notifyChange(CalendarContract.Events.CONTENT_URI, null)
        Host.waitFor { presenter.state.event != null }
        assertEquals("Dentist", presenter.state.event.title.text)
    }

    /** The device's content service: an observer on a provider the app may not read is refused (SecurityException, for apps targeting Android 8 or later). */
    @Implements(ContentResolver::class)
    class DeviceContentResolver : ShadowContentResolver() {
        @Implementation
        override fun registerContentObserver(uri: Uri, notifyForDescendents: Boolean, observer: ContentObserver) {
            if (uri.authority == CalendarContract.AUTHORITY && RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.READ_CALENDAR) != 0)
                throw SecurityException("Permission Denial: opening provider ${uri.authority} requires ${Manifest.permission.READ_CALENDAR}")
            super.registerContentObserver(uri, notifyForDescendents, observer)
        }
    }

    /** Calendar events on, with Pro, before calendar access is given: the card waits on it (home crashed as the card began to watch the calendar), and shows the event once it is given. */
    @Test
    @Config(shadows = [DeviceContentResolver::class])
    fun theEventsCardWaitsForCalendarAccessWithoutCrashingHome() {
        val presenter = start(granted = false)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup()
        assertTrue(presenter.calendarCard.requirements.isPending(Requirement.GRANT_CALENDAR_PERMISSION))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        home.pause().resume()
        Host.waitFor { presenter.state.event != null }
        assertEquals("Dentist", presenter.state.event.title.text)
    }

    /** Settings > Features > Home widget > Calendar: the calendar sheet, whose events switch turns the events card on. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theHomeWidgetSheetsCalendarOpensTheCalendarSheetWhoseEventsSwitchIsStored() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        val prefs = GlobalContext.get().get<SharedPreferences>()
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar")

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val shown = ScreenTaps.texts(sheet)
        assertTrue(shown.toString(), shown.containsAll(listOf("Calendar", "Show date", "Calendar events", "Calendars")) && "Home widget" !in shown)
        assertFalse(prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false))
        ScreenTaps.click(sheet, "Calendar events")
        assertTrue(prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false))
    }

    /** Calendar events switched on in the calendar sheet without calendar access: the system asks for it (the card waited on it, and nothing asked). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCalendarSheetsEventsSwitchAsksForCalendarAccess() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar events")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), shadowOf(settings).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** Upcoming events switched on in the flattened features screen without calendar access: the system asks for it, as from the calendar sheet. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theFlattenedUpcomingEventsSwitchAsksForCalendarAccess() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<app.launcher.SettingsStore>().put("use_flattened_feature_settings", true)
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        ScreenTaps.click(root, "Upcoming events")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), shadowOf(settings).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** The calendar sheet's events switch turned on shows the sheet again, its switch on (the sheet closed and was not shown again). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCalendarSheetsEventsSwitchShowsTheSheetAgainWithTheSwitchOn() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar")
        val sheet = ShadowDialog.getLatestDialog()
        ScreenTaps.click(sheet.window!!.decorView, "Calendar events")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== sheet && again.isShowing)
        fun switches(view: View): List<Boolean> = (view as? android.widget.CompoundButton)?.let { listOf(it.isChecked) }
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { switches(group.getChildAt(it)) } } ?: emptyList()
        // Show date and Calendar events
        assertEquals(listOf(true, true), switches(again.window!!.decorView))
    }

    /** The calendar sheet's Calendars: the device's calendars, ticked; Work unticked and OK, the events card shows Home's events only (it showed the agenda preview). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCalendarsFilterListsTheCalendarsAndTheEventsCardShowsTheTickedOnesOnly() {
        val presenter = start(calendar = Calendars::class.java)
        val sheet = calendarsFilter().window!!.decorView
        assertEquals("Dentist", presenter.state.event.title.text)
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).containsAll(listOf("Calendars", "me@example.com", "Work", "Home", "Okay")))
        ScreenTaps.click(sheet, "Work")
        ScreenTaps.click(sheet, "Okay")
        assertEquals("Gym", presenter.state.event.title.text)
    }

    /** The calendars filter's Cancel, with Work unticked: the sheet closes and the events card still shows every calendar's events. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCalendarsFiltersCancelClosesItAndKeepsTheCalendars() {
        val presenter = start(calendar = Calendars::class.java)
        val sheet = calendarsFilter()
        ScreenTaps.click(sheet.window!!.decorView, "Work")
        ScreenTaps.click(sheet.window!!.decorView, "Cancel")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(sheet.isShowing)
        assertEquals("Dentist", presenter.state.event.title.text)
    }

    /** Work unticked in the calendars filter stays out of the events card after a restart (the filter was forgotten at the next start). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCalendarsUntickedInTheFilterStayOutAfterARestart() {
        start(calendar = Calendars::class.java)
        val sheet = calendarsFilter().window!!.decorView
        ScreenTaps.click(sheet, "Work")
        ScreenTaps.click(sheet, "Okay")
        org.koin.core.context.stopKoin()
        val presenter = start(calendar = Calendars::class.java)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        assertEquals("Gym", presenter.state.event.title.text)
    }

    /** The calendar sheet's switches turned off take the event and the date off home (the switches were only ever turned on). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCalendarSheetsSwitchesTurnedOffTakeTheEventAndTheDateOffHome() {
        val presenter = start()
        calendarSheet()
        assertEquals("Dentist", presenter.state.event.title.text)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar events")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Show date")
        assertNull(presenter.state.event)
        assertFalse(presenter.showDate)
    }

    /** A Pro user's calendar sheet: Features > Home widget > Calendar. */
    private fun calendarSheet() {
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar")
    }

    /** A Pro user's calendars filter: Features > Home widget > Calendar > Calendars. */
    private fun calendarsFilter(): android.app.Dialog {
        calendarSheet()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendars")
        return ShadowDialog.getLatestDialog()
    }

    /** Not opening the calendar directly, a tap on the date shows the coming events (the agenda), and a tap on one opens the calendar at its time (the tap only read the events again). */
    @Test
    fun tappingTheDateShowsTheAgendaAndTappingAnEventOpensIt() {
        start()
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false).commit()
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val list = homeActivity().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (list.findViewHolderForAdapterPosition(0) as InfoWidgetHolder).infoContainer.performClick()
        Host.waitFor { shadowOf(app).latestPopupWindow?.isShowing == true }
        val agenda = shadowOf(app).latestPopupWindow
        val event = (agenda.contentView as android.view.ViewGroup).getChildAt(0) as android.widget.TextView
        assertTrue(event.text.toString(), event.text.startsWith("Dentist\n"))
        shadowOf(app).clearNextStartedActivities()
        event.performClick()
        val opened = shadowOf(app).nextStartedActivity.data!!
        assertEquals(listOf(CalendarContract.AUTHORITY, "time"), listOf(opened.authority, opened.pathSegments[0]))
        assertTrue(Math.abs(opened.lastPathSegment!!.toLong() - System.currentTimeMillis() - 3_600_000L) < 60_000)
        assertFalse(agenda.isShowing)
    }
}

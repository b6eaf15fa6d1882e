package dralalio.launcher

import android.content.SharedPreferences
import android.os.Looper
import app.launcher.BaseViewHolder
import app.launcher.HostState
import app.launcher.TileHost
import app.launcher.PremiumRepository
import app.launcher.PremiumSource
import app.launcher.PremiumStatus
import app.launcher.Requirement
import app.launcher.CoordinatePair
import app.launcher.LaunchModeValues
import app.launcher.SettingsStore
import app.launcher.TermsMigrationManager
import app.launcher.WeatherSettings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import dralalio.launcher.settings.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The weather card is a pro card; without a known place it asks the user to enter a location. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    @Test
    fun theWeatherCardComesWithProAndWaitsForALocation() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val koin = GlobalContext.get()
        val presenter = koin.get<HostState>().homeFragment.presenter
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        // locked: no pro, no weather card
        assertNull(presenter.weatherCard)

        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val card = presenter.weatherCard
        assertNotNull(card)
        // no location permission, so no place: the card waits on the enter-location requirement
        tickUntil { card.requirements.isPending(Requirement.ENTER_LOCATION) }
        assertTrue(card.requirements.isPending(Requirement.ENTER_LOCATION))
        // Pro ended: the card goes
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(false))
        assertNull(presenter.weatherCard)
    }

    /** Location permission granted, and the network's last known place (Tokyo: its longitude, past 90, is no latitude, so a look-up with the two swapped fails). */
    private fun knowLastPlace(app: android.app.Application) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = android.location.Location(android.location.LocationManager.NETWORK_PROVIDER).apply { latitude = 35.7; longitude = 139.7 }
        shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, location)
    }

    /** Started with the last place known (found as Tokyo), the weather on in Celsius, and Pro set by the test. */
    private fun startWithWeatherOn(app: android.app.Application): org.koin.core.Koin {
        knowLastPlace(app)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        shadowOf(koin.get<app.launcher.WeatherCardDependencies>().geocoder)
            .setFromLocation(listOf(android.location.Address(java.util.Locale.US).apply { locality = "Tokyo" }))
        // Celsius chosen (the test locale's own unit is Fahrenheit)
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 0)
            .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        return koin
    }

    @Test
    fun aKnownPlaceNeedsNoLocationEntry() {
        val app = RuntimeEnvironment.getApplication()
        knowLastPlace(app)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        val presenter = koin.get<HostState>().homeFragment.presenter
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val card = presenter.weatherCard
        tickUntil { card.job?.job?.isCompleted == true }
        assertTrue(card.job!!.job.isCompleted)
        assertFalse(card.requirements.isPending(Requirement.ENTER_LOCATION))
    }

    /** Lets the main looper run (20 ms steps) until [condition] holds, at most 5 s. */
    private fun tickUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val port = ServerSocket(0).use { it.localPort }
    private var server: HttpServer? = null

    @After
    fun stop() {
        Host.stopApi(server)
    }

    /** The weather server (launcher.api.url) answers [place]'s forecast in metric (21.4°) or imperial (70.5°) units, each after [before]. */
    private fun serveForecast(place: String = "Tokyo", before: () -> Unit = {}) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/weather/forecast") { exchange ->
                before()
                val ok = exchange.requestURI.query in listOf("place=$place&units=metric", "place=$place&units=imperial")
                val temperature = if (exchange.requestURI.query.endsWith("imperial")) 70.5 else 21.4
                val body = """{"current":{"time":1700000000,"temperature":$temperature,"conditions":[{"code":800,"description":"Clear sky"},{"code":701,"description":"Mist"}]}}""".toByteArray()
                exchange.sendResponseHeaders(if (ok) 200 else 404, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @Test
    fun theCardShowsTheServedWeatherAndRetriesWhileTheServerIsDown() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        val app = RuntimeEnvironment.getApplication()
        val koin = startWithWeatherOn(app)
        val presenter = koin.get<HostState>().homeFragment.presenter
        // the server is down: the card holds the error and shows no weather
        val card = presenter.weatherCard
        Host.waitFor { card.error != null }
        assertNotNull(card.error)
        assertNull(presenter.state.weather)
        // the server is up: the next clock tick asks again and the at-a-glance line shows the weather
        serveForecast()
        card.onChanged()
        Host.waitFor { presenter.state.weather != null }
        assertEquals("21°", presenter.state.weather!!.text)
        assertEquals("Clear sky", presenter.state.weather!!.description.toString())
        assertNull(card.error)
        // the home screen's at-a-glance tile shows it
        val item = koin.get<HostState>().homeFragment.buildAtAGlanceItem()
        val home = org.robolectric.Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup().get()
        val tile = BaseViewHolder.createCard(item.group.type, android.widget.FrameLayout(home), koin.get<TileHost>(), true)
        item.onBind(tile)
        val shown = tile.itemView.findViewById<android.widget.TextView>(R.id.weather_text)!!
        assertEquals("21°", shown.text.toString())
        assertEquals(android.view.View.VISIBLE, shown.visibility)
        // the server stops: the next clock tick (once the load running now is over) drops the weather it served
        Host.waitFor { card.job?.job?.isActive != true }
        server!!.stop(0)
        card.onChanged()
        Host.waitFor { card.error != null }
        assertNull(presenter.state.weather)
    }

    @Test
    fun theOpenHomeScreenFollowsAChangeOfTheUnit() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        serveForecast()
        val app = RuntimeEnvironment.getApplication()
        val koin = startWithWeatherOn(app)
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup().get()
        Host.waitFor { "21°" in ScreenTaps.texts(home.window.decorView) }
        // Fahrenheit chosen while the home screen shows the weather: it shows the weather in Fahrenheit
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 1).commit()
        Host.waitFor { "71°" in ScreenTaps.texts(home.window.decorView) }
        assertTrue("71°" in ScreenTaps.texts(home.window.decorView))
    }

    /** With no unit chosen, the weather shows in the locale's own unit: Fahrenheit in the test's US locale (it showed Celsius). */
    @Test
    fun withNoUnitChosenTheWeatherShowsInTheLocalesUnit() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        serveForecast()
        val koin = startWithWeatherOn(RuntimeEnvironment.getApplication())
        koin.get<SharedPreferences>().edit().remove("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT").commit()
        val card = koin.get<HostState>().homeFragment.presenter.weatherCard
        Host.waitFor { card.current?.text == "71°" }
        assertEquals("71°", card.current?.text)
    }

    /** Location refused after the weather was shown: the card asks for a location and shows no weather (it kept the old place's). */
    @Test
    fun aRefusedLocationDropsTheOldPlacesWeather() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        serveForecast()
        val app = RuntimeEnvironment.getApplication()
        val presenter = startWithWeatherOn(app).get<HostState>().homeFragment.presenter
        Host.waitFor { presenter.state.weather != null }
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        presenter.weatherCard.onChanged()
        Host.waitFor { presenter.weatherCard.requirements.isPending(Requirement.ENTER_LOCATION) && presenter.state.weather == null }
        assertTrue(presenter.weatherCard.requirements.isPending(Requirement.ENTER_LOCATION))
        assertNull(presenter.state.weather)
    }

    /** Fahrenheit chosen while the Celsius forecast is still on its way: the card shows Fahrenheit (the choice waited for the next tick). */
    @Test
    fun aUnitChosenWhileTheForecastLoadsIsTheOneShown() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        val asked = java.util.concurrent.CountDownLatch(1)
        val chosen = java.util.concurrent.CountDownLatch(1)
        serveForecast { asked.countDown(); chosen.await(10, java.util.concurrent.TimeUnit.SECONDS) }
        val koin = startWithWeatherOn(RuntimeEnvironment.getApplication())
        val card = koin.get<HostState>().homeFragment.presenter.weatherCard
        Host.waitFor { asked.count == 0L }
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 1).commit()
        chosen.countDown()
        Host.waitFor { card.current?.text == "71°" }
        assertEquals("71°", card.current?.text)
    }

    /** Pro weather on (Celsius) with no location permission; the card, which waits for a location. */
    private fun weatherWithoutDeviceLocation(): app.launcher.WeatherCard {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val koin = GlobalContext.get()
        koin.get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        koin.get<SettingsStore>().put("use_flattened_feature_settings", true)
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", 0)
            .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit()
        (koin.get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val card = koin.get<HostState>().homeFragment.presenter.weatherCard
        tickUntil { card.requirements.isPending(Requirement.ENTER_LOCATION) }
        return card
    }

    /**
     * Settings > Productivity (the features on one screen) > the weather's Location: the
     * fixed-location sheet, where the coordinates are typed and done; the sheet.
     */
    private fun enterLocation(latitude: String, longitude: String, locale: java.util.Locale = java.util.Locale.getDefault()): View {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        // the sheet in the user's language (the settings screen above is the English one)
        java.util.Locale.setDefault(locale)
        ScreenTaps.click(root, "Location")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(sheet).contains("Fixed location"))
        fun field(group: Int) = sheet.findViewById<View>(group)!!.findViewById<EditText>(R.id.edit_text)!!
        field(R.id.text_input_view_group_1).setText(latitude)
        field(R.id.text_input_view_group_2).apply { setText(longitude) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun theManualLocationFromTheWeatherSettingsIsWhatTheForecastIsAskedFor() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        serveForecast("48.21,16.37")
        val card = weatherWithoutDeviceLocation()
        enterLocation("48.21", "16.37")
        // stored, and the card asks the forecast for that place
        tickUntil { card.current != null }
        assertEquals(CoordinatePair(48.21f, 16.37f), GlobalContext.get().get<WeatherSettings>().fixedLocation)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(card.requirements.isPending(Requirement.ENTER_LOCATION))
        assertEquals("21°", card.current!!.text)
        // the Location row names the stored place
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        assertTrue(ScreenTaps.texts(root).contains("48.21, 16.37"))
    }

    /** With Pro and the terms accepted: Settings > Features > Home widget, its sheet open. */
    private fun homeWidgetSheet(): org.robolectric.android.controller.ActivityController<SettingsActivity> {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        (GlobalContext.get().get<PremiumSource>() as PremiumRepository).setStatus(PremiumStatus(true))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        ScreenTaps.click(settings.get().findViewById<View>(R.id.root_view)!!, "Features")
        ScreenTaps.click(settings.get().findViewById<View>(R.id.root_view)!!, "Home widget")
        return settings
    }

    /** Weather switched on in the home widget sheet with no place known: the location entry opens (the card waited on it, and nothing offered it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun theHomeWidgetSheetsWeatherWithNoPlaceOpensTheLocationEntry() {
        homeWidgetSheet()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Weather")
        Host.waitFor { "Fixed location" in ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Fixed location"))
        // its note's Learn more opens the help article on entering a location
        val note = ScreenTaps.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.TextView>().single { it.text.endsWith("Learn more") }
        (note.text as android.text.Spanned).getSpans(0, note.text.length, android.text.style.ClickableSpan::class.java).single().onClick(note)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!.endsWith("cannot-enter-weather-location"))
    }

    @Test
    fun theOpenFeaturesScreensLocationRowFollowsTheStoredPlace() {
        weatherWithoutDeviceLocation()
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        GlobalContext.get().get<WeatherSettings>().fixedLocation = CoordinatePair(48.21f, 16.37f)
        shadowOf(Looper.getMainLooper()).idle()
        // the row kept its notice until the screen was opened again
        assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).contains("48.21, 16.37"))
    }

    /** In German, whose decimal mark is the comma, the Location row still reads "latitude, longitude". */
    @Test
    fun inGermanTheLocationRowKeepsTheCommaBetweenLatitudeAndLongitude() {
        weatherWithoutDeviceLocation()
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale.GERMANY)
            GlobalContext.get().get<WeatherSettings>().fixedLocation = CoordinatePair(48.21f, 16.37f)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).contains("48.21, 16.37"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun theFixedLocationSheetOpensWithTheKeyboardOnItsLatitude() {
        weatherWithoutDeviceLocation()
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        ScreenTaps.click(root, "Location")
        val window = ShadowDialog.getLatestDialog().window!!
        assertTrue(window.decorView.findViewById<View>(R.id.text_input_view_group_1)!!.findViewById<EditText>(R.id.edit_text)!!.isFocused)
        assertEquals(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, window.attributes.softInputMode and android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
        // moving on to the longitude (the keyboard's Next) finds its cursor after the prefilled text: typed keys go after it
        window.decorView.findViewById<View>(R.id.text_input_view_group_2)!!.findViewById<EditText>(R.id.edit_text)!!.apply { requestFocus(View.FOCUS_FORWARD); assertEquals(text.toString(), text.length, selectionStart) }
    }

    @Test
    fun aCoordinateThatIsNoNumberKeepsTheSheetOpenAndStoresNothing() {
        val card = weatherWithoutDeviceLocation()
        enterLocation("north", "16.37")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(GlobalContext.get().get<WeatherSettings>().fixedLocation)
        assertTrue(card.requirements.isPending(Requirement.ENTER_LOCATION))
    }

    @Test
    fun inSwedishASouthernLatitudeTypedWithTheKeyboardsMinusIsStored() {
        weatherWithoutDeviceLocation()
        val locale = java.util.Locale.getDefault()
        try {
            // Swedish writes its minus as '−' (U+2212); the keyboard types '-'
            enterLocation("-33,87", "151,21", java.util.Locale("sv"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        assertEquals(CoordinatePair(-33.87f, 151.21f), GlobalContext.get().get<WeatherSettings>().fixedLocation)
    }

    /** Settings left for another app while the switched-on weather looks for a place: the location entry waits for their return (none was in front: it crashed on a device). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun theLocationEntryOfWeatherSwitchedOnBeforeTheSettingsWereLeftOpensOnTheirReturn() {
        val settings = homeWidgetSheet()
        // the card's look-up starts on the main looper, which runs once the settings are left
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Weather", idle = false)
        settings.pause().stop()
        val card = GlobalContext.get().get<HostState>().homeFragment.presenter.weatherCard!!
        Host.waitFor { card.job?.job?.isCompleted == true }
        settings.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Fixed location"))
    }

    /** Location granted in the system settings while the card waited for a place: back on home the weather shows (it waited for the next minute's tick). */
    @Test
    fun theWeatherShowsOnReturnHomeOnceLocationIsGranted() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        serveForecast()
        val card = weatherWithoutDeviceLocation()
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME)).setup().pause().stop()
        knowLastPlace(RuntimeEnvironment.getApplication())
        shadowOf(GlobalContext.get().get<app.launcher.WeatherCardDependencies>().geocoder)
            .setFromLocation(listOf(android.location.Address(java.util.Locale.US).apply { locality = "Tokyo" }))
        home.restart().start().resume()
        Host.waitFor { card.current != null }
        assertEquals("21°", card.current?.text)
    }

    /** A latitude typed beyond 90 (95 for 59): the launcher goes on without weather (the geocoder's refusal crashed it at each load). */
    @Test
    fun aLatitudeBeyondTheRangeTypedLeavesTheLauncherRunning() {
        val thrown = mutableListOf<Throwable>()
        val before = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
            val card = weatherWithoutDeviceLocation()
            enterLocation("95", "16.37")
            tickUntil { card.error != null }
            assertEquals(listOf<Throwable>(), thrown)
            assertNull(card.current)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = before
        }
    }
}

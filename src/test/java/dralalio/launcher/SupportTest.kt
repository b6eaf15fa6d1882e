package dralalio.launcher

import android.content.Intent
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.settings.SettingsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import android.os.Looper
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import java.util.Objects
import app.launcher.ShareNotifier
import app.launcher.ThemeApplier
import app.launcher.ThemeService
import app.launcher.ThemeSpec
import app.launcher.ThemeStore
import android.view.View
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import app.launcher.BaseActivity

/** Settings > Help > Contact support drafts a mail to support (free users: the fallback address); the diagnostics dump. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SupportTest {
    @Test
    fun contactSupportDraftsAMail() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<app.launcher.SettingsStore>().put("support_email_pro", "pro@support.example") // not for a user without pro
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = activity.findViewById<android.view.View>(R.id.root_view)
        ScreenTaps.click(root, "Help")
        ScreenTaps.click(root, "Contact support")
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(app.getString(R.string.fallback_support_mail_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // the subject names the installed version
        assertEquals("Feedback (version ${app.packageManager.getPackageInfo(app.packageName, 0).versionName})", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Community opens the help site; a bug report mails support naming its topic and the device
        ScreenTaps.click(root, "Community")
        assertEquals("https://help.app.example", shadowOf(app).nextStartedActivity.dataString)
        ScreenTaps.click(root, "Report a bug")
        val bug = "Report a bug - ${mail.getStringExtra(Intent.EXTRA_SUBJECT)} - ${android.os.Build.BRAND}, Android ${android.os.Build.VERSION.RELEASE}"
        assertEquals(bug, shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT))
        // a feature request and a purchase question mail support on their topic; the help center opens the help site
        ScreenTaps.click(root, "Request a feature")
        assertEquals("Request a feature - ${mail.getStringExtra(Intent.EXTRA_SUBJECT)}", shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT))
        ScreenTaps.click(root, "Pro and purchases")
        assertEquals("Issue with my membership", shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_SUBJECT))
        ScreenTaps.click(root, "Help center")
        assertEquals("https://help.app.example", shadowOf(app).nextStartedActivity.dataString)
        ScreenTaps.click(root, "How-to guides")
        assertEquals("https://help.app.example", shadowOf(app).nextStartedActivity?.dataString)
    }

    @Test
    fun aProUsersMailGoesToTheProSupportAddress() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<app.launcher.SettingsStore>().put("support_email_pro", "pro@support.example")
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Help")
        ScreenTaps.click(root, "Contact support")
        assertArrayEquals(arrayOf("pro@support.example"), shadowOf(app).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun theDiagnosticsCommandShowsTheDeviceDump() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        runBlocking { helper.runCommand("diagnostics", Objects.hash("diagnostics", helper.getSkipConfirmationKey())) }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.contains("Diagnostics"))
        assertTrue(shown.toString(), shown.any { it.contains("Android: ") && it.startsWith("App: 1.16.11") })
        assertTrue(shown.toString(), shown.any { it.contains("\nDevice: ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}\n") })
    }

    /** The sheet shown last (the switcher or a theme's report), as its texts. */
    private fun shownSheet(): List<String> = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The secret command theme_switcher (confirmation skipped by its hash) shows the switcher. */
    private fun openThemeSwitcher(home: HomeActivity) {
        val helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        runBlocking { helper.runCommand("theme_switcher", Objects.hash("theme_switcher", helper.getSkipConfirmationKey())) }
        Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && shownSheet().contains("Theme switcher") }
    }

    /** Home started with the terms accepted, once the start's theme is applied. */
    private fun homeWithTheStartsTheme(): Pair<HomeActivity, ThemeApplier> {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val applier = GlobalContext.get().get<ShareNotifier>() as ThemeApplier
        Host.waitFor { applier.currentTheme.value != null }
        return home to applier
    }

    @Test
    fun theThemeSwitcherMakesANewThemeFromTheWallpaperAndAppliesIt() {
        val (home, applier) = homeWithTheStartsTheme()
        val koin = GlobalContext.get()
        val before = applier.currentTheme.value!!.getOrThrow()
        openThemeSwitcher(home)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Create new theme")
        Host.waitFor { applier.currentTheme.value?.getOrNull()?.id != before.id }
        val made = applier.currentTheme.value!!.getOrThrow()
        assertTrue(made.id, made.id != before.id && made.id.startsWith("thm-"))
        val saved = runBlocking(Dispatchers.IO) { koin.get<ThemeStore>().findTheme(made.id).getOrThrow() }
        assertEquals(app.launcher.ThemeKindUser, saved!!.source)
    }

    /** The switcher's row of the theme [id] (it takes the taps and long presses). */
    private fun switcherEntry(id: String): View {
        fun find(view: View): View? = when {
            view is android.widget.TextView && view.text.toString() == id -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var entry = find(ShadowDialog.getLatestDialog().window!!.decorView)
        while (entry != null && !entry.isLongClickable) entry = entry.parent as? View
        return entry!!
    }

    @Test
    fun theThemeSwitcherAppliesATappedFreeTheme() {
        val (home, applier) = homeWithTheStartsTheme()
        // a saved theme as the start's: the system font and the app's own icons, both free
        val other = runBlocking(Dispatchers.IO) { GlobalContext.get().get<ThemeService>().createThemeFromScratch(ThemeSpec).getOrThrow() }
        openThemeSwitcher(home)
        switcherEntry(other.id).performClick()
        Host.waitFor { applier.currentTheme.value?.getOrNull()?.id == other.id }
        assertEquals(other.id, applier.currentTheme.value!!.getOrThrow().id)
    }

    /** A theme with another clock style tapped in the switcher, with home up, is applied (its clock, drawn on home, failed off the main thread). */
    @Test
    fun theThemeSwitcherAppliesAThemeWithAnotherClockStyleWithHomeUp() {
        val (home, applier) = homeWithTheStartsTheme()
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        val noClock = dralalio.launcher.ataglance.BuiltInStyles.all()[1] as app.launcher.AtAGlanceTextStyle
        val other = runBlocking(Dispatchers.IO) {
            val made = GlobalContext.get().get<ThemeService>().createThemeFromScratch(ThemeSpec).getOrThrow()
            made.live.state.value = made.live.state.value.copy(atAGlance = app.launcher.AtAGlanceStyleUuid(noClock.getLabel()))
            GlobalContext.get().get<ThemeStore>().saveTheme(made).getOrThrow(); made
        }
        openThemeSwitcher(home)
        switcherEntry(other.id).performClick()
        Host.waitFor { applier.currentTheme.value?.getOrNull()?.id == other.id }
        assertEquals(other.id, applier.currentTheme.value!!.getOrThrow().id)
    }

    @Test
    fun theThemeSwitcherReportsASavedThemeAndDeletesIt() {
        // The start's current theme, then a second saved theme
        val (home, applier) = homeWithTheStartsTheme()
        val koin = GlobalContext.get()
        val current = applier.currentTheme.value!!.getOrThrow()
        val other = runBlocking(Dispatchers.IO) { koin.get<ThemeService>().createThemeFromScratch(ThemeSpec).getOrThrow() }
        openThemeSwitcher(home)
        assertTrue(shownSheet().toString(), shownSheet().containsAll(listOf("Create new theme", current.id, other.id)))
        // Long press on the other theme: its report, with Delete (another theme remains)
        switcherEntry(other.id).performLongClick()
        Host.waitFor { shownSheet().any { it.startsWith("Has Pro: no") } }
        val report = shownSheet()
        assertTrue(report.toString(), report.contains(other.id) && report.any { it.contains("User Created: yes") } && report.contains("Delete"))
        assertTrue(report.toString(), report.any { it.contains("Matches Free Theme: ") && it.endsWith("Components Free: yes") })
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        // Deleted from the store; the switcher comes back without it
        Host.waitFor { shownSheet().contains("Theme switcher") }
        val left = runBlocking(Dispatchers.IO) { koin.get<ThemeStore>().loadThemes().getOrThrow() }.map { it.id }
        assertFalse(left.toString(), other.id in left)
        assertTrue(current.id in left)
        assertFalse(shownSheet().toString(), other.id in shownSheet())
    }

    /** Settings › Service in debug mode (the secret command debug_flag, run on [home]) for [use]; debug mode goes off again after. */
    private fun onTheServicePageInDebugMode(home: HomeActivity, use: (View) -> Unit) {
        val helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        fun debugFlag() = runBlocking { helper.runCommand("debug_flag", Objects.hash("debug_flag", helper.getSkipConfirmationKey())) }
        debugFlag()
        try {
            val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
            ScreenTaps.click(root, "Service")
            use(root)
        } finally {
            debugFlag()
        }
    }

    @Test
    fun theDebugFlagCommandTurnsOnTheDebugDumps() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        // an app used yesterday and today: two daily records in the last 24 hours
        val now = System.currentTimeMillis()
        for ((from, to) in listOf(now - 100_000_000L to now - 50_000_000L, now - 50_000_000L to now)) {
            val day = org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.chat")
                .setFirstTimeStamp(from).setLastTimeStamp(to).setTotalTimeInForeground(1_800_000L).build()
            shadowOf(app.getSystemService(android.app.usage.UsageStatsManager::class.java)).addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_DAILY, day)
        }
        onTheServicePageInDebugMode(home) { root ->
            ScreenTaps.click(root, "Usage dump")
            Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            // one line an app, its time summed; Copy puts the text on the clipboard
            assertEquals(listOf("Usage dump", "com.example.chat: 60 min", "Copy"), shownSheet())
            ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Copy")
            assertEquals("com.example.chat: 60 min", app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        }
    }

    /** The media store's pictures: each new file is kept in the cache under its relative path and name, listed in [files]. */
    class SavedPictures : android.content.ContentProvider() {
        val files = ArrayList<java.io.File>()
        private fun file(uri: android.net.Uri) = files[uri.lastPathSegment!!.toInt()]
        override fun onCreate() = true
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri = android.net.Uri.withAppendedPath(uri, "${files.size}").also {
            files.add(java.io.File(context!!.cacheDir, values!!.getAsString("relative_path") + "/" + values.getAsString("_display_name")).apply { parentFile!!.mkdirs() })
        }
        override fun openFile(uri: android.net.Uri, mode: String) = android.os.ParcelFileDescriptor.open(file(uri), android.os.ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: android.net.Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = android.database.MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(uri).path)) }
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 1
        override fun delete(uri: android.net.Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: android.net.Uri) = null
    }

    /** Export cached icons (Service, debug mode) saves the icons of the App table, which the app sync fills, in Pictures/AppIcons/<time>/ and tells how many. */
    @Test
    fun theIconExportSavesTheCachedIconsInPictures() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.maps", "Maps")
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        runBlocking { GlobalContext.get().get<app.launcher.AppCatalogSync>().sync() } // the app sync (the start's, waited for) keeps its icon in the App table
        val pictures = Robolectric.setupContentProvider(SavedPictures::class.java, "media")
        onTheServicePageInDebugMode(home) { root ->
            ScreenTaps.click(root, "Export cached icons")
            Host.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        }
        assertEquals("Exported 1 icons (0 skipped)", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val saved = pictures.files.single()
        // named <label>-<id>.png after its App row (the label as the host's LauncherApps gives it: the package's name)
        assertTrue(saved.path, Regex(".*/Pictures/AppIcons/\\d{4}-\\d\\d-\\d\\d-\\d{6}/com\\.example\\.maps-\\d+\\.png").matches(saved.path) && saved.length() > 0)
    }

    /** UsageId, Weather debug data and Add link shortcut (Service, debug mode) show the usage id, the weather location's age and take a link to pin. */
    @Test
    fun theUsageIdWeatherAndLinkShortcutSheetsOpenFromService() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val koin = GlobalContext.get()
        koin.get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        (koin.get<app.launcher.WeatherSettings>() as app.launcher.WeatherSettingsImpl).prefs.edit()
            .putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", System.currentTimeMillis() - 5_400_000L).commit()
        fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView
        onTheServicePageInDebugMode(home) { root ->
            ScreenTaps.click(root, "UsageId")
            val usageId = koin.get<android.content.SharedPreferences>().getString("dralalio.launcher.key.USAGE_ID", null)!!
            assertEquals(listOf("UsageId", usageId, "Copy", "Reset"), shownSheet())
            ScreenTaps.click(sheet(), "Copy")
            assertEquals(usageId, app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
            ScreenTaps.click(root, "Weather debug data")
            assertEquals(listOf("Weather debug data", "Location was updated 1 h 30 min ago."), shownSheet())
            ScreenTaps.click(root, "Add link shortcut")
            assertTrue(shownSheet().toString(), shownSheet().contains("Add link shortcut"))
            fun input(view: View): android.widget.EditText? = view as? android.widget.EditText
                ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
            input(sheet())!!.setText("https://news.example/today")
            ScreenTaps.click(sheet(), "Okay")
        }
        val pinned = app.getSystemService(android.content.pm.ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("https://news.example/today" to "news.example", pinned.id to pinned.shortLabel.toString())
    }
}

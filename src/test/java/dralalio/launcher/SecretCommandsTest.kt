package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.verify.domain.DomainVerificationUserState
import android.content.pm.verify.domain.IDomainVerificationManager
import app.launcher.AppCatalogSync
import app.launcher.LaunchModeValues
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import app.launcher.TermsMigrationManager
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import java.util.Objects
import java.util.UUID

/** A secret command typed as /name.arg runs on the home screen (confirmation skipped by its stored key). */
@RunWith(RobolectricTestRunner::class)
class SecretCommandsTest {
    private lateinit var controller: org.robolectric.android.controller.ActivityController<HomeActivity>
    private lateinit var home: HomeActivity
    private lateinit var helper: SecretCommandHelper
    private lateinit var prefs: SharedPreferences

    @Before
    fun start() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        prefs = GlobalContext.get().get(SharedPreferences::class)
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        home = controller.get()
        // the program's factory for the home screen's command runner
        helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
    }

    private fun run(command: String) = runBlocking { helper.runCommand(command, Objects.hash(command, helper.getSkipConfirmationKey())) }

    @Test
    fun fabCharactersStoresTheCharactersAndTheIconType() {
        run("fab_characters.xy")
        assertEquals("xy", prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null))
        assertEquals(3, prefs.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 0))
        // a key that is not the stored one asks first
        home.lifecycleScope.launch { helper.runCommand("fab_characters.zz", 0) }
        assertTrue(shownSheet().toString(), shownSheet().contains("/fab_characters.zz"))
    }

    @Test
    fun aCommandTypedIntoSearchRunsOnceConfirmed() {
        home.startSearch(null, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        // a keyboard's capital first letter
        home.searchBarController.searchField.setText("/Fab_characters.ab")
        shadowOf(Looper.getMainLooper()).idle()
        // asked first: nothing runs before the confirmation
        assertFalse(prefs.contains("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS"))
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Run")
        assertEquals("ab", prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null))
        // a link of no one command is not valid
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://links.example/c/fab_characters/ab")))
        assertEquals(listOf("An unknown error occurred.", "This link is not valid.", "Okay"), shownSheet())
    }

    /** A shared command's link opened while home is up: home takes it, asks first, then runs the command; a link of no one command is not valid. */
    @Test
    fun aSharedCommandsLinkRunsOnceConfirmed() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://links.example/c/fab_characters.ab"))
        assertEquals(HomeActivity::class.java.name, home.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        controller.newIntent(link)
        assertTrue(shownSheet().toString(), shownSheet().contains("/fab_characters.ab"))
        assertFalse(prefs.contains("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS"))
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Run")
        assertEquals("ab", prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null))
        // a link of no one command is not valid
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://links.example/c/fab_characters/ab")))
        assertEquals(listOf("An unknown error occurred.", "This link is not valid.", "Okay"), shownSheet())
    }

    @Test
    fun aCommandWithoutParametersRefusesThemAndChangesNothing() {
        run("toggle_toolbar.x")
        assertFalse(prefs.contains("KEY_TOOLBAR"))
        // a run command leaves home's edit mode, and says the toggle's new state
        val homeController = GlobalContext.get().get<app.launcher.HomeController>()
        homeController.setEditMode(true)
        run("toggle_toolbar")
        assertEquals(true, prefs.getBoolean("KEY_TOOLBAR", false))
        assertFalse(homeController.editMode)
        assertEquals("\u2705 " + home.getString(R.string.state_enabled), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The texts of the sheet shown last, once the main thread has run. */
    private fun shownSheet(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun theColorPreviewAndTheLayoutImportFindTheirParts() {
        run("theme_color_preview")
        assertEquals("Color preview", shownSheet().first())
        // No layout file: the command's error sheet says so (the app goes on)
        run("import_layout")
        assertTrue(shownSheet().toString(), shownSheet().any { it.startsWith("No layout file to import") })
    }

    /** The vibration test shows the device's haptics: the vibrator primitives it supports, and a test vibration. */
    @Test
    fun theVibrationTestShowsTheHapticsTheDeviceSupports() {
        run("vibration_test")
        Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(shownSheet().toString(), shownSheet().containsAll(listOf("Haptics", "Vibrate")) && shownSheet().any { it.startsWith("click: ") })
    }

    /** The haptics check says its result under its heading, with a button to close it. */
    @Test
    fun theHapticsCheckShowsItsResultUnderItsHeading() {
        run("haptics_support")
        assertEquals(listOf("Haptic feedback support", "Your device supports rich haptic feedback.", "Okay"), shownSheet())
    }

    @Test
    fun theOnboardingCommandShowsItsFirstStepFromTheMainThread() {
        run("onboarding")
        Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Welcome", shownSheet().first())
    }

    @Test
    fun theOnboardingBundleResetIsReachedLetterByLetter() {
        val onboarding = GlobalContext.get().get<app.launcher.OnboardingEntryPoint>() as app.launcher.OnboardingManager
        onboarding.setOnboardingFlag(true, 64L or 16384L)
        home.startSearch(null, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        // typed as on a keyboard: the sheet comes up for the whole name, not for another command on the way
        "/reset_onboarding_bundle".forEach { home.searchBarController.searchField.append(it.toString()) }
        assertTrue(shownSheet().toString(), shownSheet().contains("/reset_onboarding_bundle"))
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Run")
        Host.waitFor { onboarding.onboardingFlags and 64L == 0L }
        assertEquals(16384L, onboarding.onboardingFlags and (64L or 16384L))
    }

    @Test
    fun resetHintsForgetsTheShownHints() {
        prefs.edit().putStringSet(app.launcher.HintHistory.KEY, setOf("2")).commit()
        run("reset_hints")
        assertFalse(prefs.contains(app.launcher.HintHistory.KEY))
    }

    @Test
    fun resetTipsForgetsTheDismissedTips() {
        prefs.edit().putInt("dralalio.launcher.key.UPDATE_TIP_DISMISSED", 1614).commit()
        run("reset_tips")
        assertFalse(prefs.contains("dralalio.launcher.key.UPDATE_TIP_DISMISSED"))
    }

    @Test
    fun resetTipsBringsTheDismissedRecentlyUsedAppsTipBack() {
        val ctx = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<app.launcher.FavoritesSourceImpl>(app.launcher.FavoritesSourceImpl::class).add(Apps.install(ctx, "com.example.phone", "Phone"))
        fun tip() = GlobalContext.get().get<app.launcher.HostState>().homeFragment.items2.filterIsInstance<app.launcher.OnboardingCardFactory.TipCard>()
            .firstOrNull { it.message.toString() == ctx.getString(R.string.tutorial_recently_used) }
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        tip()!!.let { card -> (card.onDismiss as (Any?) -> Any?).invoke(card) }
        run("reset_tips")
        // the next start: the tip shows again
        org.koin.core.context.stopKoin()
        Host.startProviders(ctx)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tip() != null)
    }

    @Test
    fun theNotificationLogShowsOnTheHomeScreenMadeAnew() {
        Robolectric.buildService(dralalio.launcher.notification.NotificationListener::class.java).create().get().onListenerConnected()
        run("notification_log")
        ShadowDialog.getLatestDialog().dismiss()
        // home made anew (a theme or dark mode change): the log shows on the new one
        home = controller.recreate().get()
        helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        run("notification_log")
        assertEquals("Notification log", shownSheet().first())
        assertSame(home, (ShadowDialog.getLatestDialog().context as android.content.ContextWrapper).baseContext)
    }

    @Test
    fun clearIconCacheMakesTheIconsAnew() {
        val loader = GlobalContext.get().get<app.launcher.IconLoader2>()
        val before = loader.getCache()
        run("clear_icon_cache")
        assertTrue(before !== loader.getCache())
    }

    @Test
    fun aCancelledTypedCommandIsNotAskedAgainWhenHomeIsMadeAnew() {
        home.startSearch(null, false, null, false)
        home.searchBarController.searchField.setText("/toggle_toolbar")
        shownSheet()
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.reset()
        // home made anew (dark mode, a theme): its search keeps the typed text
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertFalse(prefs.contains("KEY_TOOLBAR"))
    }

    @Test
    fun theConfirmationShowsTheTypedCommandAndLearnMoreOpensTheHelpInstead() {
        home.startSearch(null, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        home.searchBarController.searchField.setText("/fab_characters.ab")
        val sheet = shownSheet()
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Secret command", "/fab_characters.ab")))
        assertFalse(sheet.toString(), sheet.any { it.contains(home.getString(R.string.internal_secret_command_allowed)) })
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Learn more")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.contains("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS"))
        assertEquals("https://help.example/article/74-secret-commands", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun learnMoreWithoutABrowserSaysSo() {
        home.startSearch(null, false, null, false)
        home.searchBarController.searchField.setText("/fab_characters.ab")
        shownSheet()
        // the device starts only what it resolves: no browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Learn more")
        assertEquals(home.getString(R.string.error_unknown), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listCommandsShowsEveryCommandAsItIsTyped() {
        run("list_commands")
        val listed = shownSheet()[1].lines()
        assertEquals(app.launcher.SecretCommandType.entries.size, listed.size)
        assertTrue(listed.toString(), listed.containsAll(listOf("/toggle_toolbar", "/fab_characters", "/share")))
    }

    @Test
    fun shareOffersTheLinkOfTheCommandWithItsParameters() {
        run("share.fab_characters.ab")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://links.example/c/fab_characters.ab", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // no link for a command that does not exist
        run("share.nope")
        assertEquals("The command \"nope\" which you want to share is invalid", shownSheet()[1])
    }

    @Test
    fun anUnknownOrFailedCommandShowsTheProgramsErrorSheet() {
        run("nope")
        assertEquals(listOf("An unknown error occurred.", "Command failed: nope", "Okay"), shownSheet())
        run("fab_characters")
        assertEquals(listOf("An unknown error occurred.", "Command requires exactly 1 parameter", "Okay"), shownSheet())
        // each dot starts a parameter: two are one too many
        run("fab_characters.a.b")
        assertFalse(prefs.contains("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS"))
    }

    @Test
    fun toggleCloseAnimationStopsTheCloseAppAnimationOnHome() {
        fun closeAnApp(): Int {
            home.handleIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).apply { sourceBounds = android.graphics.Rect(10, 10, 100, 100) }, false)
            return (0 until home.rootView.childCount).count { home.rootView.getChildAt(it) is dralalio.launcher.ui.CloseAppAnimationView }
        }
        assertEquals(1, closeAnApp())
        run("toggle_close_animation")
        home.finishCloseAppAnimations()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(0, closeAnApp())
    }

    @Test
    fun theArcadeShowsTheHighScoreTheGameStores() {
        prefs.edit().putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 12).commit()
        run("arcade")
        assertTrue(shownSheet().toString(), shownSheet().contains("Best score: 12"))
    }

    @Test
    fun theGatesStopACommand() {
        val koin = GlobalContext.get()
        // Once the server has called this client outdated, no command runs
        koin.get<app.launcher.ErrorHandler>().handleError("sync", dralalio.launcher.util.exception.ClientIsOutdatedException())
        // the update prompt shows
        assertEquals("Update available", shownSheet().first())
        ShadowDialog.getLatestDialog().dismiss()
        run("toggle_toolbar")
        assertFalse(prefs.contains("KEY_TOOLBAR"))
        koin.get<app.launcher.LauncherState>().isClientOutdated = false
        // A store install may not switch to the external purchase
        shadowOf(home.packageManager).setInstallSourceInfo(home.packageName, "com.android.vending", "com.android.vending")
        run("toggle_external_purchase")
        assertTrue(shownSheet().toString(), shownSheet().contains("This command is not available in store versions."))
        assertFalse(prefs.contains("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE"))
        // The remote switch closes the arcade
        koin.get<app.launcher.SettingsStore>().put("disallow_arcade_game_secret_cmd", true)
        run("arcade")
        assertEquals("The arcade is closed for now.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theUpdatePromptsButtonOpensTheAppsStorePage() {
        GlobalContext.get().get<app.launcher.ErrorHandler>().handleError("sync", dralalio.launcher.util.exception.ClientIsOutdatedException())
        // the update prompt (ActionDispatcher2 3), shown once
        assertEquals(listOf("Update available", "A newer version is available with fixes and improvements. Updates are free.", "Update"), shownSheet())
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Update")
        assertEquals("market://details?id=${home.packageName}", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    @Test
    fun reloadAppsShowsAnAppInstalledSinceHomeLoaded() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.maps", "Maps")
        run("reload_apps")
        assertEquals(listOf("com.example.maps"), home.homeListController.apps.map { it.componentKey.packageName })
    }

    @Test
    fun resetFoldersTakesHomesFoldersAway() {
        val folders = GlobalContext.get().get<app.launcher.FolderRepository>(app.launcher.FolderRepository::class)
        folders.addApp(folders.createFolder("Trips").id, Apps.install(RuntimeEnvironment.getApplication(), "com.example.maps", "Maps"), "Maps")
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        val row = { (list.findViewHolderForAdapterPosition(home.homeListController.favoritesPosition)!!.itemView as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount }
        home.homeListController.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, row())
        run("reset_folders")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, row())
        assertEquals(0, folders.folders().size)
    }

    @Test
    fun resetSettingsKeepsHomesFavorites() {
        val favorites = GlobalContext.get().get<app.launcher.FavoritesSourceImpl>(app.launcher.FavoritesSourceImpl::class)
        favorites.add(Apps.install(RuntimeEnvironment.getApplication(), "com.example.maps", "Maps"))
        prefs.edit().putBoolean("KEY_TOOLBAR", true).commit()
        run("reset_settings")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Reset")
        assertFalse(prefs.contains("KEY_TOOLBAR"))
        assertEquals(listOf("com.example.maps"), favorites.favorites().map { it.packageName })
    }

    @Test
    fun rebuildDatabaseWritesTheInstalledAppsAgain() {
        val koin = GlobalContext.get()
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.maps", "Maps")
        runBlocking { koin.get<AppCatalogSync>().sync() }
        val rows = { runBlocking(Dispatchers.IO) { koin.get<Database>().profileDao.all.map { it.packageName to it.usage } } }
        // the row's own data (its usage) goes with the emptied tables
        runBlocking(Dispatchers.IO) { koin.get<Database>().openHelper.writableDatabase.execSQL("UPDATE App SET usage = 7") }
        run("rebuild_database")
        Host.waitFor { rows() == listOf("com.example.maps" to 0) }
        assertEquals(listOf("com.example.maps" to 0), rows())
    }

    /** The device's calendar: one event an hour after the asked time, titled [title]. */
    class Calendar : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): android.database.Cursor {
            val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong() + 3_600_000L
            return android.database.MatrixCursor(projection).apply { addRow(arrayOf<Any>(7L, begin, begin + 1_800_000L, title, 0)) }
        }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object { var title = "Dentist" }
    }

    @Test
    fun syncCalendarReadsTheEventsAgain() {
        Robolectric.setupContentProvider(Calendar::class.java, android.provider.CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        prefs.edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit()
        (GlobalContext.get().get<app.launcher.PremiumSource>() as app.launcher.PremiumRepository).setStatus(app.launcher.PremiumStatus(true)) // the test's own call
        val presenter = GlobalContext.get().get<app.launcher.HostState>().homeFragment.presenter
        assertEquals("Dentist", presenter.state.event.title.text)
        Calendar.title = "Gym"
        run("sync_calendar")
        assertEquals("Gym", presenter.state.event.title.text)
    }

    @Test
    fun theWorkSectionToggleHidesTheWorkProfilesApps() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.os.UserManager::class.java)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE)
        val mail = Apps.install(app, "com.example.mail", "Mail")
        Apps.list(app, app.packageManager.getActivityInfo(mail, 0), android.os.UserHandle.of(10))
        run("reload_apps")
        assertEquals(listOf(null, android.os.UserHandle.of(10)), home.homeListController.apps.map { it.user })
        run("toggle_work_section")
        assertEquals(listOf(null), home.homeListController.apps.map { it.user })
    }

    @Test
    fun theModeCommandsSetHomesDarkBackground() {
        try {
            run("mode_2")
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // the night mode is the JVM's own: later tests start with the system's
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /** show_intro: home's next start shows the first start screen (its intro), once. */
    @Test
    fun showIntroShowsTheFirstStartScreenOnHomesNextStartOnce() {
        run("show_intro")
        fun firstStartShown() = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
            .supportFragmentManager.fragments.any { it is app.launcher.FirstStartFragment }
        assertEquals(listOf(true, false), listOf(firstStartShown(), firstStartShown()))
    }

    /** toggle_set_launcher_prompt run: home started anew from another launcher asks for no home role. */
    @Test
    fun theLauncherPromptToggleStopsTheHomeRoleRequestAfterARestart() {
        run("toggle_set_launcher_prompt")
        shadowOf(Looper.getMainLooper()).idle()
        // the next start, opened from another launcher while this app isn't the home app
        org.koin.core.context.stopKoin()
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        shadowOf(app.getSystemService(android.app.role.RoleManager::class.java)).addAvailableRole(android.app.role.RoleManager.ROLE_HOME)
        val again = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(again).nextStartedActivityForResult)
    }

    @Test
    fun theScreenCommandsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        run("no_themes")
        assertEquals(dralalio.launcher.themes.NoThemesActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        run("batched_notifications")
        assertEquals(dralalio.launcher.notification.batching.BatchedNotificationsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The domain verification dump says when the device's verifier has no state for the app, else each host with its state. */
    @Test
    fun theDomainVerificationDumpShowsTheVerifiersAnswer() {
        // the device's domain verifier: no state for the app at first, then links.example verified
        var hosts: Map<String, Int>? = null
        val verifier = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDomainVerificationManager::class.java)) { _, m, args ->
            if (m.name == "getDomainVerificationUserState" && args[0] == home.packageName) hosts?.let { DomainVerificationUserState(UUID.randomUUID(), home.packageName, android.os.Process.myUserHandle(), true, it) } else null
        } as IDomainVerificationManager
        org.robolectric.shadows.ShadowServiceManager.addBinderService("domain_verification", IDomainVerificationManager::class.java, verifier)
        run("dump_domain_verification")
        assertEquals(listOf("Check app links", "UserState is null"), shownSheet())
        hosts = mapOf("links.example" to DomainVerificationUserState.DOMAIN_STATE_VERIFIED)
        run("dump_domain_verification")
        assertEquals(listOf("Domain verification", "links.example: verified"), shownSheet())
    }

    @Test
    fun theIconShapeAndSetupStatusCommandsShowTheirSheets() {
        run("icon_shape")
        assertTrue(shownSheet().toString(), shownSheet().containsAll(listOf("Icon shape", "Circle", "Squircle")))
        run("setup_status")
        // (notification access: androidx caches the listeners an earlier test of the run granted)
        assertEquals(listOf("Setup status", "Default launcher: true"), shownSheet().take(2).map { it.substringBefore("\n") })
    }

    @Test
    fun resetLayoutAsksThenTakesHomesFoldersAway() {
        val folders = GlobalContext.get().get<app.launcher.FolderRepository>(app.launcher.FolderRepository::class)
        folders.createFolder("Trips")
        run("reset_layout")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Reset")
        assertEquals(0, folders.folders().size)
    }
}

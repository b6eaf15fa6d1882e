package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.GroupProvider
import app.launcher.HostState
import app.launcher.LaunchModeValues
import app.launcher.OnboardingManager
import app.launcher.SettingsStore
import app.launcher.TermsMigrationManager
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The settings screens open, show their entries, navigate and store what the user switches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SettingsTest {
    private lateinit var prefs: SharedPreferences

    @Before
    fun start() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        prefs = GlobalContext.get().get(SharedPreferences::class)
    }

    @Test
    fun escapeOnAKeyboardClosesSettings() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ESCAPE))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun featuresScreenOpensAndAToggleIsStored() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.root_view)
        assertNotNull(root)
        // not Pro: the title names the free version
        assertTrue(ScreenTaps.texts(root).any { it.contains("Free version") })
        ScreenTaps.click(root, "Features")
        assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).contains("Haptic feedback"))
        val before = prefs.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true)
        ScreenTaps.click(root, "Haptic feedback")
        assertEquals(!before, prefs.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", before))
    }

    /** A Pro user's settings title names no free version. */
    @Test
    fun aProUsersSettingsTitleNamesNoFreeVersion() {
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        assertFalse(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).any { it.contains("Free version") })
    }

    @Test
    fun theThemesEntryOpensTheThemesPage() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Themes")
        assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).containsAll(listOf("Create theme", "Your themes", "Ready-made themes", "Community themes")))
        // Create theme starts from the wallpaper collection
        ScreenTaps.click(root, "Create theme")
        assertEquals(dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Community themes > Browse the community opens the help site
        ScreenTaps.click(root, "Community themes")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Browse the community")
        assertEquals("https://help.app.example", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /** Haptic feedback switched off in Features: home's letter bar gives no tick under the finger. */
    @Test
    fun hapticFeedbackSwitchedOffLeavesTheLetterBarSilent() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Haptic feedback")
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true))
        listOf("Alarm", "Maps").forEach { Apps.install(RuntimeEnvironment.getApplication(), "com.example.${it.lowercase()}", it) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = home.findViewById<dralalio.launcher.scrollbar.ScrollbarHandle>(R.id.scrollbar_handle)
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height * 0.75f, 0))
        assertNotNull(bar.currentSection)
        assertEquals(-1, shadowOf(home.scrollbarView).lastHapticFeedbackPerformed())
    }

    @Test
    fun theNotificationsEntryOpensTheNotificationsSheet() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Notifications")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).containsAll(listOf("Notifications", "Notification previews", "Notification summary")))
    }

    /** Features > Notifications > Notification summary opens the summary's sheet; without access it asks for it and switches nothing on. */
    @Test
    fun theNotificationSummarySwitchOpensTheSummarySheet() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Notifications")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Notification summary")
        val sheet = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Notification summary", "This feature is experimental.", "Allow notification access")))
        assertFalse(prefs.contains("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED"))
    }

    @Test
    fun theHomeWidgetEntryOpensTheHomeWidgetSheet() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        val shown = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Home widget", "The home widget shows the clock, date and more.", "Clock style", "Calendar", "Weather", "Widgets", "Move home widget", "Media player", "Show battery")))
    }

    /** The home widget's calendar sheet shows its rows' icons (its events and calendars rows showed none). */
    @Test
    fun theCalendarSheetShowsTheIconsOfItsRows() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Calendar")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val icons = listOf("Calendar events", "Calendars").map { tile(sheet, it).findViewById<android.widget.ImageView>(R.id.icon_image_view) }
        assertTrue(icons.all { it.visibility == View.VISIBLE && it.drawable != null })
    }

    /** Settings open with their first entry whole, right below the toolbar (it stood scrolled out of sight, the list a toolbar's height lower). */
    @Test
    fun theSettingsListStartsRightBelowItsToolbar() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val first = root.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        val shown = android.graphics.Rect()
        assertTrue(first.getGlobalVisibleRect(shown))
        assertEquals(listOf(root.findViewById<View>(R.id.toolbar_background).bottom, first.height), listOf(shown.top, shown.height()))
    }

    /** In a right-to-left language the logo stands at the title's start, in the room the title leaves for it (it stood in the far corner). */
    @Test
    @Config(qualifiers = "ar-ldrtl")
    fun inARightToLeftLanguageTheLogoStandsAtTheTitlesStart() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        val title = root.findViewById<TextView>(R.id.header_text_view)
        assertTrue(root.findViewById<View>(R.id.niagara_logo).left >= title.right - title.paddingStart)
    }

    /** The settings entries show no badge beside their titles (an empty badge's frame stood after each title). */
    @Test
    fun theEntriesShowNoEmptyBadgeBesideTheirTitles() {
        val list = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        val badges = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.map_badge) }
        assertTrue(badges.isNotEmpty() && badges.none { it.visibility == View.VISIBLE })
    }

    /** On a small screen the home widget sheet is longer than the screen: scrolled down, a drag down scrolls it back toward its title (the sheet took that drag and slid down, the title out of reach). */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun aLongSheetScrolledDownScrollsBackOnADragDown() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        val sheet = ShadowDialog.getLatestDialog()
        val content = sheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!.getChildAt(0)
        fun drag(from: Float, to: Float) {
            val start = android.os.SystemClock.uptimeMillis()
            for (i in 0..9) android.view.MotionEvent.obtain(start, start + i * 16L, if (i == 0) 0 else if (i == 9) 1 else 2, 160f, from + (to - from) * i / 9, 0)
                .also { sheet.window!!.decorView.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        drag(400f, 100f)
        drag(400f, 100f)
        val scrolled = content.scrollY
        assertTrue(scrolled > 0)
        drag(150f, 200f)
        assertTrue(content.scrollY < scrolled)
    }

    @Test
    // Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun hiddenAppsExplainsThenListsTheHiddenAppAndUntickingReturnsItHome() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.notes", "Notes")
        Apps.install(app, "com.example.games", "Games")
        prefs.edit().putStringSet("dralalio.launcher.key.HIDDEN_APPS", setOf("com.example.games")).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        fun rows() = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
        assertEquals(listOf("Notes"), rows())

        // the hide apps tip is pending (its step not done)
        val onboarding = GlobalContext.get().get<OnboardingManager>(OnboardingManager::class)
        onboarding.setOnboardingFlag(false, 8L)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Hidden apps")
        // the explanation first; its "Hide apps" records the step and goes on to the list
        val explanation = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(explanation).toString(), ScreenTaps.texts(explanation).any { it.startsWith("Optimize your app list") })
        ScreenTaps.click(explanation, "Hide apps")
        assertEquals(8L, onboarding.onboardingFlags and 8L)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).containsAll(listOf("Hidden apps", "Games", "Notes")))
        // Games is ticked (hidden), Notes is not; unticking Games brings it back to home's list
        fun ticked(label: String) = (sheet.findViewById<View>(android.R.id.content) as ViewGroup).let { content ->
            val found = ArrayList<View>().also { content.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.single()
            var tile = found.parent as View
            while (!tile.isClickable) tile = tile.parent as View
            tile.findViewById<android.widget.CompoundButton>(R.id.compound_button).isChecked
        }
        assertEquals(listOf(true, false), listOf(ticked("Games"), ticked("Notes")))
        ScreenTaps.click(sheet, "Games")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptySet<String>(), prefs.getStringSet("dralalio.launcher.key.HIDDEN_APPS", null))
        assertEquals(listOf("Games", "Notes"), rows())
        // ticking Notes hides it: home's list goes on without it
        ScreenTaps.click(sheet, "Notes")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Games"), rows())
    }

    /** Features > Music apps: Mail ticked in its list is a music app, still after a restart, until it is unticked there. */
    @Test
    // Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMusicAppTickedInFeaturesMusicAppsIsKeptAfterARestartUntilUnticked() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail")
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, " Music apps") // led by the Pro badge
        val chooser = ShadowDialog.getLatestDialog()
        ScreenTaps.click(chooser.window!!.decorView, "Mail")
        chooser.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        org.koin.core.context.stopKoin()
        Host.startProviders(RuntimeEnvironment.getApplication())
        assertEquals(listOf("com.example.mail"), GlobalContext.get().get<GroupProvider>(GroupProvider::class).mediaGroup.map { it.componentKey.packageName })
        // unticked in the list, Mail is no music app again
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(again, "Features")
        ScreenTaps.click(again, " Music apps")
        ShadowDialog.getLatestDialog().also { ScreenTaps.click(it.window!!.decorView, "Mail") }.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), GlobalContext.get().get<GroupProvider>(GroupProvider::class).mediaGroup.map { it.componentKey.packageName })
    }

    /** Features > Music apps lists the apps in the app list's label order ('Élan' stood after 'Zoom'). */
    @Test
    // Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMusicAppsChooserListsTheAppsInTheAppListsLabelOrder() {
        val labels = listOf("Zoom", "Élan", "apple")
        labels.forEachIndexed { i, label -> Apps.install(RuntimeEnvironment.getApplication(), "com.example.app$i", label) }
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, " Music apps") // led by the Pro badge
        assertEquals(listOf("apple", "Élan", "Zoom"), ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).filter { it in labels })
    }

    @Test
    fun theHomeWidgetSheetsMediaPlayerSwitchIsStoredOnlyWithNotificationAccess() {
        val app = RuntimeEnvironment.getApplication()
        fun tapMediaPlayer() {
            val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
            ScreenTaps.click(root, "Features")
            ScreenTaps.click(root, "Home widget")
            ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Media player")
        }
        // without notification access (an empty list: NotificationManagerCompat keeps the last one it read)
        // the switch shows off and stores nothing
        android.provider.Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        tapMediaPlayer()
        assertFalse(prefs.contains("dralalio.launcher.key.SHOW_MEDIA_PLAYER"))
        // with access it shows on (the default) and a tap turns the player off
        android.provider.Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            app.packageName + "/dralalio.launcher.notification.NotificationListener")
        tapMediaPlayer()
        assertEquals(false, prefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true))
    }

    @Test
    fun theFlattenedLayoutsAgendaMoveWidgetAndLockEntriesAct() {
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("use_flattened_feature_settings", true)
        // the agenda entry opens the agenda sheet
        ScreenTaps.click(productivity(), "Agenda")
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Agenda", "Show date", "Calendars")))
        // "Move home widget" (further down) swaps the home widget with the clock, as the home widget sheet's item does
        ScreenTaps.click(productivity().also { scrolledToEnd(it) }, "Move home widget")
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false))
        // tapped again, it moves the widget back below the clock
        ScreenTaps.click(productivity().also { scrolledToEnd(it) }, "Move home widget")
        assertFalse(prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false))
        // double-tap to lock asks for the accessibility service first and is not on yet
        ScreenTaps.click(productivity().also { scrolledToEnd(it) }, "Double-tap the home screen to lock your phone")
        // the switch asks on the screen's scope, off the main thread: the disclosure shows a moment after the tap
        Host.waitFor { ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Accessibility service") }
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Accessibility service"))
        assertFalse(prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false))
        // haptic feedback (the page's last entry) switches off
        ScreenTaps.click(productivity().also { scrolledToEnd(it) }, "Haptic feedback")
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true))
    }

    @Test
    fun theFlattenedLayoutsNotificationSummarySwitchOpensTheSummarySheet() {
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("use_flattened_feature_settings", true)
        val root = productivity()
        ScreenTaps.click(root, "Notification summary")
        val sheet = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Notification summary", "This feature is experimental.", "Allow notification access")))
    }

    /** A new settings screen on the flattened layout's Productivity page. */
    private fun productivity(): View {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        return root
    }

    /** The flattened layout's tile titled [title] (the clickable row around it). */
    private fun tile(root: View, title: String): View {
        val text = ArrayList<View>().also { root.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text == title }
        return generateSequence(text) { it.parent as? View }.first { it.isClickable }
    }

    private fun switchOf(tile: View) = tile.findViewById<ViewGroup>(R.id.map_widget_frame).getChildAt(0) as CompoundButton

    @Test
    fun theFlattenedLayoutsMediaControlsSwitchShowsThePlayerAsHomeShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        android.provider.Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            app.packageName + "/dralalio.launcher.notification.NotificationListener")
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("use_flattened_feature_settings", true)
        // never switched: home shows the player
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val home = GlobalContext.get().get<HostState>(HostState::class).homeFragment!!
        assertTrue(home.showMediaPlayer)
        val root = productivity()
        val tile = tile(root, "Media controls")
        assertTrue(switchOf(tile).isChecked)
        // one tap turns it off on home
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.showMediaPlayer)
    }

    @Test
    fun theFlattenedLayoutsWeatherSwitchStaysOffInTheFreeVersion() {
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("use_flattened_feature_settings", true)
        val root = productivity()
        // home shows no weather without Pro: tapped twice, the switch still shows it off
        ScreenTaps.click(root, "Weather")
        ScreenTaps.click(root, "Weather")
        assertFalse(switchOf(tile(root, "Weather")).isChecked)
    }

    /** Scrolls the screen's list to its last entry. */
    private fun scrolledToEnd(root: View) {
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(root)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
    }

    @Test
    fun theAdvancedAnalyticsSwitchGivesTheConsentItsListenersWaitFor() {
        val consent = GlobalContext.get().get<app.launcher.ConsentManager>(app.launcher.ConsentManager::class)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        // the page's "Analytics" header, then its switch
        val switch = ArrayList<View>().also { root.findViewsWithText(it, "Analytics", View.FIND_VIEWS_WITH_TEXT) }.last()
        generateSequence(switch) { it.parent as? View }.first { it.isClickable }.performClick()
        // the answer the attribution start waits for (AttributionStartup)
        kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeout(1000) { consent.state.await(true) } }
    }

    @Test
    fun switchLauncherWithoutTheHomeSettingsScreenSaysSo() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        // the device starts only what it resolves: it has no home app settings
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        ScreenTaps.click(root, "Switch launcher")
        assertEquals(root.context.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The home intent's default app: [to] in place of [from] (as chosen in the system's home app settings). */
    private fun switchHomeApp(from: String, to: String) {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removeResolveInfosForIntent(home, from)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(home, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = to; name = "$to.Home"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = to } }
        })
    }

    /** Advanced > Switch launcher, this launcher chosen in the home app settings: back in the settings, the row asks no more to choose it, and Service's setup state says so. */
    @Test
    fun switchLauncherStopsAskingOnceThisLauncherWasChosen() {
        Host.awaitStartColours()
        val self = RuntimeEnvironment.getApplication().packageName
        switchHomeApp(self, "com.example.home")
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = controller.get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        ScreenTaps.click(root, "Switch launcher")
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        switchHomeApp("com.example.home", self)
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ScreenTaps.texts(root).contains(root.context.getString(R.string.keep_new_default_launcher_tip_message)))
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenTaps.click(root, "Service")
        assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).any { it.startsWith("Default launcher: true") })
    }

    @Test
    fun backFromAPageReturnsToTheSettingsRoot() {
        // The start's palette refresh recreates open screens: back must reach the screen shown.
        Host.awaitStartColours()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).containsAll(listOf("Features", "Help")))
        // back on the root closes the settings
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHeaderNamesTheOpenPage() {
        Host.awaitStartColours()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ScreenTaps.click(activity.findViewById(R.id.root_view), "Help")
        assertEquals("Help", activity.findViewById<TextView>(R.id.header_text_view).text.toString())
    }

    @Test
    fun aRecreatedSettingsScreenKeepsTheOpenPage() {
        Host.awaitStartColours()
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        ScreenTaps.click(controller.get().findViewById(R.id.root_view), "Help")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ScreenTaps.texts(controller.get().findViewById(R.id.root_view))
        assertTrue(shown.toString(), shown.contains("Contact support") && !shown.contains("Features"))
        // a page closed with Back stays closed after the next turn
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val back = ScreenTaps.texts(controller.get().findViewById(R.id.root_view))
        assertTrue(back.toString(), back.contains("Features") && !back.contains("Contact support"))
    }

    @Test
    fun theServicePageListsNoUsageDumpOutsideDebugMode() {
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Service")
        assertTrue(ScreenTaps.texts(root).toString(), ScreenTaps.texts(root).contains("Restart launcher") && !ScreenTaps.texts(root).contains("Usage dump"))
        // Privacy Policy opens the policy's page; the setup state row copies its text
        ScreenTaps.click(root, "Privacy Policy")
        assertEquals("https://app.example/privacy/v2", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        val state = ScreenTaps.texts(root).first { it.startsWith("Default launcher") }.also { ScreenTaps.click(root, it) }
        assertEquals(state, root.context.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    /** In the light mode the settings' status and navigation bar icons are dark over the white screen under them (they stood white, unseen). */
    @Test
    fun theSystemBarIconsAreDarkOverTheLightSettingsScreen() {
        val window = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().window
        val bars = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
        assertEquals(listOf(true, true), listOf(bars.isAppearanceLightStatusBars, bars.isAppearanceLightNavigationBars))
    }

    @Test
    fun landscapeIsLockedOnPhonesUntilAllowed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().pause()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(5, activity.requestedOrientation)
        // Features > Home screen rotation
        val root = activity.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home screen rotation")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, activity.requestedOrientation)
        // home, under the settings screen, turns too once it is back (it stayed locked)
        assertEquals(-1, home.resume().get().requestedOrientation)
    }
}

/** Finds what a screen shows and clicks it as a tap does. */
object ScreenTaps {
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every view under [view], itself first. */
    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the nearest clickable view around the text (then runs what the click posted, unless idle is false); fails when the screen doesn't show it. */
    fun click(root: View, text: String, idle: Boolean = true) {
        var view: View? = find(root, text) ?: throw AssertionError("'$text' not shown: ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "'$text' is not clickable" }.performClick()
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }
}

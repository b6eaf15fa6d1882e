package dralalio.launcher

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.SharedPreferences
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.BackupRepository
import app.launcher.BackupSource
import app.launcher.DefaultUsageEstimator
import app.launcher.HeaderCard
import app.launcher.NodeConfig
import app.launcher.UsageEntryCard
import app.launcher.UsageStatsCards
import app.launcher.UsageStatsSource
import app.launcher.YearRanges
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.launcher.PreferenceStore
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.stats.UsageStatsActivity
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import app.launcher.UsageBreaker
import dralalio.launcher.usage.breaker.LeisureBreakerActivity
import androidx.room.util.performBlocking
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.launcher.WellbeingSettings
import app.launcher.QuestionInsertTask
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import app.launcher.SurveyStore
import app.launcher.WorkName
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.savesystem.Database
import dralalio.launcher.usage.survey.SurveyQuestionType
import java.net.InetSocketAddress
import java.util.Objects
import android.app.NotificationManager
import app.launcher.ProManagerImpl
import app.launcher.HostState
import app.launcher.OnboardingCardFactory

/** The yearly usage stats and the usage breaker rest on usage access (the feature gate). */
@RunWith(RobolectricTestRunner::class)
class UsageBreakerStatsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The work a case queued (the usage report uploads) would otherwise run on into the next class. */
    @After
    fun stop() {
        WorkManager.getInstance(app).cancelAllWork().result.get(10, TimeUnit.SECONDS)
    }

    private fun usageAccess(allowed: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settingsTexts(): List<String> {
        Host.startProviders(app)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return texts(settings.window.decorView)
    }

    private val yearlyStats = "Your ${Calendar.getInstance().get(Calendar.YEAR)} in review"

    @Test
    fun withUsageAccessTheSettingsOfferTheYearInReview() {
        usageAccess(true)
        assertTrue(settingsTexts().contains(yearlyStats))
    }

    @Test
    fun withoutUsageAccessThereIsNoYearInReview() {
        usageAccess(false)
        val shown = settingsTexts()
        assertTrue(shown.contains("Features"))
        assertFalse(shown.contains(yearlyStats))
    }

    @Test
    fun theUsageBreakerSwitchedOnWorksOnlyWithUsageAccess() {
        usageAccess(false)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        koin.get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        val breaker = koin.get<BackupSource>(BackupSource::class) as BackupRepository
        assertFalse(breaker.isUsageBreakerEnabled())
        usageAccess(true)
        assertTrue(breaker.isUsageBreakerEnabled())
    }

    /** An app opened once that showed one of its chats and went back to its list counts one launch (was 3: each of its screens coming up). */
    @Test
    fun theYearInReviewCountsAnAppOpenedOnceAsOneLaunch() {
        Host.startProviders(app)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.chat")
            .setFirstTimeStamp(thisYear.start + 1000).setLastTimeStamp(now).setTotalTimeInForeground(3_600_000L).build())
        // its list, one of its chats, its list again, then home
        var time = now - 60_000
        for (type in listOf(1, 2, 1, 2, 1, 2)) usage.addEvent("com.example.chat", time++, type)
        val stats = Robolectric.buildActivity(UsageStatsActivity::class.java).setup().get()
        Host.waitFor { stats.list.childCount > 2 }
        assertEquals("com.example.chat  1:00:00 · 1", texts(stats.list)[1])
    }

    @Test
    fun theYearInReviewListsTheAppsByTheirUseUnderItsHeader() {
        Host.startProviders(app)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val year = YearRanges.currentYear()
        val start = YearRanges.forYear(year).start
        val now = System.currentTimeMillis()
        for ((pkg, hours) in listOf("com.example.chat" to 3L, "com.example.game" to 5L, "com.example.notes" to 0L)) {
            usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(start + 1000).setLastTimeStamp(now).setTotalTimeInForeground(hours * 3_600_000L).build())
        }
        // last year's use is not this year's: the maps app used all December is left out
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.maps")
            .setFirstTimeStamp(YearRanges.forYear(year - 1).start + 1000).setLastTimeStamp(start - 1000).setTotalTimeInForeground(9 * 3_600_000L).build())
        usage.addEvent("com.example.chat", now - 60_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        val section = UsageStatsCards(GlobalContext.get().get<NodeConfig>(NodeConfig::class), UsageStatsSource(app), DefaultUsageEstimator(app))
        section.onStart()
        val cards = runBlocking { section.buildCards() }.cards
        assertEquals("Your phone use in $year", (cards[0] as HeaderCard).title)
        val entries = cards.filterIsInstance<UsageEntryCard>().map { it.entry }
        assertEquals(listOf("com.example.game", "com.example.chat"), entries.map { it.packageName })
        assertEquals(1, entries[1].launches)
    }

    private val thisYear = YearRanges.forYear(YearRanges.currentYear())

    /** The year in review over an hour's use in a history that starts with the year: the time before it was made, its texts, the time after. */
    private fun yearInReviewOfAnHour(): Triple<Long, List<String>, Long> {
        Host.startProviders(app)
        val before = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
            .setPackageName("com.example.game").setFirstTimeStamp(thisYear.start).setLastTimeStamp(before).setTotalTimeInForeground(3_600_000L).build())
        val stats = Robolectric.buildActivity(UsageStatsActivity::class.java).setup().get()
        Host.waitFor { stats.list.childCount > 2 }
        return Triple(before, texts(stats.list), System.currentTimeMillis())
    }

    @Test
    fun theEstimatesNoticeTellsHowMuchOfTheYearTheHistoryCovers() {
        val (now, shown) = yearInReviewOfAnHour()
        // the history starts with the year: the notice names the share of the year passed so far (was 0%)
        assertTrue(shown.toString(), shown.contains("Values are estimates based on ${(now - thisYear.start) * 100 / (thisYear.end - thisYear.start)}% of the year."))
    }

    @Test
    fun theYearInReviewsHeaderShowsTheUseEstimatedForTheWholeYear() {
        val (before, shown, after) = yearInReviewOfAnHour()
        // the hour used since the year began, scaled to the whole year (the header showed the title alone)
        assertTrue(shown[0], shown[0].startsWith("Your phone use in ${YearRanges.currentYear()}  "))
        val seconds = shown[0].substringAfterLast(' ').split(":").fold(0L) { total, part -> total * 60 + part.toLong() }
        val year = thisYear.end - thisYear.start
        assertTrue(shown[0], seconds in 3600L * year / (after - thisYear.start)..3600L * year / (before - thisYear.start))
    }

    /** The year in review and the leisure apps page stand on the screen's own background, where their texts in the theme's colours can be read, not on the wallpaper. */
    @Test
    fun theYearInReviewAndTheLeisureAppsPageStandOnTheScreensBackground() {
        Host.startProviders(app)
        for (screen in listOf(Robolectric.buildActivity(UsageStatsActivity::class.java).setup().get(), Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get())) {
            assertEquals(0, screen.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
            assertEquals(app.getColor(R.color.background), (screen.window.decorView.background as android.graphics.drawable.ColorDrawable).color)
        }
    }

    @Test
    fun theUsageStatsEntryShowsTheYearInReviewCards() {
        usageAccess(true)
        Host.startProviders(app)
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.example.game").setFirstTimeStamp(YearRanges.forYear(YearRanges.currentYear()).start + 1000)
                .setLastTimeStamp(now).setTotalTimeInForeground(5 * 3_600_000L).build())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        ScreenTaps.click(settings.window.decorView, yearlyStats)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UsageStatsActivity::class.java.name, started.component?.className)
        val stats = Robolectric.buildActivity(UsageStatsActivity::class.java, started).setup().get()
        Host.waitFor { stats.list.childCount > 0 }
        val shown = texts(stats.list)
        assertTrue(shown[0], shown[0].startsWith("Your phone use in ${YearRanges.currentYear()}"))
        assertTrue(shown[1], shown[1].startsWith("com.example.game  5:00:00"))
    }

    @Test
    fun theNewYearStatisticsTipsShowOpensTheYearInReview() {
        startWithTermsAccepted()
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        ShadowLooper.idleMainLooper()
        val statsTip = app.getString(R.string.tip_usage_stats_message, Calendar.getInstance().get(Calendar.YEAR))
        val card = GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>().single { it.message.toString() == statsTip }
        shadowOf(app).clearNextStartedActivities()
        @Suppress("UNCHECKED_CAST")
        (card.onAction as (Any?, Any?) -> Any?).invoke(card, View(app))
        // its Show opened nothing: the card only left
        assertEquals(UsageStatsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun openingALeisureAppWithTheBreakerOnShowsTheBreakSheetFirst() {
        usageAccess(true)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        koin.get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        val game = Apps.install(app, "com.example.game", "Game")
        val notes = Apps.install(app, "com.example.notes", "Notes")
        koin.get<PreferenceStore>(PreferenceStore::class).settingsContainer.items.add("com.example.game")
        val sheet = tapOnHome("Game")
        ScreenTaps.click(sheet, "Continue")
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        // an app not chosen opens at once
        tap("Notes")
        assertEquals(notes, shadowOf(app).nextStartedActivity?.component)
    }

    /** With the breaker off, a chosen leisure app opens at once, with no break sheet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withTheBreakerOffALeisureAppOpensAtOnce() {
        usageAccess(true)
        Host.startProviders(app)
        val game = Apps.install(app, "com.example.game", "Game")
        GlobalContext.get().get<PreferenceStore>(PreferenceStore::class).settingsContainer.items.add("com.example.game")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        shadowOf(app).clearNextStartedActivities()
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Game" }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(game, shadowOf(app).nextStartedActivity.component)
    }

    /** The app started with usage access and the terms accepted. */
    private fun startWithTermsAccepted(): org.koin.core.Koin {
        usageAccess(true)
        Host.startProviders(app)
        val koin = GlobalContext.get()
        koin.get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        return koin
    }

    /** Taps [label] in the home list; the break sheet comes instead of the app (answers the sheet). */
    private fun tapOnHome(label: String): View {
        tap(label)
        // the break sheet, not the app
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(sheet).contains("Usage breaker"))
        return sheet
    }

    /** Taps [label] in a new home's list. */
    private fun tap(label: String) {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        shadowOf(app).clearNextStartedActivities()
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == label }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBreakerSwitchOpensItsSetupSheetWhoseLeisureAppsPageChoosesTheAppsThatTakeABreak() {
        val koin = startWithTermsAccepted()
        Apps.install(app, "com.supercell.clashroyale", "Clash")
        Apps.install(app, "com.example.notes", "Notes")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, ScreenTaps.texts(root).single { it.trim() == "Usage breaker" })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val shown = ScreenTaps.texts(sheet)
        assertTrue(shown.toString(), shown.containsAll(listOf("Usage breaker", "Select leisure apps")))
        // locked: unpaid, the sheet offers pro and only keeps the breaker off; the switch stored nothing
        assertFalse(shown.contains("Enable"))
        assertTrue(shown.contains("Keep disabled"))
        val prefs = koin.get<SharedPreferences>(SharedPreferences::class)
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false))
        ScreenTaps.click(sheet, "Select leisure apps")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LeisureBreakerActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(LeisureBreakerActivity::class.java, started).setup().get()
        Host.waitFor { texts(page.list).contains("Clash") }
        // without custom selection (a pro feature) only the suggested leisure apps are offered
        assertFalse(texts(page.list).contains("Notes"))
        ScreenTaps.click(page.list, "Clash")
        ScreenTaps.click(page.window.decorView, "Confirm")
        assertTrue(page.isFinishing)
        assertEquals(setOf("com.supercell.clashroyale"), prefs.getStringSet(UsageBreaker.APPS_KEY, null))
        // the breaker on (the test's own switch, as the sheet's enable needs pro): the picked app takes a break
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        tapOnHome("Clash")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLeisureAppsPageListsItsAppsInTheAppListsLabelOrder() {
        startWithTermsAccepted()
        Apps.install(app, "com.supercell.clashroyale", "Zelda")
        Apps.install(app, "com.tumblr", "Élan")
        val page = Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get()
        val offered = { (0 until page.list.childCount).mapNotNull { page.list.getChildAt(it) as? android.widget.CheckBox }.map { it.text.toString() } }
        Host.waitFor { offered().size == 2 }
        assertEquals(listOf("Élan", "Zelda"), offered())
        page.onBackPressedDispatcher.onBackPressed() // Back leaves the page
        assertTrue(page.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theItemMenusUsageBreakerCategoryPutsTheAppUnderTheBreaker() {
        val koin = startWithTermsAccepted()
        koin.get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        Apps.install(app, "com.example.game", "Game")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Game" }.performLongClick()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == "Add to category" })
        ShadowLooper.idleMainLooper()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Usage breaker")
        assertEquals(setOf("com.example.game"), UsageBreaker.chosenApps())
        // in the breaker's own store (the one its survey reads), not only in the folder store
        assertTrue(koin.get<PreferenceStore>(PreferenceStore::class).settingsContainer.items.contains("com.example.game"))
        // the break sheet cancelled: the app does not open
        ScreenTaps.click(tapOnHome("Game"), "Cancel")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** An app put under the breaker from its item menu, which the leisure apps page does not offer: confirming the page keeps it (it was dropped). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun confirmingTheLeisureAppsPageKeepsAChosenAppItDoesNotOffer() {
        startWithTermsAccepted()
        Apps.install(app, "com.supercell.clashroyale", "Clash")
        Apps.install(app, "com.example.notes", "Notes")
        UsageBreaker.choose(listOf("com.example.notes"))
        val page = Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get()
        Host.waitFor { texts(page.list).contains("Clash") }
        ScreenTaps.click(page.list, "Clash")
        ScreenTaps.click(page.window.decorView, "Confirm")
        assertEquals(setOf("com.example.notes", "com.supercell.clashroyale"), UsageBreaker.chosenApps())
    }

    /** An app with two launchable activities is one row: unticked, it is no longer chosen (its other row kept it ticked and chosen). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppWithTwoLaunchableActivitiesUntickedOnTheLeisureAppsPageIsNoLongerChosen() {
        startWithTermsAccepted()
        val phone = Apps.install(app, "com.example.phone", "Phone")
        Apps.list(app, android.content.pm.ActivityInfo().apply { packageName = phone.packageName; name = "${phone.packageName}.Contacts"; nonLocalizedLabel = "Contacts"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = phone.packageName } })
        UsageBreaker.choose(listOf(phone.packageName))
        val page = Robolectric.buildActivity(LeisureBreakerActivity::class.java, Intent().putExtra(LeisureBreakerActivity.EXTRA_CUSTOM_SELECTION, true)).setup().get()
        val boxes = { (0 until page.list.childCount).mapNotNull { page.list.getChildAt(it) as? android.widget.CheckBox } }
        Host.waitFor { boxes().isNotEmpty() }
        assertEquals(1, boxes().size)
        val prefs = GlobalContext.get().get<SharedPreferences>(SharedPreferences::class)
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true).commit()
        boxes()[0].performClick()
        ScreenTaps.click(page.window.decorView, "Confirm")
        assertEquals(emptySet<String>(), UsageBreaker.chosenApps())
        // no app left to pause: the breaker is switched off
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", true))
    }

    @Test
    fun joiningTheInitiativeSendsTheUsageReportThatTheSecretCommandQueues() {
        val reports = java.util.Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                if (ex.requestMethod == "POST" && ex.requestURI.path == "/usage-report") reports += ex.requestBody.readBytes().toString(Charsets.UTF_8)
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write("{}".toByteArray()) }
            }
        }
        Host.serveApi(server)
        try {
            val koin = startWithTermsAccepted()
            val db = koin.get<Database>(Database::class)
            // an answer of the usage breaker survey, kept until uploaded (off the main thread, as the survey writes it)
            runBlocking(kotlinx.coroutines.Dispatchers.IO) { performBlocking(db, false, true) { QuestionInsertTask(SurveyStore(db), SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "q1", 0).invoke(it) } }
            // and a minute's use of an app on the device (two of its screens, a second apart), sent with the next report only (was none: nothing wrote the sessions)
            val used = System.currentTimeMillis() - 120_000
            shadowOf(app.getSystemService(UsageStatsManager::class.java)).run { for ((time, type) in listOf(0 to 1, 30 to 2, 31 to 1, 61 to 2)) addEvent("com.example.mail", used + time * 1000L, type) }
            val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
            val commands = ServiceProvider(20, home).invoke() as SecretCommandHelper
            val oneTime = WorkName.USAGE_REPORT_UPLOAD_ONE_TIME.workName
            fun runs() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(oneTime).get()
            fun upload() {
                val before = runs().map { it.id }
                runBlocking { commands.runCommand("upload_usage_report", Objects.hash("upload_usage_report", commands.getSkipConfirmationKey())) }
                // the real WorkManager runs the queued upload (up to 15 s on a busy machine)
                repeat(3) { Host.waitFor { runs().any { it.id !in before && it.state == WorkInfo.State.SUCCEEDED } } }
                assertTrue(runs().toString(), runs().any { it.id !in before && it.state == WorkInfo.State.SUCCEEDED })
            }
            // not taking part: nothing of the user's use goes out
            upload()
            assertTrue(reports.isEmpty())
            // the leisure apps page invites to the initiative; its "Count me in" queues the weekly report
            val page = Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get()
            ScreenTaps.click(page.list, "Digital wellbeing initiative")
            ShadowLooper.idleMainLooper()
            val invitation = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue(ScreenTaps.texts(invitation).toString(), ScreenTaps.texts(invitation).contains("Join the digital wellbeing initiative to use Usage breaker."))
            ScreenTaps.click(invitation, "Count me in")
            ShadowLooper.idleMainLooper()
            assertTrue(koin.get<WellbeingSettings>(WellbeingSettings::class).isOptedIn())
            // joined: the initiative thanks
            val thanks = ShadowDialog.getLatestDialog()
            assertTrue(ScreenTaps.texts(thanks.window!!.decorView).contains(app.getString(R.string.wellbeing_initiative_thank_you)))
            ScreenTaps.click(thanks.window!!.decorView, "Okay") // its Okay closes it
            assertFalse(thanks.isShowing)
            // answered: the page does not invite again
            assertFalse(ScreenTaps.texts(Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get().list).contains("Digital wellbeing initiative"))
            Host.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY.workName).get().isNotEmpty() }
            val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.USAGE_REPORT_UPLOAD_PERIODICALLY.workName).get().single()
            assertEquals(WorkInfo.State.ENQUEUED, periodic.state)
            // weekly, the first a week after joining
            val weekly = runBlocking(kotlinx.coroutines.Dispatchers.IO) { (WorkManager.getInstance(app) as androidx.work.impl.WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(periodic.id.toString())!! }
            assertEquals(TimeUnit.DAYS.toMillis(7) to TimeUnit.DAYS.toMillis(7), weekly.intervalDuration to weekly.initialDelay)
            upload()
            assertEquals(1, reports.size)
            assertTrue(reports[0], reports[0].contains("\"questionReference\":\"q1\""))
            assertTrue(reports[0], reports[0].contains("{\"packageName\":\"com.example.mail\",\"startTime\":$used,\"duration\":60000,"))
            // sent once: the answer is marked uploaded, so the next report has nothing to send
            upload()
            assertEquals(1, reports.size)
        } finally {
            Host.stopApi(server)
        }
    }

    /** The invitation declined: the user does not take part and the page does not invite again. */
    @Test
    fun decliningTheInitiativeInvitationEndsItsInvitation() {
        val koin = startWithTermsAccepted()
        val page = Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get()
        ScreenTaps.click(page.list, "Digital wellbeing initiative")
        // its Learn more opens the initiative's help article
        val goal = ScreenTaps.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text.endsWith("Learn more") }
        (goal.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(goal) }
        assertEquals("https://help.example/article/120-digital-wellbeing-initiative", shadowOf(app).nextStartedActivity?.dataString)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "No, thanks")
        assertFalse(koin.get<WellbeingSettings>(WellbeingSettings::class).isOptedIn())
        assertFalse(ScreenTaps.texts(Robolectric.buildActivity(LeisureBreakerActivity::class.java).setup().get().list).contains("Digital wellbeing initiative"))
    }

    /** A leisure app uninstalled after it was chosen: the setup sheet counts and names the installed ones (it named the gone one by its package). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSetupSheetLeavesOutAChosenLeisureAppSinceUninstalled() {
        val koin = startWithTermsAccepted()
        Apps.install(app, "com.supercell.clashroyale", "Clash")
        Apps.install(app, "com.example.notes", "Notes")
        UsageBreaker.choose(listOf("com.supercell.clashroyale", "com.example.notes"))
        shadowOf(app.packageManager).removePackage("com.example.notes")
        koin.get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call: paid, the sheet lists the chosen apps
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, ScreenTaps.texts(root).single { it.trim() == "Usage breaker" })
        val shown = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.startsWith("1 app selected: Clash ·") })
    }

    @Test
    fun enablingTheBreakerMakesItsReminderChannelAndAsksForNotifications() {
        val koin = startWithTermsAccepted()
        val prefs = koin.get<SharedPreferences>(SharedPreferences::class)
        assertEquals(null, app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("usage-breaker"))
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        koin.get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call: paid, the sheet offers Enable
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, ScreenTaps.texts(root).single { it.trim() == "Usage breaker" })
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Enable")
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false))
        assertEquals("Usage breaker", app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("usage-breaker")?.name)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("usage-breaker")?.importance)
        // notifications off: the breaker asks to change the settings, which open the app's notification page
        val ask = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(ask).toString(), ScreenTaps.texts(ask).any { it.startsWith("The usage breaker needs notifications.") })
        ScreenTaps.click(ask, "Change settings")
        val page = shadowOf(app).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.action)
        assertEquals(app.packageName, page.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE)) // the launcher's own page
    }

    /** On a phone without the app notification screen the breaker's "Change settings" tells so, as the notification settings' own link does. */
    @Test
    fun withoutTheNotificationScreenTheBreakersChangeSettingsToastsInsteadOfCrashing() {
        startWithTermsAccepted().get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call: paid, the sheet offers Enable
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, ScreenTaps.texts(root).single { it.trim() == "Usage breaker" })
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Enable")
        ShadowLooper.idleMainLooper()
        shadowOf(app).checkActivities(true)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Change settings")
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}

package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ActivityTracker
import app.launcher.FavoritesSourceImpl
import app.launcher.FolderPresenter
import app.launcher.HostState
import app.launcher.HomeFragment
import app.launcher.OnboardingCardFactory
import app.launcher.OnboardingManager
import app.launcher.Page
import app.launcher.OnboardingStep
import app.launcher.ProManagerImpl
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.AppOpsManager
import java.util.Calendar
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start queues the due onboarding tips on the home list; a dismissed tip leaves it for good. */
@RunWith(RobolectricTestRunner::class)
class TipsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    @Test
    fun dueTipsShowOnHomeUntilDismissed() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        shadowOf(app.getSystemService(AppOpsManager::class.java)) // no usage access
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = GlobalContext.get().get<HostState>().homeFragment
        fun tips() = home.items2.filterIsInstance<OnboardingCardFactory.TipCard>()
        val bundle = app.getString(R.string.onboarding_bundle_v2)
        assertTrue(tips().any { it.message.toString() == bundle })
        // the Pro tips are for Pro users only
        assertFalse(tips().any { it.message.toString() == app.getString(R.string.pro_bundle) })
        // nor the new year statistics without usage access
        assertFalse(tips().any { it.message.toString() == app.getString(R.string.tip_usage_stats_message, Calendar.getInstance().get(Calendar.YEAR)) })

        val card = tips().first { it.message.toString() == bundle }
        @Suppress("UNCHECKED_CAST")
        (card.onDismiss as (Any?) -> Any?).invoke(card)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tips().any { it.message.toString() == bundle })
        assertEquals(64L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 64L)
        // it stays away after a restart
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>().any { it.message.toString() == bundle })
    }

    /** With an app pinned to home (a favourite), home tells where the recently used apps appear. */
    @Test
    fun withAFavouriteTheRecentlyUsedAppsTipShows() {
        val home = homeWithAFavourite()
        assertTrue(home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().any { it.message.toString() == app.getString(R.string.tutorial_recently_used) })
    }

    /** The recently used apps tip, once dismissed, stays away when home's list is built again (another tip dismissed). */
    @Test
    fun theDismissedRecentlyUsedAppsTipStaysAway() {
        val home = homeWithAFavourite()
        fun tip(message: Int) = home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().firstOrNull { it.message.toString() == app.getString(message) }
        @Suppress("UNCHECKED_CAST")
        fun dismiss(message: Int) = tip(message)!!.let { card -> (card.onDismiss as (Any?) -> Any?).invoke(card); shadowOf(Looper.getMainLooper()).idle() }
        dismiss(R.string.tutorial_recently_used)
        dismiss(R.string.onboarding_bundle_v2)
        assertEquals(null, tip(R.string.tutorial_recently_used))
    }

    /** The recently used apps tip's button takes the tip off home. */
    @Test
    fun theRecentlyUsedAppsTipsButtonTakesItOff() {
        val home = homeWithAFavourite()
        fun tip() = home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().firstOrNull { it.message.toString() == app.getString(R.string.tutorial_recently_used) }
        @Suppress("UNCHECKED_CAST")
        tip()!!.let { card -> (card.onAction as (Any?, Any?) -> Any?).invoke(card, View(app)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, tip())
    }

    /** Home started with an app pinned to it (a favourite), the terms accepted. */
    private fun homeWithAFavourite(): HomeFragment {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class).add(Apps.install(app, "com.example.phone", "Phone"))
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return GlobalContext.get().get<HostState>().homeFragment
    }

    /** Home started with the terms accepted. */
    private fun homeWithTheTerms(): HomeActivity {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theTipCardIsDrawnOnHomeAndItsDismissButtonTakesItOff() {
        val list = homeWithTheTerms().findViewById<RecyclerView>(R.id.recycler_view)
        val bundle = app.getString(R.string.onboarding_bundle_v2)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        fun shows(row: View) = views(row).any { it is TextView && it !is Button && it.text.toString() == bundle }
        // the card is a row of the home list, with its dismiss button
        val card = rows().single(::shows)
        val dismiss = views(card).filterIsInstance<Button>().single { it.text == app.getText(R.string.button_dismiss) }

        dismiss.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rows().any(::shows))
        assertEquals(64L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 64L)

        // the themes tip's action button opens the themes
        val themes = views(list).filterIsInstance<Button>().single { it.text == app.getText(R.string.theme_tip_button_v2) }
        themes.performClick()
        assertEquals("dralalio.launcher.themes.ThemesActivity", shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(524288L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 524288L) // and the themes tip is done
    }

    /** A tip's message stands on the wallpaper in its text colour, light on the grey one (it kept the theme's dark grey). */
    @Test
    fun aTipsMessageTakesTheWallpapersTextColour() {
        val bundle = app.getString(R.string.onboarding_bundle_v2)
        val message = views(homeWithTheTerms().findViewById(R.id.recycler_view)).single { it is TextView && it !is Button && it.text.toString() == bundle }
        assertEquals(android.graphics.Color.WHITE, (message as TextView).currentTextColor)
    }

    /** Home started with usage access; gives the new year statistics tip as home shows it (null when not). */
    private fun homeWithUsageAccess(): () -> OnboardingCardFactory.TipCard? {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val statsTip = app.getString(R.string.tip_usage_stats_message, Calendar.getInstance().get(Calendar.YEAR))
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = GlobalContext.get().get<HostState>().homeFragment
        return { home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().singleOrNull { it.message.toString() == statsTip } }
    }

    /** The start's other step holders queue their steps: the new year statistics come with usage access. */
    @Test
    fun withUsageAccessTheNewYearStatisticsTipIsDue() {
        // shown nine and a half months ago: due again
        prefs.edit().putLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", Calendar.getInstance().apply { add(Calendar.MONTH, -9); add(Calendar.DAY_OF_MONTH, -15) }.timeInMillis).commit()
        val tip = homeWithUsageAccess()
        // its Show counts it as shown: it leaves until it is due again
        val card = tip()!!
        @Suppress("UNCHECKED_CAST")
        (card.onAction as (Any?, Any?) -> Any?).invoke(card, View(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, tip())
        // and it opens the year's statistics
        assertEquals(dralalio.launcher.usage.stats.UsageStatsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** The new year statistics tip, shown eight and a half months ago, is not due yet (it is due nine months after it was shown). */
    @Test
    fun theNewYearStatisticsTipShownEightAndAHalfMonthsAgoIsNotDueYet() {
        val shown = Calendar.getInstance().apply { add(Calendar.MONTH, -8); add(Calendar.DAY_OF_MONTH, -15) }.timeInMillis
        prefs.edit().putLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", shown).commit()
        assertEquals(null, homeWithUsageAccess()())
    }

    /** Starts home with a store that offers no update yet; check() runs the program's update check. */
    private class UpdateStore(val store: com.google.android.play.core.appupdate.testing.FakeAppUpdateManager, val check: () -> OnboardingCardFactory.TipCard?) {
        /** The store offers an update that is out 30 days: the check gives the update tip. */
        fun offer(): OnboardingCardFactory.TipCard {
            store.setUpdateAvailable(1615)
            store.setClientVersionStalenessDays(30)
            return check()!!
        }
    }

    private fun startWithUpdateStore(): UpdateStore {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val koin = GlobalContext.get()
        val store = com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(app)
        koin.declare<com.google.android.play.core.appupdate.AppUpdateManager>(store)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        koin.get<app.launcher.SettingsStore>().put("allow_showing_update_tip", true)
        val home = koin.get<HostState>().homeFragment
        val message = app.getString(R.string.update_prompt_outdated_description)
        return UpdateStore(store) {
            kotlinx.coroutines.runBlocking { koin.get<app.launcher.UpdateTipManager>().checkForUpdateTip() }
            shadowOf(Looper.getMainLooper()).idle()
            home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().singleOrNull { it.message.toString() == message }
        }
    }

    /** The update tip: due when the store offers an update that is out 30 days (Play Store installs, remote flag on). */
    @Test
    fun anAvailableUpdateShowsTheUpdateTipWhoseButtonStartsTheUpdate() {
        val updates = startWithUpdateStore()
        assertEquals(null, updates.check()) // no update: no tip
        updates.store.setUpdateAvailable(1615)
        updates.store.setClientVersionStalenessDays(29)
        assertEquals(null, updates.check()) // out 29 days: not yet
        GlobalContext.get().get<app.launcher.SettingsStore>().put("allow_showing_update_tip", false)
        updates.store.setClientVersionStalenessDays(30)
        assertEquals(null, updates.check()) // the remote flag off: none
        GlobalContext.get().get<app.launcher.SettingsStore>().put("allow_showing_update_tip", true)
        val card = updates.offer()
        assertEquals(app.getString(R.string.update_prompt_positive), card.actionLabel.toString())
        @Suppress("UNCHECKED_CAST")
        (card.onAction as (Any?) -> Any?).invoke(null)
        Host.waitFor { updates.store.isConfirmationDialogVisible } // the update flow starts off the main thread
        assertTrue(updates.store.isConfirmationDialogVisible)
    }

    /** The update tip's Dismiss keeps it away for this version, also from the next check. */
    @Test
    fun theUpdateTipsDismissKeepsItAwayForThisVersion() {
        val updates = startWithUpdateStore()
        val card = updates.offer()
        @Suppress("UNCHECKED_CAST")
        (card.onDismiss as (Any?) -> Any?).invoke(card)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1614, prefs.getInt("dralalio.launcher.key.UPDATE_TIP_DISMISSED", 0))
        assertEquals(null, updates.check())
    }

    /** The store's answer to the update flow (its result under the flow's request code) is taken without a crash. */
    @Test
    fun theUpdateFlowsAnswerIsTaken() {
        val updates = startWithUpdateStore()
        val card = updates.offer()
        @Suppress("UNCHECKED_CAST")
        val flow = (card.onAction as (Any?) -> Any?).invoke(null) as kotlinx.coroutines.Job
        // the user accepts the update in the store's dialog, which answers the home it was started from
        (ActivityTracker.instance.findForegroundActivity() as HomeActivity).onActivityResult(5408, android.app.Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flow.isCompleted && !flow.isCancelled)
    }

    /** The rate prompt: the settings record the remote chance; when home shows next, the store's review is asked for, once. */
    @Test
    fun afterTheSettingsHomeAsksForTheStoreReviewWithTheRemoteChance() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        GlobalContext.get().get<app.launcher.SettingsStore>().put("rate_prompt_settings_probability", 1.0)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup()
        assertFalse(prefs.contains("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"))
        home.pause().resume()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.contains("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"))
    }

    /** The themes' rate chance: a theme applied (the themes screen's event) asks for the store's review with the remote chance. */
    @Test
    fun anAppliedThemeAsksForTheStoreReviewWithTheThemesChance() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        GlobalContext.get().get<app.launcher.SettingsStore>().put("rate_prompt_themes_probability", 1.0)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.contains("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"))
        GlobalContext.get().get<app.launcher.LauncherEvents>().themeApplied.tryEmit(true)
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.contains("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE"))
    }

    /** The quick-lock tip's Learn more: the accessibility disclosure, then the accessibility settings; accepted, the tip leaves. */
    @Test
    fun theQuickLockTipShowsTheDisclosureThenTheAccessibilitySettings() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = GlobalContext.get().get<HostState>().homeFragment
        val message = app.getString(R.string.quick_lock_accessibility_onboarding_message_v2)
        fun tip() = home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().singleOrNull { it.message.toString() == message }
        val card = tip()!!
        @Suppress("UNCHECKED_CAST")
        (card.onAction as (Any?, Any?) -> Any?).invoke(card, View(activity))
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_understood))
        Host.waitFor { tip() == null }
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        assertEquals(null, tip())
    }

    /** Makes the tip of [step] pending on home and presses its button. */
    private fun pressPendingTip(activity: HomeActivity, step: Long, message: Int) {
        GlobalContext.get().get<OnboardingManager>().setOnboardingFlag(false, step)
        shadowOf(Looper.getMainLooper()).idle()
        val text = app.getString(message)
        val card = GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>().single { it.message.toString() == text }
        @Suppress("UNCHECKED_CAST")
        (card.onAction as (Any?, Any?) -> Any?).invoke(card, View(activity))
    }

    /** The right alphabet tip's Show me how opens all apps, beside which the alphabet stands, and marks the tip done (it crashed: the registry was no navigation host). */
    @Test
    fun theRightAlphabetTipShowsTheAlphabetBesideAllApps() {
        val home = homeWithTheTerms()
        pressPendingTip(home, 1048576L, R.string.right_alphabet_onboarding_message)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Page.ALL, home.pageNavigator().currentPage())
        assertEquals(1048576L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 1048576L)
    }

    /** The invite tip's Redeem opens the Pro purchase and marks the tip done. */
    @Test
    fun theInviteTipsRedeemOpensTheProPurchase() {
        pressPendingTip(homeWithTheTerms(), 131072L, R.string.invite_gift_dialog_title)
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(131072L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 131072L)
    }

    /** The left alphabet, search gesture, familiarize and settings tips' buttons each mark their own tip done. */
    @Test
    fun theAcknowledgingTipsButtonsMarkTheirTipsDone() {
        val home = homeWithTheTerms()
        listOf(32L to R.string.left_alphabet_onboarding_message, 128L to R.string.pref_search_gesture_change_message,
            256L to R.string.familiarize_onboarding_message_v2, 512L to R.string.settings_onboarding_message_v2)
            .forEach { (step, message) -> pressPendingTip(home, step, message); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(928L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 928L)
    }

    /** The bundle tip's See tips brings its tips back on home: the hide apps tip, whose Dismiss marks it done. */
    @Test
    fun theBundleTipsButtonBringsItsTipsBack() {
        pressPendingTip(homeWithTheTerms(), 64L, R.string.onboarding_bundle_v2)
        shadowOf(Looper.getMainLooper()).idle()
        val hideApps = app.getString(R.string.hide_apps_optimize_app_list_message_v2)
        val card = GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>().first { it.message.toString() == hideApps }
        @Suppress("UNCHECKED_CAST")
        (card.onDismiss as (Any?) -> Any?).invoke(card)
        assertEquals(8L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 8L)
    }

    /** The hide apps tip's button (its step pending) goes on to the hidden apps list. */
    @Test
    // Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHideAppsTipsButtonOpensTheHiddenAppsList() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        Apps.install(app, "com.example.notes", "Notes")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        pressPendingTip(activity, 8L, R.string.hide_apps_optimize_app_list_message_v2)
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), sheet.containsAll(listOf(app.getString(R.string.category_blacklist), "Notes")))
    }

    /** The notification tip's Enable (its step pending) turns the notification previews on. */
    @Test
    fun theNotificationTipsEnableTurnsThePreviewsOn() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        pressPendingTip(activity, 16L, R.string.notification_onboarding_title_v2)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false))
    }

    /** Pro gained while home is up (the test's own call): the Pro tips come, the free themes tip leaves. */
    @Test
    fun becomingProWhileHomeIsUpBringsTheProTips() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val home = GlobalContext.get().get<HostState>().homeFragment
        fun tips() = home.items2.filterIsInstance<OnboardingCardFactory.TipCard>().map { it.message.toString() }
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tips().toString(), tips().contains(app.getString(R.string.pro_bundle)))
        assertFalse(tips().contains(app.getString(R.string.theme_tip_title_v2)))
    }

    /** A Pro user's themes tip: its Learn more explains the Pro themes, whose button opens the themes and marks the tip done. */
    @Test
    fun theProThemesTipLeadsToTheThemes() {
        val activity = proHome()
        pressPendingTip(activity, 262144L, R.string.theme_pro_tip_title)
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.theme_pro_tip_dialog_button))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dralalio.launcher.themes.ThemesActivity", shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals(262144L, prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0) and 262144L)
    }

    /** A Pro user's bundle tip button brings the Pro tips back (the icon assistant's only with an account: none here). */
    @Test
    fun theProBundleTipsButtonBringsTheProTipsBack() {
        val activity = proHome()
        pressCard(activity, OnboardingStep.PRO_ONBOARDING_BUNDLE)
        val flags = prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0)
        assertEquals(listOf(16384L, 0L, 32768L), listOf(flags and 16384L, flags and 262144L, flags and 32768L))
    }

    /** A Pro user's icon assistant tip: its Learn more shows the icon assistant sheet, whose switch turns the assistant on (the icon settings row with it). */
    @Test
    fun theIconAssistantTipShowsTheAssistantSheet() {
        val activity = proHome()
        val row = GlobalContext.get().get<FolderPresenter>() // the icon settings row's state, there before the switch
        pressCard(activity, OnboardingStep.PRO_ONBOARDING_ICON_ASSISTANT)
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).containsAll(listOf(R.string.icon_assistant, R.string.icon_assistant_feature_autocorrect_title,
            R.string.icon_assistant_feature_auto_restore_title, R.string.icon_assistant_feature_suggestions_title).map(app::getString)))
        // its switch turns the assistant on; a tap on its text opens the icon settings
        assertTrue(sheet.findViewById<View>(R.id.compound_button).performClick())
        assertEquals(listOf(true, true), listOf(row.folderMode, prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)))
        ScreenTaps.click(sheet, app.getString(R.string.reset_individual_icons_button_enable_icon_assistant))
        Host.waitFor { ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.edit_icons_individually)) }
    }

    /** Home for a Pro user (the test's own call), the terms accepted. */
    private fun proHome(): HomeActivity {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call
        return Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
    }

    /** The button of [step]'s card, made as home makes it (the Pro tips need an account to come up on their own), pressed on [activity]. */
    private fun pressCard(activity: HomeActivity, step: OnboardingStep) {
        val card = GlobalContext.get().get<OnboardingManager>().createTutorialCard(step, GlobalContext.get().get()) as OnboardingCardFactory.TipCard
        @Suppress("UNCHECKED_CAST")
        (card.onAction as (Any?, Any?) -> Any?).invoke(card, View(activity))
    }
}

package dralalio.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.content.pm.UserInfo
import android.os.Looper
import android.os.UserManager
import android.os.UserHandle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import app.launcher.App
import app.launcher.AppCatalogSync
import app.launcher.GroupProvider
import app.launcher.LaunchModeValues
import app.launcher.OnboardingManager
import app.launcher.SuggestionEntry
import app.launcher.TermsMigrationManager
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSystemClock
import app.launcher.Page
import org.robolectric.util.ReflectionHelpers

/** A long press on an app opens its menu: the app's shortcuts, add to home, hide, app info, uninstall, rename, app timer. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts home (a new HomeActivity) and returns its list. */
    private fun home(): Pair<HomeActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findViewById(R.id.recycler_view)
    }

    /** The labels of the list's app rows. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }

    /** Long-presses the app row labelled [label] and returns its item menu and the menu's titles. */
    private fun menuOf(list: RecyclerView, label: String): Pair<PopupMenu, List<String>> {
        assertTrue(rows(list).single { it.text == label }.performLongClick())
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        return popup to (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() }
    }

    private fun choose(popup: PopupMenu, title: String) {
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title.toString() == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The "Hide app" of the sheet that the item menu's "Hide app" shows (the latest dialog). */
    private fun confirmHide() = ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Hide app")

    @Test
    fun longPressShowsTheAppsShortcutsAndActions() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        val compose = ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).build()
        ReflectionHelpers.setField(compose, "mPackageName", "com.example.mail")
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(compose)
        val (activity, list) = home()

        val (popup, titles) = menuOf(list, "Mail")
        assertEquals(listOf("Compose", "Add to home screen", "Hide app", "App info", "Uninstall", "Add to category", "Rename Mail", "Edit icon or name"), titles)

        // "Compose" starts the shortcut; one the system refuses (disabled, or gone; Robolectric's refuses all) says so
        choose(popup, "Compose")
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // "Add to home screen" puts the app among the favorites (their row, below the cards)
        choose(popup, "Add to home screen")
        val favorites = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        assertEquals("Mail", (favorites.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)

        // "Uninstall" asks the system to delete the package
        choose(popup, "Uninstall")
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.mail", uninstall.dataString)

        // "Hide app" asks first (the app's sheet, which says where it can be shown again); its "Hide app" takes it off the list
        choose(popup, "Hide app")
        val texts = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mail", app.getString(R.string.app_options_app_list_blacklist_add_summary))))
        confirmHide()
        assertEquals(activity.homeListController.favoritesPosition + 1, list.adapter!!.itemCount)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // and the sheet closes
    }

    /** The device's launcher service, which keeps the apps whose details it was asked to show (Robolectric's refuses the call). */
    @org.robolectric.annotation.Implements(LauncherApps::class)
    class DetailsLauncherApps : org.robolectric.shadows.ShadowLauncherApps() {
        @org.robolectric.annotation.Implementation
        override fun startAppDetailsActivity(component: android.content.ComponentName, user: UserHandle, bounds: android.graphics.Rect?, options: android.os.Bundle?) {
            shown += component to user
        }

        @org.robolectric.annotation.Implementation
        override fun startShortcut(shortcut: ShortcutInfo, bounds: android.graphics.Rect?, options: android.os.Bundle?) {
            started += shortcut.id
        }

        companion object {
            val shown = mutableListOf<Pair<android.content.ComponentName, UserHandle>>()
            val started = mutableListOf<String>()
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [DetailsLauncherApps::class])
    fun appInfoOpensTheAppsDetails() {
        Host.startProviders(app)
        val mail = Apps.install(app, "com.example.mail", "Mail")
        DetailsLauncherApps.shown.clear()
        val (_, list) = home()
        choose(menuOf(list, "Mail").first, "App info")
        assertEquals(listOf(mail to android.os.Process.myUserHandle()), DetailsLauncherApps.shown)
    }

    @Test
    fun theMenuShowsAtMostFiveOfAnAppsShortcuts() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        for (i in 1..7) {
            val shortcut = ShortcutInfo.Builder(app, "s$i").setShortLabel("Shortcut $i").setIntent(Intent(Intent.ACTION_SEND)).build()
            ReflectionHelpers.setField(shortcut, "mPackageName", "com.example.mail")
            shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(shortcut)
        }
        val (_, list) = home()

        assertEquals((1..5).map { "Shortcut $it" }, menuOf(list, "Mail").second.filter { it.startsWith("Shortcut") })
    }

    @Test
    fun aPinnedShortcutAmongTheFirstFiveStaysWhenLaterPinnedOnesTakeTheirPlace() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        // seven in rank order, Shortcut 3 (among the first five), 5 and 6 pinned
        for (i in 0..6) {
            val shortcut = ShortcutInfo.Builder(app, "s$i").setShortLabel("Shortcut $i").setIntent(Intent(Intent.ACTION_SEND)).setRank(i).build()
            ReflectionHelpers.setField(shortcut, "mPackageName", "com.example.mail")
            if (i in listOf(3, 5, 6)) shortcut.addFlags(ShortcutInfo.FLAG_PINNED)
            shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(shortcut)
        }
        val (_, list) = home()

        assertEquals(listOf(0, 1, 3, 5, 6).map { "Shortcut $it" }, menuOf(list, "Mail").second.filter { it.startsWith("Shortcut") })
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [DetailsLauncherApps::class])
    fun theMenuListsAnAppsShortcutsFromItsManifestFirstThenInTheAppsRankOrder() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        // the system gives them in its own order: Drafts (rank 1), Compose (rank 0), Inbox (from the manifest, rank 2)
        for ((label, rank) in listOf("Drafts" to 1, "Compose" to 0, "Inbox" to 2)) {
            val shortcut = ShortcutInfo.Builder(app, label).setShortLabel(label).setIntent(Intent(Intent.ACTION_SEND)).setRank(rank).build()
            ReflectionHelpers.setField(shortcut, "mPackageName", "com.example.mail")
            if (label == "Inbox") shortcut.addFlags(ShortcutInfo.FLAG_MANIFEST)
            shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(shortcut)
        }
        val (popup, titles) = menuOf(home().second, "Mail")
        assertEquals(listOf("Inbox", "Compose", "Drafts"), titles.take(3))
        // a tap on one starts that one
        DetailsLauncherApps.started.clear()
        choose(popup, "Drafts")
        assertEquals(listOf("Drafts"), DetailsLauncherApps.started)
    }

    @Test
    fun theMenuLeavesOutAShortcutTheAppDisabled() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        // a chat pinned to home once, which the app has since disabled (its chat deleted): the system lists it, pinned only
        val chat = ShortcutInfo.Builder(app, "chat").setShortLabel("Bob").setIntent(Intent(Intent.ACTION_SEND)).setDisabledMessage("Chat deleted").build()
        ReflectionHelpers.setField(chat, "mPackageName", "com.example.mail")
        chat.addFlags(ShortcutInfo.FLAG_PINNED or ShortcutInfo.FLAG_DISABLED)
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(chat)
        assertFalse("Bob" in menuOf(home().second, "Mail").second)
    }

    @Test
    fun longPressOnASearchResultOpensTheAppsMenu() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Apps.install(app, "com.example.mail", "Mail")
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() } // the empty query's suggestions come from the App table
        val (activity, list) = home()
        // a suggested app (the empty query) has its menu too
        activity.startSearch("", false, null, false)
        Host.waitFor { rows(list).any { it.tag is SuggestionEntry } }
        assertTrue("Hide app" in menuOf(list, "Mail").second)
        activity.searchBarController.searchField.setText("mai")
        Host.waitFor { rows(list).any { it.text == "Mail" && it.tag is App } }

        // "Hide app" from the result's menu: the search finds it no more
        choose(menuOf(list, "Mail").first, "Hide app")
        confirmHide()
        Host.waitFor { rows(list).none { it.text == "Mail" } }
        assertEquals(emptyList<String>(), rows(list).filter { it.tag is App }.map { it.text.toString() })
    }

    /** A favourite hidden from its menu and shown again in Settings > Features > Hidden apps is a favourite again (it was dropped). */
    @Test
    fun aHiddenFavouriteShownAgainInTheSettingsIsBackAmongTheFavourites() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        val (activity, list) = home()
        choose(menuOf(list, "Mail").first, "Add to home screen")
        choose(menuOf(list, "Mail").first, "Hide app")
        confirmHide()
        // while hidden it is off the favourites' row too
        assertEquals(0, (list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView).adapter!!.itemCount)
        GlobalContext.get().get<OnboardingManager>(OnboardingManager::class).setOnboardingFlag(true, 8L)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Hidden apps")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Mail")
        shadowOf(Looper.getMainLooper()).idle()
        val favorites = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        assertEquals("Mail", (favorites.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text)
    }

    /** The rename sheet (the latest dialog): [label] typed, then its button. */
    private fun renameTo(label: String) {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.edit_text).setText(label)
        val found = ArrayList<android.view.View>()
        sheet.findViewsWithText(found, app.getString(R.string.button_okay), android.view.View.FIND_VIEWS_WITH_TEXT)
        assertTrue(found.single().performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun renameShowsTheNewLabelAndKeepsItAcrossARestart() {
        Host.startProviders(app)
        // terms accepted: home opens without the first-start screen
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Apps.install(app, "com.example.mail", "Mail")
        val (_, list) = home()

        choose(menuOf(list, "Mail").first, "Rename Mail")
        renameTo("  Post  ") // typed with spaces around: the name is kept trimmed
        assertEquals(listOf("Post"), rows(list).map { it.text.toString() })

        // a new process: the label is kept
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        assertEquals(listOf("Post"), rows(home().second).map { it.text.toString() })
    }

    /** Home started with Mail installed and the terms accepted, Mail's rename sheet open; gives home's list. */
    private fun renameSheetOfMail(): RecyclerView {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Apps.install(app, "com.example.mail", "Mail")
        val (_, list) = home()
        choose(menuOf(list, "Mail").first, "Rename Mail")
        return list
    }

    @Test
    fun theRenameSheetOpensWithTheAppsNameInItsField() {
        renameSheetOfMail()
        assertEquals("Mail", ShadowDialog.getLatestDialog().window!!.decorView.findViewById<EditText>(R.id.edit_text).text.toString())
    }

    @Test
    fun theRenameSheetOpensWithTheKeyboardOnItsField() {
        renameSheetOfMail()
        val window = ShadowDialog.getLatestDialog().window!!
        assertTrue(window.decorView.findViewById<EditText>(R.id.edit_text).isFocused)
        assertEquals(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, window.attributes.softInputMode and android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
    }

    @Test
    fun theKeyboardsDoneRenamesTheApp() {
        val list = renameSheetOfMail()
        val name = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<EditText>(R.id.edit_text)
        // Done on a cleared name keeps the sheet open and the name
        name.apply { setText("  "); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Mail"), rows(list).map { it.text.toString() })
        name.apply { setText("Post"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Post"), rows(list).map { it.text.toString() })
    }

    @Test
    fun theRenameSheetsButtonIsOnOnlyOnceTheNameIsChanged() {
        renameSheetOfMail()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val found = ArrayList<android.view.View>()
        sheet.findViewsWithText(found, app.getString(R.string.button_okay), android.view.View.FIND_VIEWS_WITH_TEXT)
        assertFalse(found.single().isEnabled)
        sheet.findViewById<EditText>(R.id.edit_text).setText("Post")
        assertTrue(found.single().isEnabled)
    }

    /** Home started with Expenses installed in the work profile only (the own profile's package manager does not know it); gives home's list. */
    private fun homeWithWorkExpenses(appClass: String? = null): RecyclerView {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        val expenses = ActivityInfo().apply {
            packageName = "com.example.expenses"; name = "com.example.expenses.Main"; nonLocalizedLabel = "Expenses"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.expenses"; className = appClass; nonLocalizedLabel = "Expenses" }
        }
        Apps.list(app, expenses, UserHandle.of(10))
        return home().second
    }

    @Test
    fun renameOfAnAppOnlyInTheWorkProfileOpensItsSheet() {
        val list = homeWithWorkExpenses()

        choose(menuOf(list, "Expenses").first, "Rename Expenses")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        renameTo("Costs")
        assertEquals(UserHandle.of(10), (rows(list).single().tag as App).user)
        // the new name shows on its work row
        assertEquals("Costs", rows(list).single().text.toString())
    }

    @Test
    fun uninstallOnAWorkRowAsksToRemoveTheWorkProfilesApp() {
        choose(menuOf(homeWithWorkExpenses(), "Expenses").first, "Uninstall")
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals("package:com.example.expenses", uninstall.dataString)
        // the system's uninstaller removes the app of the user named (without one, the own profile's)
        assertEquals(UserHandle.of(10), uninstall.getParcelableExtra<UserHandle>(Intent.EXTRA_USER))
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [DetailsLauncherApps::class])
    fun appInfoOnAWorkRowOpensTheWorkProfilesDetails() {
        DetailsLauncherApps.shown.clear()
        choose(menuOf(homeWithWorkExpenses(), "Expenses").first, "App info")
        assertEquals(listOf(UserHandle.of(10)), DetailsLauncherApps.shown.map { it.second })
    }

    @Test
    fun addToHomeScreenOfAnAppOnlyInTheWorkProfileShowsItAmongTheFavorites() {
        val list = homeWithWorkExpenses()
        choose(menuOf(list, "Expenses").first, "Add to home screen")
        val favorites = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        assertEquals("Expenses", (favorites.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun addToCategoryHiddenAppsTakesTheAppOffTheList() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        Apps.install(app, "com.example.notes", "Notes")
        val (_, list) = home()
        choose(menuOf(list, "Mail").first, "Add to category")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        ScreenTaps.click(sheet, "Hidden apps")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("com.example.mail"), GlobalContext.get().get<android.content.SharedPreferences>().getStringSet("dralalio.launcher.key.HIDDEN_APPS", null))
        assertEquals(listOf("Notes"), rows(list).map { it.text.toString() })
    }

    @Test
    fun addToCategoryMusicAppsPutsTheAppInTheMediaGroup() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        val (_, list) = home()
        choose(menuOf(list, "Mail").first, "Add to category")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Music apps")
        val music = GlobalContext.get().get<GroupProvider>().mediaGroup
        assertEquals(listOf("com.example.mail"), music.apps.map { (it as App).componentKey.packageName })
    }

    @Test
    fun appTimerOpensTheSystemsUsageScreenOnlyWhereASystemAppOffersIt() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        val (_, list) = home()
        assertFalse("App timer" in menuOf(list, "Mail").second)

        // Digital Wellbeing (a system app) handles the app usage settings
        val wellbeing = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.google.android.apps.wellbeing"; name = "Timer"
                applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.wellbeing"; flags = ApplicationInfo.FLAG_SYSTEM }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.settings.action.APP_USAGE_SETTINGS"), wellbeing)
        val (popup, titles) = menuOf(list, "Mail")
        assertTrue("App timer" in titles)
        choose(popup, "App timer")
        val timer = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.action.APP_USAGE_SETTINGS", timer.action)
        assertEquals("com.example.mail", timer.getStringExtra(Intent.EXTRA_PACKAGE_NAME))
    }

    @Test
    fun aHomePressWithTheMenuOpenLeavesHomeAsItIs() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<android.content.SharedPreferences>().edit().putBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false).commit()
        Apps.install(app, "com.example.mail", "Mail")
        val (activity, list) = home()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        activity.onWindowFocusChanged(true)
        val (popup, _) = menuOf(list, "Mail")

        // the open menu takes the press, as any popup over home does; once it is closed a press opens search
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.handleIntent(home, false)
        assertEquals(Page.HOME, activity.homeButtonHandler.pageNavigator.currentPage())
        popup.dismiss()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.handleIntent(home, false)
        assertEquals(Page.SEARCH, activity.homeButtonHandler.pageNavigator.currentPage())
    }

    @Test
    fun anAppSuspendedWhileHomeIsUpShowsItOnItsIconAndLosesItWhenLetGo() {
        Host.startProviders(app)
        Host.awaitStartColours() // the start's palette refresh recreates open screens: the list must stay home's
        Apps.install(app, "com.example.mail", "Mail")
        val (_, list) = home()
        val icon = { rows(list).single { it.text == "Mail" }.compoundDrawablesRelative[0]!!.toBitmap() }
        val plain = icon()
        val launcherApps = app.getSystemService(LauncherApps::class.java)
        val info = launcherApps.getActivityList("com.example.mail", android.os.Process.myUserHandle()).single().applicationInfo
        val callbacks = ReflectionHelpers.getStaticField<List<android.util.Pair<LauncherApps.Callback, *>>>(org.robolectric.shadows.ShadowLauncherApps::class.java, "callbacks")

        // the app timer suspends Mail: the system tells launchers, and its icon on home is drawn as suspended
        info.flags = info.flags or ApplicationInfo.FLAG_SUSPENDED
        callbacks.forEach { it.first.onPackagesSuspended(arrayOf("com.example.mail"), android.os.Process.myUserHandle()) }
        Host.waitFor { !plain.sameAs(icon()) } // the icon is loaded again off the main thread
        assertFalse(plain.sameAs(icon()))

        // let go again: the plain icon
        info.flags = info.flags and ApplicationInfo.FLAG_SUSPENDED.inv()
        callbacks.forEach { it.first.onPackagesUnsuspended(arrayOf("com.example.mail"), android.os.Process.myUserHandle()) }
        Host.waitFor { plain.sameAs(icon()) }
        assertTrue(plain.sameAs(icon()))
    }

    /** On a phone (xxhdpi) a suspended app's icon on home is drawn as sharp as a plain one: its bitmap is as large, not a third of it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "+xxhdpi")
    fun onAPhoneASuspendedAppsIconIsDrawnAtTheIconSize() {
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        val (_, list) = home()
        val icon = { (rows(list).single { it.text == "Mail" }.compoundDrawablesRelative[0] as android.graphics.drawable.BitmapDrawable).bitmap }
        val plain = icon()
        val info = app.getSystemService(LauncherApps::class.java).getActivityList("com.example.mail", android.os.Process.myUserHandle()).single().applicationInfo
        val callbacks = ReflectionHelpers.getStaticField<List<android.util.Pair<LauncherApps.Callback, *>>>(org.robolectric.shadows.ShadowLauncherApps::class.java, "callbacks")
        info.flags = info.flags or ApplicationInfo.FLAG_SUSPENDED
        callbacks.forEach { it.first.onPackagesSuspended(arrayOf("com.example.mail"), android.os.Process.myUserHandle()) }
        Host.waitFor { !plain.sameAs(icon()) }
        assertEquals(plain.width, icon().width)
    }

    /** The icon pack com.example.icons: its drawables com_example_mail and com_example_expenses (Mail's and Expenses', by their package names) are a red square. */
    private class PackResources(base: android.content.res.Resources) : android.content.res.Resources(base.assets, base.displayMetrics, base.configuration) {
        override fun getIdentifier(name: String?, defType: String?, defPackage: String?) =
            if ((name == "com_example_mail" || name == "com_example_expenses") && defType == "drawable" && defPackage == "com.example.icons") 0x7f7f0001 else 0

        override fun getDrawable(id: Int, theme: android.content.res.Resources.Theme?): android.graphics.drawable.Drawable =
            if (id == 0x7f7f0001) android.graphics.drawable.ColorDrawable(android.graphics.Color.RED) else super.getDrawable(id, theme)
    }

    /** The icon pack app com.example.icons (PackResources), which answers the launchers' icon pack action. */
    private fun installIconPack() {
        val pack = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.icons"; name = "com.example.icons.Main" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES"), pack)
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.example.icons"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.icons"; nonLocalizedLabel = "Example icons" }
        })
        org.robolectric.shadows.ShadowPackageManager.resources["com.example.icons"] = PackResources(app.resources)
    }

    /** The colour at the centre of the icon of [list]'s row labelled [label]. */
    private fun iconCentre(list: RecyclerView, label: String) =
        rows(list).single { it.text == label }.compoundDrawablesRelative[0]!!.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) }

    /** "Edit icon or name" on [label]'s row, then the options sheet's icon ("Edit icon"), which offers the app's own icon and the pack's: the pack's is picked. */
    private fun pickPackIcon(list: RecyclerView, label: String) {
        choose(menuOf(list, label).first, "Edit icon or name")
        val icon = ArrayList<android.view.View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(icon, app.getString(R.string.app_options_edit_icon), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        assertTrue(icon.single().performClick())
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(picker).toString(), ScreenTaps.texts(picker).containsAll(listOf(app.getString(R.string.option_default), "Example icons")))
        ScreenTaps.click(picker, "Example icons")
    }

    @Test
    fun editIconGivesTheAppAnInstalledPacksIconOnHomeAndKeepsItAcrossARestart() {
        Apps.install(app, "com.example.mail", "Mail")
        installIconPack()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() } // the App table has Mail, as after the start's sync
        val (_, list) = home()
        val centre = { iconCentre(list, "Mail") }
        assertTrue(centre() != android.graphics.Color.RED)

        pickPackIcon(list, "Mail")
        Host.waitFor { centre() == android.graphics.Color.RED }

        // a new process: home shows the icon picked
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        val again = home().second
        assertEquals(android.graphics.Color.RED, rows(again).single { it.text == "Mail" }.compoundDrawablesRelative[0]!!.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) })
    }

    /** Edit icon on an app only in the work profile, with an Application class of its own: its work row shows the pack's icon. */
    @Test
    fun editIconGivesAnAppOnlyInTheWorkProfileThePacksIcon() {
        installIconPack()
        val list = homeWithWorkExpenses("com.example.expenses.ExpensesApp")
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        assertTrue(iconCentre(list, "Expenses") != android.graphics.Color.RED)

        pickPackIcon(list, "Expenses")
        Host.waitFor { iconCentre(list, "Expenses") == android.graphics.Color.RED }
    }

    /** An app with two launcher activities (Phone and Contacts): each one's menu shows the shortcuts of that activity, not the other's. */
    @Test
    fun anActivitysMenuShowsItsOwnShortcutsNotTheOtherLauncherActivitysOfItsApp() {
        Host.startProviders(app)
        val phone = Apps.install(app, "com.example.phone", "Phone")
        Apps.list(app, ActivityInfo().apply {
            packageName = "com.example.phone"; name = "com.example.phone.Contacts"; nonLocalizedLabel = "Contacts"
            applicationInfo = app.packageManager.getActivityInfo(phone, 0).applicationInfo
        })
        val contact = ShortcutInfo.Builder(app, "new").setShortLabel("New contact").setIntent(Intent(Intent.ACTION_INSERT))
            .setActivity(android.content.ComponentName("com.example.phone", "com.example.phone.Contacts")).build()
        ReflectionHelpers.setField(contact, "mPackageName", "com.example.phone")
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(contact)
        val (_, list) = home()
        assertTrue("New contact" in menuOf(list, "Contacts").second)
        assertFalse("New contact" in menuOf(list, "Phone").second)
    }
}

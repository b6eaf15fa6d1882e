package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.LauncherUserInfo
import android.content.pm.UserInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.App
import app.launcher.AppCatalogSync
import app.launcher.FavoritesSourceImpl
import app.launcher.FolderRepository
import app.launcher.ItemEnvironment
import app.launcher.ListingItem
import app.launcher.StoreSearchItem
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import app.launcher.SelectionState
import app.launcher.ShortcutAction2
import app.launcher.UserProfile
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps
import org.robolectric.Shadows.shadowOf

/** The built-in "work apps off/on" and private-space lock/unlock actions pause and resume that profile (quiet mode); hidden apps stay out of the home list. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkProfileTest {
    /** Mail in the work profile and in the private space: their rows' menus pause and turn on the work apps and lock the private space, and the list follows. */
    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun theWorkAppsArePausedAndTurnedOnAndThePrivateSpaceLockedFromTheirAppsMenus() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val users = app.getSystemService(UserManager::class.java)
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        // Robolectric switches quiet mode only for profiles flagged managed
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE or UserInfo.FLAG_MANAGED_PROFILE)
        val mail = app.packageManager.getActivityInfo(Apps.install(app, "com.example.mail", "Mail"), 0)
        listOf(10, 11).forEach { Apps.list(app, mail, UserHandle.of(it)) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = { id: Int -> (0 until list.childCount).map { list.getChildAt(it) }.single { (it.tag as? App)?.user == UserHandle.of(id) } }
        row(10).performLongClick()
        choose("Pause work apps")
        assertTrue(users.isQuietModeEnabled(UserHandle.of(10)))
        row(10).performLongClick()
        choose("Turn on work apps")
        assertFalse(users.isQuietModeEnabled(UserHandle.of(10)))
        row(11).performLongClick()
        choose("Lock private space")
        assertEquals(listOf(true, false), listOf(11, 10).map { users.isQuietModeEnabled(UserHandle.of(it)) })
        // Android tells launchers by ACTION_PROFILE_UNAVAILABLE: the private space's Mail leaves the list
        app.sendBroadcast(Intent(Intent.ACTION_PROFILE_UNAVAILABLE).putExtra(Intent.EXTRA_USER, UserHandle.of(11)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, UserHandle.of(10)), activity.homeListController.apps.map { it.user })
        // home goes: the catalogue sync the broadcast started then reloads no list of this case in the next one
        home.destroy()
    }

    @Test
    fun hiddenAppsAreLeftOutOfTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.notes", "Notes")
        Apps.install(app, "com.example.games", "Games")
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit()
            .putStringSet("dralalio.launcher.key.HIDDEN_APPS", setOf("com.example.games")).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Notes"), (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() })
    }

    /** Profile [id] (of [flags]) removed while home is up: its apps leave the list once the device tells launchers by [action]. */
    private fun assertARemovedProfilesAppsLeaveTheList(id: Int, flags: Int, action: String) {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val users = app.getSystemService(UserManager::class.java)
        shadowOf(users).addProfile(0, id, "Profile", flags)
        val mail = Apps.install(app, "com.example.mail", "Mail")
        Apps.list(app, app.packageManager.getActivityInfo(mail, 0), UserHandle.of(id))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, UserHandle.of(id)), activity.homeListController.apps.map { it.user })
        users.removeUser(UserHandle.of(id))
        app.sendBroadcast(Intent(action).putExtra(Intent.EXTRA_USER, UserHandle.of(id)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null), activity.homeListController.apps.map { it.user })
        // home goes: the catalogue sync the broadcast started then reloads no list of this case in the next one
        home.destroy()
    }

    @Test
    fun aRemovedWorkProfilesAppsLeaveTheList() = assertARemovedProfilesAppsLeaveTheList(10, UserInfo.FLAG_MANAGED_PROFILE, Intent.ACTION_MANAGED_PROFILE_REMOVED)

    /** The private space is no managed profile: Android tells launchers of its removal by ACTION_PROFILE_REMOVED alone. */
    @Test
    fun aRemovedPrivateSpacesAppsLeaveTheList() = assertARemovedProfilesAppsLeaveTheList(11, UserInfo.FLAG_PROFILE, Intent.ACTION_PROFILE_REMOVED)

    @Test
    fun aWorkProfileSetUpWhileHomeIsUpJoinsItsAppsToTheList() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val mail = Apps.install(app, "com.example.mail", "Mail")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()
        // a work profile set up with Mail in it: the device tells launchers by a broadcast
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, app.packageManager.getActivityInfo(mail, 0), UserHandle.of(10))
        app.sendBroadcast(Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, UserHandle.of(10)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, UserHandle.of(10)), activity.homeListController.apps.map { it.user })
        // home goes: the catalogue sync the broadcast started then reloads no list of this case in the next one
        home.destroy()
    }

    /** The device's launcher service on a phone with a private space: profile 11 is the private space, other profiles are work profiles. */
    @Implements(LauncherApps::class)
    class PrivateSpaceLauncherApps : ShadowLauncherApps() {
        @Implementation
        fun getLauncherUserInfo(user: UserHandle): LauncherUserInfo = LauncherUserInfo.Builder(
            if (user.identifier == 11) UserManager.USER_TYPE_PROFILE_PRIVATE else UserManager.USER_TYPE_PROFILE_MANAGED, user.identifier
        ).build()
    }

    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun privateSpaceLockAndUnlockLeaveTheWorkProfileAlone() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val users = app.getSystemService(Context.USER_SERVICE) as UserManager
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        // Robolectric switches quiet mode only for profiles flagged managed
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE or UserInfo.FLAG_MANAGED_PROFILE)
        val selection = GlobalContext.get().get<SelectionState>(SelectionState::class)
        val environment = ItemEnvironment(app, UserProfile(Process.myUserHandle(), 0))

        ShortcutAction2(30, environment).perform(selection, null, null, null)
        assertTrue(users.isQuietModeEnabled(UserHandle.of(11)))
        assertFalse(users.isQuietModeEnabled(UserHandle.of(10)))

        ShortcutAction2(31, environment).perform(selection, null, null, null)
        assertFalse(users.isQuietModeEnabled(UserHandle.of(11)))
    }
    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun aPrivateSpaceLockedWhileHomeIsUpTakesItsAppsOffTheListTillUnlocked() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val users = app.getSystemService(UserManager::class.java)
        // Mail in a private space (Robolectric switches quiet mode only for profiles flagged managed)
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE or UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, app.packageManager.getActivityInfo(Apps.install(app, "com.example.mail", "Mail"), 0), UserHandle.of(11))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val activity = home.get()
        shadowOf(Looper.getMainLooper()).idle()
        for (locked in listOf(true, false)) {
            // locked, then unlocked, from the system's quick settings: Android tells launchers by ACTION_PROFILE_UNAVAILABLE / _AVAILABLE
            users.requestQuietModeEnabled(locked, UserHandle.of(11))
            app.sendBroadcast(Intent(if (locked) Intent.ACTION_PROFILE_UNAVAILABLE else Intent.ACTION_PROFILE_AVAILABLE).putExtra(Intent.EXTRA_USER, UserHandle.of(11)))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(if (locked) listOf(null) else listOf(null, UserHandle.of(11)), activity.homeListController.apps.map { it.user })
        }
        // the work section switched off: the private space's apps stay
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.SHOW_WORK_SECTION", false).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, UserHandle.of(11)), activity.homeListController.apps.map { it.user })
        // home goes: the catalogue sync the broadcast started then reloads no list of this case in the next one
        home.destroy()
    }
    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun aPrivateSpaceLockedWhileHomeIsUpIsOfferedForUnlockingInSearch() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val users = app.getSystemService(UserManager::class.java)
        // a private space, unlocked as home starts (Robolectric switches quiet mode only for profiles flagged managed)
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_MANAGED_PROFILE)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // locked from the system's quick settings while home is up
        users.requestQuietModeEnabled(true, UserHandle.of(11))
        activity.startSearch("priv", false, null, false)
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is StoreSearchItem } }
        assertEquals(listOf("Unlock private space"), results.items.filterIsInstance<ListingItem>().map { it.title })
    }
    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun pausedWorkAppsAreNeitherOfferedNorUnlockedAsThePrivateSpace() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val users = app.getSystemService(UserManager::class.java)
        // work apps paused, the private space unlocked (Robolectric switches quiet mode only for profiles flagged managed)
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE or UserInfo.FLAG_MANAGED_PROFILE)
        users.requestQuietModeEnabled(true, UserHandle.of(10))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.startSearch("priv", false, null, false)
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is StoreSearchItem } }
        assertEquals(emptyList<ListingItem>(), results.items.filterIsInstance<ListingItem>())
        // the private space locked, one more letter typed: its unlock row unlocks it alone
        users.requestQuietModeEnabled(true, UserHandle.of(11))
        activity.startSearch("a", false, null, false)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = { (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView } }
        // the list lays out its rows a little after the results arrive (late on a loaded machine)
        Host.waitFor { rows().any { it.text == "Unlock private space" } }
        rows().single { it.text == "Unlock private space" }.performClick()
        Host.waitFor { !users.isQuietModeEnabled(UserHandle.of(11)) }
        assertEquals(listOf(true, false), listOf(10, 11).map { users.isQuietModeEnabled(UserHandle.of(it)) })
    }

    /** Notes just installed, Diary just installed in the private space: once the space is locked, "Recently installed" leaves Diary out as the home list does. */
    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun aLockedPrivateSpacesAppIsLeftOutOfRecentlyInstalled() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val users = app.getSystemService(UserManager::class.java)
        // Robolectric switches quiet mode only for profiles flagged managed
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE or UserInfo.FLAG_MANAGED_PROFILE)
        Apps.install(app, "com.example.notes", "Notes")
        Apps.list(app, android.content.pm.ActivityInfo().apply {
            packageName = "com.example.diary"; name = "com.example.diary.Main"; nonLocalizedLabel = "Diary"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.diary"; nonLocalizedLabel = "Diary" }
        }, UserHandle.of(11))
        for (name in listOf("com.example.notes", "com.example.diary")) shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = name; firstInstallTime = System.currentTimeMillis(); applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = name }
        })
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        users.requestQuietModeEnabled(true, UserHandle.of(11))
        app.sendBroadcast(Intent(Intent.ACTION_PROFILE_UNAVAILABLE).putExtra(Intent.EXTRA_USER, UserHandle.of(11)))
        shadowOf(Looper.getMainLooper()).idle()
        ShortcutAction2(24, ItemEnvironment(activity, UserProfile(Process.myUserHandle(), 0)))
            .perform(GlobalContext.get().get<SelectionState>(SelectionState::class), activity.findViewById(R.id.recycler_view), null, null)
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf(null), activity.homeListController.apps.map { it.user })
        assertEquals(listOf("Notes"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
    }

    /** Android 15's launcher service: it tells of the private space (profile 11) only to a home app whose manifest asks ACCESS_HIDDEN_PROFILES, else it gives no word of it. */
    @Implements(LauncherApps::class)
    class HiddenProfileLauncherApps : ShadowLauncherApps() {
        @Implementation
        fun getLauncherUserInfo(user: UserHandle): LauncherUserInfo? {
            val app = RuntimeEnvironment.getApplication()
            val asked = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            return if ("android.permission.ACCESS_HIDDEN_PROFILES" !in asked) null
            else LauncherUserInfo.Builder(if (user.identifier == 11) UserManager.USER_TYPE_PROFILE_PRIVATE else UserManager.USER_TYPE_PROFILE_MANAGED, user.identifier).build()
        }
    }

    @Test
    @Config(shadows = [HiddenProfileLauncherApps::class])
    fun onAndroid15ALockedPrivateSpaceIsOfferedForUnlockingInSearch() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val users = app.getSystemService(UserManager::class.java)
        // a private space, locked (Robolectric switches quiet mode only for profiles flagged managed)
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_MANAGED_PROFILE)
        users.requestQuietModeEnabled(true, UserHandle.of(11))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.startSearch("private", false, null, false)
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is StoreSearchItem } }
        assertEquals(listOf("Unlock private space"), results.items.filterIsInstance<ListingItem>().map { it.title })
    }

    /** The device's launcher service, which starts an app in another profile (Robolectric's starts none). */
    @Implements(LauncherApps::class)
    class ProfileLauncherApps : ShadowLauncherApps() {
        @Implementation
        fun startMainActivity(component: android.content.ComponentName, user: UserHandle, bounds: android.graphics.Rect?, options: android.os.Bundle?) {
            started.add(component to user)
        }

        companion object {
            val started = ArrayList<Pair<android.content.ComponentName, UserHandle>>()
        }
    }

    @Test
    @Config(shadows = [ProfileLauncherApps::class])
    fun aWorkProfilesAppStartsInItsProfileAndHomesFavoriteStaysTheOwnOne() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        val work = UserHandle.of(10)
        val mail = Apps.install(app, "com.example.mail", "Mail")
        // Mail is installed in the work profile too
        Apps.list(app, app.packageManager.getActivityInfo(mail, 0), work)
        GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class).add(mail)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().filter { it.tag is App }
        assertEquals(listOf(null, work), rows.map { (it.tag as App).user })
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mail to work), ProfileLauncherApps.started)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // the favorite is the own profile's Mail
        val favorites = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        favorites.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mail, shadowOf(app).nextStartedActivity.component)
        // so is a folder's Mail (a folder holds the own profile's apps)
        val folders = GlobalContext.get().get<FolderRepository>(FolderRepository::class)
        folders.addApp(folders.createFolder("Letters").id, mail, "Mail")
        activity.homeListController.adapter.notifyItemChanged(activity.homeListController.favoritesPosition)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        (0 until row.childCount).map { row.getChildAt(it) as TextView }.single { it.text == "Letters" }.performClick()
        choose("Mail")
        assertEquals(mail, shadowOf(app).nextStartedActivity.component)
        assertEquals(listOf(mail to work), ProfileLauncherApps.started)
        // search finds both
        activity.startSearch("mail", false, null, false)
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is StoreSearchItem } }
        assertEquals(listOf(null, work), results.items.filterIsInstance<App>().map { it.user })
    }

    /** Picks the menu item titled [title] of the latest popup. */
    private fun choose(title: String) {
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title.toString() == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the entry titled [title] of the sheet on screen. */
    private fun tapSheet(title: String) {
        val found = ArrayList<android.view.View>()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_TEXT)
        var view: android.view.View = found.single { (it as TextView).text.toString() == title }
        while (!view.isClickable) view = view.parent as android.view.View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A favourite taken off home leaves its row to the folder after it, which shows no icon of that app. */
    @Test
    fun aFolderInAFormerFavouritesRowShowsNotThatAppsIcon() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Host.awaitStartColours()
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val phone = Apps.install(app, "com.example.phone", "Phone")
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        favorites.add(phone)
        val folders = GlobalContext.get().get<FolderRepository>(FolderRepository::class)
        folders.addApp(folders.createFolder("Letters").id, phone, "Phone")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(home.homeListController.favoritesPosition)!!.itemView as RecyclerView
        val first = { row.findViewHolderForAdapterPosition(0)?.itemView as? TextView }
        val phoneIcon = first()!!.compoundDrawablesRelative[0]
        org.junit.Assert.assertNotNull(phoneIcon)
        favorites.remove(phone)
        Host.waitFor { row.adapter!!.itemCount == 1 && first() != null }
        assertEquals("Letters", first()!!.text)
        assertEquals(null, first()!!.compoundDrawablesRelative[0])
    }

    @Test
    fun aFolderMadeFromTheItemMenuHoldsItsAppsOnHomeAcrossARestart() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        // terms accepted: home opens without the first-start screen
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Apps.install(app, "com.example.maps", "Maps")
        Apps.install(app, "com.example.notes", "Notes")
        var activity: HomeActivity? = null
        fun home(): RecyclerView {
            activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity!!.findViewById(R.id.recycler_view)
        }
        fun row(list: RecyclerView, label: String) = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == label }
        fun favorites(list: RecyclerView) = list.findViewHolderForAdapterPosition(activity!!.homeListController.favoritesPosition)!!.itemView as RecyclerView
        var list = home()

        // Maps: item menu, "Add to category" (its sheet), "Create folder"; then Notes into that folder
        row(list, "Maps").performLongClick()
        choose("Add to category")
        tapSheet("Create folder")
        row(list, "Notes").performLongClick()
        choose("Add to category")
        tapSheet("Folder")
        assertEquals("Folder", (favorites(list).getChildAt(0) as TextView).text)

        // a new process: the folder is read back; a tap opens it, a tap on an app starts it
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        list = home()
        row(favorites(list), "Folder").performClick()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Maps", "Notes"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        choose("Notes")
        assertEquals("com.example.notes", shadowOf(app).nextStartedActivity.component?.packageName)

        // long press on the folder, Remove: off home
        row(favorites(list), "Folder").performLongClick()
        choose("Remove")
        assertEquals(0, favorites(list).adapter!!.itemCount)
    }

    /** Two folders on home, the second dragged above the first and dropped there: they keep that order, also for the next start. */
    @Test
    fun aFolderDraggedAboveAnotherStaysThere() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val maps = Apps.install(app, "com.example.maps", "Maps")
        val folders = GlobalContext.get().get<FolderRepository>(FolderRepository::class)
        listOf("Trips", "Work").forEach { folders.addApp(folders.createFolder(it).id, maps, "Maps") }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(home.homeListController.favoritesPosition)!!.itemView as RecyclerView
        val work = row.findViewHolderForAdapterPosition(1)!!
        assertTrue(home.homeListController.favoritesDragCallback.onMove(row, work, row.findViewHolderForAdapterPosition(0)!!))
        home.homeListController.favoritesDragCallback.clearView(row, work)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Work", "Trips"), (0 until row.adapter!!.itemCount).map { (row.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })
        assertEquals(listOf("Work", "Trips"), folders.folders().map { it.name })
    }

    /** Mail in a folder, its work twin renamed: the category sheet's folder lists the folder's app (the own Mail) as the folder shows it. */
    @Test
    fun theCategorySheetNamesAFoldersAppAsTheFolderShowsItNotItsRenamedWorkTwin() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val mail = Apps.install(app, "com.example.mail", "Mail")
        val users = app.getSystemService(UserManager::class.java)
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, app.packageManager.getActivityInfo(mail, 0), UserHandle.of(10))
        // the start's and the new profile's syncs of the App table are over before the user renames
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        val folders = GlobalContext.get().get<FolderRepository>(FolderRepository::class)
        folders.renameApp(mail, "Work mail", users.getSerialNumberForUser(UserHandle.of(10)))
        folders.addApp(folders.createFolder("Letters").id, mail, "Mail")
        val list = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        shadowOf(Looper.getMainLooper()).idle()
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Mail" }.performLongClick()
        choose("Add to category")
        val found = ArrayList<android.view.View>()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "mail", android.view.View.FIND_VIEWS_WITH_TEXT)
        assertEquals(listOf("Mail"), found.map { (it as TextView).text.toString() })
    }

    @Test
    fun anAppPutInAFolderAsTheCatalogueSyncMakesItsRowIsStillAdded() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val folders = GlobalContext.get().get<FolderRepository>(FolderRepository::class)
        // the sync's insert of the same App row, made as the folder's insert runs (its own row, usage 1, fires nothing)
        GlobalContext.get().get<Database>(Database::class).openHelper.writableDatabase.execSQL("CREATE TRIGGER sync_between BEFORE INSERT ON App WHEN NEW.usage = 0 BEGIN " +
            "INSERT INTO App (package_name, class_name, user, flags, version_code, install_date, added_to_db_date, last_updated_date, usage, categories, icon, label, normalized_label, section_label, store_cat, rank, icon_color) " +
            "VALUES (NEW.package_name, NEW.class_name, NEW.user, 0, 0, 0, 0, 0, 1, 0, NEW.icon, NEW.label, NEW.normalized_label, NEW.section_label, 0, 0, 0); END")
        val mail = android.content.ComponentName("com.example.mail", "com.example.mail.Main")
        val folder = folders.createFolder("Letters").id
        folders.addApp(folder, mail, "Mail")
        assertEquals(listOf(mail), folders.apps(folder))
    }

    /** The device's package manager badges a work icon as Android does: over the icon drawable's intrinsic bounds (the briefcase at their bottom right), into a bitmap icon's bitmap. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class BadgingPackageManager : org.robolectric.shadows.ShadowApplicationPackageManager() {
        @Implementation
        override fun getUserBadgedIcon(icon: Drawable, user: UserHandle): Drawable {
            if (icon is BitmapDrawable) ColorDrawable(Color.RED).apply { setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight) }.draw(Canvas(icon.bitmap))
            return icon
        }
    }

    /** On a phone (xxhdpi) a work-profile app's icon on home has the work badge over the whole icon, not over its top left third. */
    @Test
    @Config(qualifiers = "+xxhdpi", shadows = [BadgingPackageManager::class])
    fun onAPhoneAWorkProfilesAppsIconIsBadgedAtItsBottomRight() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, app.packageManager.getActivityInfo(Apps.install(app, "com.example.mail", "Mail"), 0), UserHandle.of(10))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val work = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>()[1]
        val icon = (work.compoundDrawablesRelative[0] as BitmapDrawable).bitmap
        assertEquals(Color.RED, icon.getPixel(icon.width - 1, icon.height - 1))
    }
    /** Expenses, only in the work profile, put in a new folder from its sheet: the catalogue's clean-up of apps gone (3 + 14 days on) leaves it there, and a tap in the folder starts it in the work profile. */
    @Test
    @Config(shadows = [ProfileLauncherApps::class])
    fun aWorkOnlyAppPutInAFolderStaysInItPastTheCatalogueCleanUp() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        Apps.list(app, android.content.pm.ActivityInfo().apply {
            packageName = "com.example.expenses"; name = "com.example.expenses.Main"; nonLocalizedLabel = "Expenses"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.expenses"; nonLocalizedLabel = "Expenses" }
        }, UserHandle.of(10))
        val list = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        shadowOf(Looper.getMainLooper()).idle()
        val sync = { runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() } }
        sync()
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Expenses" }.performLongClick()
        choose("Add to category")
        tapSheet("Create folder")
        val folders = GlobalContext.get().get<FolderRepository>(FolderRepository::class)
        repeat(3) { sync(); GlobalContext.get().get<Database>(Database::class).openHelper.writableDatabase.execSQL("UPDATE App SET last_updated_date = 0") }
        sync()
        assertEquals(1, folders.apps(folders.folders().single().id).size)
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().single().getChildAt(0).performClick()
        choose("Expenses")
        assertEquals(android.content.ComponentName("com.example.expenses", "com.example.expenses.Main") to UserHandle.of(10), ProfileLauncherApps.started.removeAt(ProfileLauncherApps.started.lastIndex))
    }

}

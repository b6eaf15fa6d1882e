package dralalio.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.content.pm.IPinItemRequest
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.LaunchModeValues
import app.launcher.LauncherRepository
import app.launcher.FavoritesSourceImpl
import app.launcher.PinnedShortcut
import app.launcher.ProManagerImpl
import app.launcher.TermsMigrationManager
import app.launcher.pinShortcut
import app.launcher.ItemsArranger
import app.launcher.ThemedContext
import app.launcher.PackageUser
import app.launcher.PackageUserId
import app.launcher.ScreenRepository
import app.launcher.ShortcutDatabase
import app.launcher.ShortcutFactory
import app.launcher.ShortcutProvider
import app.launcher.ShortcutRef
import app.launcher.ShortcutSink
import app.launcher.ShortcutSyncTask
import app.launcher.SwitchAction
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Another app's pin-shortcut request: the sheet names the shortcut; "Add to home screen" accepts it and the shortcut shows on home; a refused accept adds nothing. */
@RunWith(RobolectricTestRunner::class)
class PinShortcutTest {
    /** The system's side of a pin request (the requesting app's shortcut), answering accept with [grants]. */
    private class Request(private val shortcut: ShortcutInfo?, private val grants: Boolean, private val widget: AppWidgetProviderInfo? = null) : IPinItemRequest.Stub() {
        var accepted = false
        var options: Bundle? = null
        override fun isValid() = true
        override fun accept(options: Bundle?): Boolean { accepted = grants; this.options = options; return grants }
        override fun getShortcutInfo() = shortcut
        override fun getAppWidgetProviderInfo(): AppWidgetProviderInfo? = widget
        override fun getExtras(): Bundle? = null
    }

    private fun View.withText(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /** The app started with the terms accepted. */
    private fun started(): android.app.Application = RuntimeEnvironment.getApplication().also {
        Host.startProviders(it)
        Host.awaitStartColours() // the start's palette refresh recreates open screens: the sheet's screen must be the one asked
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
    }

    private fun compose(app: android.content.Context) = ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).build()

    /** Opens the confirmation sheet for [inner] and presses its "Add to home screen" button (or [button]; null: Back). */
    private fun add(inner: Request, button: String? = "Add to home screen"): AddItemActivity {
        val request = LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        val intent = Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(1, sheet.withText("Compose").size)
        if (button == null) ShadowDialog.getLatestDialog().onBackPressed() else sheet.withText(button).single().performClick()
        Host.waitFor { activity.isFinishing }
        return activity
    }

    /** The sheet shows the shortcut's icon, drawn in the current icon style (it showed no preview). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the icon style draws the icon anew
    fun theSheetShowsTheShortcutsIcon() {
        val app = started()
        val icon = android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888))
        val shortcut = ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").setIcon(icon).setIntent(Intent(Intent.ACTION_SEND)).build()
        val request = LauncherApps.PinItemRequest(Request(shortcut, true), LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        Robolectric.buildActivity(AddItemActivity::class.java, Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        fun images(view: View): List<android.widget.ImageView> = when (view) {
            is android.widget.ImageView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
            else -> emptyList()
        }
        Host.waitFor { images(sheet).any { it.drawable is app.launcher.BitmapIconDrawable } }
        assertTrue(images(sheet).any { it.drawable is app.launcher.BitmapIconDrawable })
    }

    /** The screen recreated while its sheet is open (turned, or the start's palette refresh): the sheet shows again, and its Add to home screen adds the shortcut (the screen had no sheet). */
    @Test
    fun theSheetShowsAgainWhenTheScreenIsRecreated() {
        val inner = Request(compose(started()), true)
        val request = LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        val screen = Robolectric.buildActivity(AddItemActivity::class.java, Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val before = ShadowDialog.getLatestDialog()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet !== before)
        sheet.window!!.decorView.withText("Add to home screen").single().performClick()
        Host.waitFor { screen.get().isFinishing }
        assertTrue(inner.accepted && screen.get().isFinishing)
    }

    @Test
    fun addingAcceptsTheRequestAndKeepsTheShortcut() {
        val app = started()
        val shortcut = compose(app)
        val pending = GlobalContext.get().get<LauncherRepository>(LauncherRepository::class).pendingShortcuts

        val granted = Request(shortcut, true)
        assertTrue(add(granted).isFinishing)
        assertTrue(granted.accepted)
        assertEquals("compose", (pending.single() as PinnedShortcut).shortcutId)

        add(Request(shortcut, false))
        assertEquals(1, pending.size)
        // another shortcut's request refused, or its sheet cancelled: nothing is added
        val reply = ShortcutInfo.Builder(app, "reply").setShortLabel("Compose reply").setIntent(Intent(Intent.ACTION_SEND)).build()
        add(Request(reply, false))
        val cancelled = Request(reply, true)
        add(cancelled, "Cancel")
        // or closed by Back: the screen closes with it
        val backed = Request(reply, true)
        add(backed, null)
        assertTrue(!cancelled.accepted && !backed.accepted && pending.size == 1)

        // the accepted shortcut shows on home, among the favorites
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val favorites = home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(home.homeListController.favoritesPosition)!!.itemView as RecyclerView
        assertEquals("Compose", (favorites.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)
    }

    /** A pin request before the terms are accepted: the screen closes, and its sheet shows neither there nor on home later. */
    @Test
    fun aPinRequestBeforeTheTermsAreAcceptedShowsNoSheetOnHome() {
        val app = RuntimeEnvironment.getApplication().also { Host.startProviders(it) }
        val request = LauncherApps.PinItemRequest(Request(compose(app), true), LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        assertTrue(Robolectric.buildActivity(AddItemActivity::class.java, Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup().get().isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.window!!.decorView.withText("Add to home screen").isNotEmpty() })
    }
    private fun homeFavorites(): RecyclerView {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(home.homeListController.favoritesPosition)!!.itemView as RecyclerView
    }

    private fun labels(favorites: RecyclerView) = (0 until favorites.adapter!!.itemCount).map { (favorites.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }

    @Test
    fun aPinnedShortcutOutlivesTheProcessAndRemoveTakesItOff() {
        val app = started()
        val shortcut = compose(app)
        add(Request(shortcut, true))

        // a new process: the shortcut comes back from the Shortcut table
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        val favorites = homeFavorites()
        assertEquals(listOf("Compose"), labels(favorites))

        // long press, Remove: off home, and still off after the next start
        favorites.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Remove", menu.menu.getItem(0).title.toString())
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertOffHomeAfterTheNextStart(app, favorites)
    }
    /** The app disabled the pinned shortcut (its chat deleted): a tap says it is not available, where it started nothing without a word. */
    @Test
    fun aTapOnAPinnedShortcutTheAppDisabledSaysItIsNotAvailable() {
        val app = started()
        add(Request(compose(app), true))
        val disabled = ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).setDisabledMessage("Chat deleted").build()
        disabled.addFlags(ShortcutInfo.FLAG_PINNED or ShortcutInfo.FLAG_DISABLED)
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(disabled)
        homeFavorites().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the launcher no longer the default home app (another holds the role): a sheet says shortcuts need it
        shadowOf(app.getSystemService(android.app.role.RoleManager::class.java)).addAvailableRole(android.app.role.RoleManager.ROLE_HOME)
        homeFavorites().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("Switch launcher", "Shortcuts only work while the launcher is your default home app.", "Okay"), ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /** The same shortcut pinned twice is kept once. */
    @Test
    fun aShortcutPinnedTwiceShowsOnce() {
        val app = started()
        val shortcut = compose(app)
        add(Request(shortcut, true))
        add(Request(shortcut, true))
        assertEquals(listOf("Compose"), labels(homeFavorites()))
    }

    /** Two shortcuts pinned to home, the second dragged above the first and dropped there: they keep that order, also for the next start. */
    @Test
    fun aPinnedShortcutDraggedAboveAnotherStaysThere() {
        val app = started()
        add(Request(compose(app), true))
        add(Request(ShortcutInfo.Builder(app, "reply").setShortLabel("Compose reply").setIntent(Intent(Intent.ACTION_SEND)).build(), true))
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = home.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(home.homeListController.favoritesPosition)!!.itemView as RecyclerView
        val reply = row.findViewHolderForAdapterPosition(1)!!
        assertTrue(home.homeListController.favoritesDragCallback.onMove(row, reply, row.findViewHolderForAdapterPosition(0)!!))
        home.homeListController.favoritesDragCallback.clearView(row, reply)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Compose reply", "Compose"), labels(row))
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        assertEquals(listOf("Compose reply", "Compose"), labels(homeFavorites()))
    }

    /** The favourites' labels hidden (the settings' switch): the pinned shortcut among them shows no label either. */
    @Test
    fun hiddenFavoritesLabelsLeaveThePinnedShortcutWithoutItsLabel() {
        val app = started()
        add(Request(compose(app), true))
        GlobalContext.get().get<android.content.SharedPreferences>(android.content.SharedPreferences::class).edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).apply()
        assertEquals(listOf(""), labels(homeFavorites()))
    }

    /** An app removed takes the shortcut it pinned off home, also after the next start. */
    @Test
    fun removingTheAppTakesItsPinnedShortcutOffHome() {
        val app = started()
        val pkg = "com.example.mail"
        install(app, pkg)
        add(Request(ShortcutInfo.Builder(app.createPackageContext(pkg, 0), "inbox").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_VIEW)).build(), true))
        val favorites = homeFavorites()
        assertEquals(listOf("Compose"), labels(favorites))
        uninstall(app, pkg)
        assertOffHomeAfterTheNextStart(app, favorites)
    }

    /** A favourite taken off home leaves its row to the pinned shortcut after it, which shows no icon of that app. */
    @Test
    fun aPinnedShortcutInAFormerFavouritesRowShowsNotThatAppsIcon() {
        val app = started()
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        val phone = Apps.install(app, "com.example.phone", "Phone")
        favorites.add(phone)
        add(Request(compose(app), true))
        val row = homeFavorites()
        assertEquals("Compose", labels(row)[1])
        val phoneIcon = (row.findViewHolderForAdapterPosition(0)!!.itemView as TextView).compoundDrawablesRelative[0]
        org.junit.Assert.assertNotNull(phoneIcon)
        favorites.remove(phone)
        Host.waitFor { row.adapter!!.itemCount == 1 && row.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Compose"), labels(row))
        assertTrue((row.findViewHolderForAdapterPosition(0)!!.itemView as TextView).compoundDrawablesRelative[0] !== phoneIcon)
    }

    /** The same app in the work profile: removing the personal one leaves the work app's pinned shortcut on home. */
    @Test
    fun removingThePersonalAppKeepsTheWorkAppsPinnedShortcut() {
        val app = started()
        val pkg = "com.example.mail"
        val favorites = workShortcutOnHome(app, pkg)
        uninstall(app, pkg)
        // what the removal starts is let run to its end: the shortcut stays all the same
        Host.pause(10)
        assertEquals(listOf("Compose"), labels(favorites))
    }

    /** The work app removed (the device tells launchers through LauncherApps): its pinned shortcut goes off home. */
    @Test
    fun removingTheWorkAppTakesItsPinnedShortcutOffHome() {
        val app = started()
        val pkg = "com.example.mail"
        val favorites = workShortcutOnHome(app, pkg)
        assertEquals(listOf("Compose"), labels(favorites))
        org.robolectric.util.ReflectionHelpers.getStaticField<List<android.util.Pair<LauncherApps.Callback, *>>>(org.robolectric.shadows.ShadowLauncherApps::class.java, "callbacks")
            .forEach { it.first.onPackageRemoved(pkg, android.os.UserHandle.of(10)) }
        assertOffHomeAfterTheNextStart(app, favorites)
    }

    /** The work profile removed (the device tells launchers by its broadcast): its apps' pinned shortcuts go off home. */
    @Test
    fun removingTheWorkProfileTakesItsPinnedShortcutOffHome() {
        val app = started()
        val favorites = workShortcutOnHome(app, "com.example.mail")
        assertEquals(listOf("Compose"), labels(favorites))
        android.os.UserManager::class.java.getMethod("removeUser", android.os.UserHandle::class.java)
            .invoke(app.getSystemService(android.os.UserManager::class.java), android.os.UserHandle.of(10))
        app.sendBroadcast(Intent(Intent.ACTION_MANAGED_PROFILE_REMOVED).putExtra(Intent.EXTRA_USER, android.os.UserHandle.of(10)))
        assertOffHomeAfterTheNextStart(app, favorites)
    }

    /** [pkg] installed, and a shortcut of its copy in the work profile pinned: home's favourites. */
    private fun workShortcutOnHome(app: android.app.Application, pkg: String): RecyclerView {
        shadowOf(app.getSystemService(android.os.UserManager::class.java)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE)
        install(app, pkg)
        add(Request(ShortcutInfo.Builder(app.createPackageContextAsUser(pkg, 0, android.os.UserHandle.of(10)), "inbox").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_VIEW)).build(), true))
        return homeFavorites()
    }

    private fun install(app: android.app.Application, pkg: String) =
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg } })

    /** The device removes [pkg] and tells the apps of this user. */
    private fun uninstall(app: android.app.Application, pkg: String) {
        shadowOf(app.packageManager).removePackage(pkg)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:$pkg")))
    }

    /** The shortcut is off [favorites] now, and the next start finds none pending. */
    private fun assertOffHomeAfterTheNextStart(app: android.app.Application, favorites: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), labels(favorites))
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        assertEquals(0, GlobalContext.get().get<LauncherRepository>(LauncherRepository::class).pendingShortcuts.size)
    }

    /** A widget pin request: Add to home screen asks for the bind permission, accepts the request with the bound id, and the widget shows on home. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun anAcceptedWidgetRequestShowsTheWidgetOnHome() {
        val app = started()
        GlobalContext.get().get<ProManagerImpl>(ProManagerImpl::class).isPro = true // the test's own call: paid (unpaid, the stack leaves its first widget out)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        assertShownOn(home, pinWidget(app))
    }

    /** A widget pin request while home has not started in the launcher's process (killed in the background): the widget is added all the same and shows once home starts. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun aWidgetRequestBeforeHomeStartsShowsTheWidgetOnHome() {
        val app = started()
        GlobalContext.get().get<ProManagerImpl>(ProManagerImpl::class).isPro = true
        val id = pinWidget(app)
        assertShownOn(Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get(), id)
    }

    /** Another app asks to pin its widget; Add to home screen, and the user allows the bind (or refuses it: the screen closes, nothing accepted). Checks the request is accepted with the bound id, and gives that id. */
    private fun pinWidget(app: android.app.Application, allowed: Boolean = true): Int {
        val info = AppWidgetProviderInfo().apply {
            provider = android.content.ComponentName("com.example.weather", "com.example.weather.ForecastWidget")
            providerInfo = android.content.pm.ActivityInfo().apply {
                packageName = provider.packageName; name = provider.className; nonLocalizedLabel = "Forecast"
                applicationInfo = android.content.pm.ApplicationInfo().apply { uid = android.os.Process.myUid() }
            }
        }
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info) }
        val inner = Request(null, true, info)
        val request = LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET)
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Add to home screen").single().performClick()
        Host.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val bind = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_BIND, bind.action)
        val id = bind.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        if (!allowed) {
            shadowOf(activity).receiveResult(bind, android.app.Activity.RESULT_CANCELED, null)
            Host.waitFor { activity.isFinishing }
            assertTrue(!inner.accepted)
            return id
        }
        widgets.bindAppWidgetId(id, info.provider)
        shadowOf(activity).receiveResult(bind, android.app.Activity.RESULT_OK, null)
        Host.waitFor { activity.isFinishing }
        assertEquals(id, inner.options!!.getInt(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID))
        return id
    }

    /** The screen made anew (turned) while the bind permission is asked after Add: the sheet is not asked again (it was), and the bind's answer adds the widget. */
    @Test
    fun aWidgetRequestAnsweredIsNotAskedAgainWhenTheScreenIsMadeAnew() {
        val app = started()
        val info = AppWidgetProviderInfo().apply {
            provider = android.content.ComponentName("com.example.weather", "com.example.weather.ForecastWidget")
            providerInfo = android.content.pm.ActivityInfo().apply { packageName = provider.packageName; name = provider.className; applicationInfo = android.content.pm.ApplicationInfo() }
        }
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info) }
        val inner = Request(null, true, info)
        val request = LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET)
        val screen = Robolectric.buildActivity(AddItemActivity::class.java, Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("Add to home screen").single().performClick()
        Host.waitFor { shadowOf(screen.get()).peekNextStartedActivityForResult() != null }
        val bind = shadowOf(screen.get()).nextStartedActivityForResult.intent
        ShadowDialog.reset()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        widgets.bindAppWidgetId(bind.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1), info.provider)
        shadowOf(screen.get()).receiveResult(bind, android.app.Activity.RESULT_OK, null)
        Host.waitFor { screen.get().isFinishing }
        assertTrue(inner.accepted)
    }

    /** The bind permission refused in the system's dialog: the screen closes, and the request is not accepted. */
    @Test
    fun aWidgetRequestWhoseBindIsRefusedAddsNothing() {
        pinWidget(started(), allowed = false)
    }

    /** The widget [id] is the one hosted in [home]'s list. */
    private fun assertShownOn(home: HomeActivity, id: Int) {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun hosted(view: View): List<Int> = when (view) {
            is android.appwidget.AppWidgetHostView -> listOf(view.appWidgetId)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { hosted(view.getChildAt(it)) }
            else -> emptyList()
        }
        Host.waitFor { hosted(list).isNotEmpty() }
        assertEquals(listOf(id), hosted(list))
    }

    /** The pin path that the sheet's "add" runs: it accepts once home's dark mode is known; a refusal throws. */
    @Test
    fun pinShortcutAcceptsOnceHomesDarkModeIsKnown() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val shortcut = compose(app)
        val arranger = ItemsArranger(ThemedContext(app, 0))
        val user = PackageUser(app.packageName, android.os.Process.myUserHandle())
        fun pin(inner: Request) = kotlinx.coroutines.runBlocking {
            arranger.pinShortcut(LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT), shortcut, user)
        }
        val granted = Request(shortcut, true)
        assertEquals(arranger.cachedIsHomeInDarkMode.value, pin(granted).isHomeInDarkMode)
        assertTrue(granted.accepted)
        org.junit.Assert.assertThrows(dralalio.launcher.shortcut.UserCanceledShortcutCreationException::class.java) { pin(Request(shortcut, false)) }
    }

    /** SwitchAction 16: the stored deep shortcuts of an app follow what the app offers now. */
    @Test
    fun theShortcutSyncKeepsTheStoredShortcutsInStepWithTheAppsShortcuts() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val koin = GlobalContext.get()
        val db = koin.get<dralalio.launcher.savesystem.Database>(dralalio.launcher.savesystem.Database::class)
        val serial = app.getSystemService(android.os.UserManager::class.java)!!.getSerialNumberForUser(android.os.Process.myUserHandle())
        val sql = db.openHelper.writableDatabase
        for ((id, flags) in listOf("compose" to 0, "gone" to 2)) {
            sql.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label, normalized_label, section_label, flags, time_stamp, type, fallback_app_id, app_id, usage, rank, original_icon_color, icon_color) VALUES (?, ?, ?, '', '', ?, '', '', ?, 0, 0, 0, 0, 0, 0, 0, 0)",
                arrayOf<Any>(app.packageName, serial, id, id, flags))
        }
        val goneId = sql.query("SELECT id FROM Shortcut WHERE shortcut_id = 'gone'").use { it.moveToFirst(); it.getInt(0) }
        val launcherApps = shadowOf(app.getSystemService(LauncherApps::class.java))
        launcherApps.setHasShortcutHostPermission(true)
        for (id in listOf("compose", "new")) {
            launcherApps.addDynamicShortcut(ShortcutInfo.Builder(app, id).setShortLabel(id).setIntent(Intent(Intent.ACTION_SEND)).build())
        }
        val sink = ShortcutSink()
        SwitchAction(16, ShortcutSyncTask(ShortcutFactory(), setOf(PackageUserId(app.packageName, serial)),
            koin.get<ScreenRepository>(ScreenRepository::class), ShortcutDatabase(db), object : ShortcutProvider {}, false)).invoke(sink)
        // "compose" is enabled now: rewritten; "new" is new; "gone" left the app: its row is deleted and reported
        assertEquals(listOf("compose", "new"), sink.entities.map { it.shortcutId })
        assertEquals(listOf(ShortcutRef(goneId, 2)), sink.refs)
        assertEquals(0, sql.query("SELECT id FROM Shortcut WHERE shortcut_id = 'gone'").use { it.count })
    }

    /** The system hands another app's pin request to the home app that takes CONFIRM_PIN_SHORTCUT/APPWIDGET: this app's sheet. */
    @Test
    fun theSystemFindsTheSheetForBothKindsOfPinRequest() {
        val app = started()
        for (action in listOf(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT, LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET))
            assertTrue(action, app.packageManager.queryIntentActivities(Intent(action).setPackage(app.packageName), 0).any { it.activityInfo.name == AddItemActivity::class.java.name })
    }
}

package dralalio.launcher

import android.app.Activity
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.Process
import app.launcher.ActivityTracker
import app.launcher.AppContext
import app.launcher.LaunchModeValues
import app.launcher.ProManagerImpl
import app.launcher.ProviderRef
import app.launcher.TermsMigrationManager
import app.launcher.WidgetBinder
import app.launcher.WidgetItem
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a home widget binds a widget id on the home screen's widget host, asking the user for the bind permission. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity
    private val info = AppWidgetProviderInfo().apply {
        provider = ComponentName("com.example.weather", "com.example.weather.ForecastWidget")
        providerInfo = ActivityInfo().apply {
            packageName = provider.packageName
            name = provider.className
            applicationInfo = ApplicationInfo().apply { uid = Process.myUid() }
        }
    }

    /** Starts the home screen and asks the widget binder to bind [info]; gives the pending bind and the system's bind request. */
    private fun requestBind(): Pair<Deferred<Int>, Intent> {
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        val binder = GlobalContext.get().get<WidgetBinder>()
        val bound = CoroutineScope(Dispatchers.Main).async { binder.bindWidget(info, null) }
        shadowOf(Looper.getMainLooper()).idle()
        return bound to shadowOf(home).nextStartedActivityForResult.intent
    }

    @Test
    fun addingAWidgetAsksForTheBindPermissionAndGivesTheBoundId() {
        val (bound, request) = requestBind()
        // the system's bind dialog is asked for the allocated id and this provider
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, request.action)
        assertEquals(info.provider, request.getParcelableExtra<ComponentName>(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER))
        val id = request.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        assertTrue(id != -1)

        // the user allows it: the widget is added with that id
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bound.isCompleted)
        assertEquals(id, bound.getCompleted())
    }

    @Test
    fun aRefusedBindIsAUserCancel() {
        val (bound, request) = requestBind()
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bound.getCompletionExceptionOrNull() is UserCanceledWidgetCreationException)
    }

    /** Settings > Features > Home widget, then the sheet's [entry]. Gives the settings screen. */
    private fun tapInTheHomeWidgetSheet(entry: String): dralalio.launcher.settings.SettingsActivity {
        val settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get()
        val root = settings.findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Home widget")
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, entry)
        shadowOf(Looper.getMainLooper()).idle()
        return settings
    }

    /** Home started (unless [startHome] is false); Settings > Features > Home widget > Widgets; the system's picker binds [info] to the id it was given and answers OK. Gives that id. */
    private fun addThroughTheWidgetsEntry(startHome: Boolean = true): Int {
        // The start's palette refresh recreates open screens: the picker's answer must reach the screen that asked.
        Host.awaitStartColours()
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        if (startHome) home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val settings = tapInTheHomeWidgetSheet("Widgets")
        Host.waitFor { shadowOf(settings).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.action)
        val id = pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        // the system's picker binds the chosen provider to the id and answers OK
        shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info); bindAppWidgetId(id, info.provider) }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        return id
    }

    /** The home widget sheet's Widgets entry: the widget picked in the system's picker is stored under the id the picker bound. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun theWidgetsEntryStoresTheWidgetPickedInTheSystemsPicker() {
        Host.startProviders(app)
        val id = addThroughTheWidgetsEntry()
        fun stored() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }
        Host.waitFor { stored().isNotEmpty() }
        assertEquals(listOf(id to info.provider), stored().map { it.widgetId to it.providerRef.component })
    }

    /** The system's picker answers at once, while it is being started: the answer still reaches the wait and the picked widget is stored. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun aPickersAnswerThatComesAtOnceIsNotLost() {
        Host.startProviders(app)
        Host.awaitStartColours()
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().addMonitor(object : android.app.Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): android.app.Instrumentation.ActivityResult? {
                val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info); bindAppWidgetId(id, info.provider) }
                shadowOf(ActivityTracker.instance.findForegroundActivity()).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                return null
            }
        })
        tapInTheHomeWidgetSheet("Widgets")
        fun stored() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }
        Host.waitFor { stored().isNotEmpty() }
        assertEquals(listOf(info.provider), stored().map { it.providerRef.component })
    }

    /** A provider that names a configuration activity but makes it optional (reconfigurable, API 31+): the picked widget is stored without it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun aWidgetWhoseConfigurationIsOptionalIsStoredUnconfigured() {
        Host.startProviders(app)
        info.configure = ComponentName(info.provider.packageName, "com.example.weather.ForecastSettings")
        info.widgetFeatures = AppWidgetProviderInfo.WIDGET_FEATURE_RECONFIGURABLE or AppWidgetProviderInfo.WIDGET_FEATURE_CONFIGURATION_OPTIONAL
        val id = addThroughTheWidgetsEntry()
        fun stored() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }
        Host.waitFor { stored().isNotEmpty() }
        assertEquals(listOf(id), stored().map { it.widgetId })
    }

    /** The device's widget host, which opens the provider's configure activity for the asking activity (Robolectric's keeps no record of the call). */
    @org.robolectric.annotation.Implements(android.appwidget.AppWidgetHost::class)
    class ConfiguringWidgetHost : org.robolectric.shadows.ShadowAppWidgetHost() {
        @org.robolectric.annotation.Implementation
        fun startAppWidgetConfigureActivityForResult(activity: Activity, appWidgetId: Int, intentFlags: Int, requestCode: Int, options: android.os.Bundle?) {
            activity.startActivityForResult(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(AppWidgetManager.getInstance(activity).getAppWidgetInfo(appWidgetId).configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId), requestCode, options)
        }
    }

    /** The device's widget manager once the user let this launcher bind widgets ("always allow"): a bind succeeds at once. */
    @org.robolectric.annotation.Implements(AppWidgetManager::class)
    class BindingAllowedWidgetManager : org.robolectric.shadows.ShadowAppWidgetManager() {
        @org.robolectric.annotation.Implementation
        fun bindAppWidgetIdIfAllowed(appWidgetId: Int, user: android.os.UserHandle, provider: ComponentName, options: android.os.Bundle?): Boolean {
            bindAppWidgetId(appWidgetId, provider)
            return true
        }
    }

    /** Binding already allowed: the widget is bound at once, with no bind dialog. */
    @Test
    @org.robolectric.annotation.Config(shadows = [BindingAllowedWidgetManager::class])
    fun withBindingAllowedNoBindDialogIsShown() {
        Host.startProviders(app)
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        val bound = CoroutineScope(Dispatchers.Main).async { GlobalContext.get().get<WidgetBinder>().bindWidget(info, null) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult())
        assertTrue(bound.isCompleted && bound.getCompletionExceptionOrNull() == null)
    }

    /** A provider whose configuration is required, its configure activity cancelled: the widget is neither stored nor shown on home. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp", shadows = [ConfiguringWidgetHost::class])
    fun aWidgetWhoseConfigurationIsCancelledIsNeitherStoredNorShown() {
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call: paid (a stored widget shows at once)
        info.configure = ComponentName(info.provider.packageName, "com.example.weather.ForecastSettings")
        val id = addThroughTheWidgetsEntry()
        val settings = ActivityTracker.instance.findForegroundActivity()!!
        Host.waitFor { shadowOf(settings).peekNextStartedActivityForResult() != null }
        // cancelled as configure screens do, with the widget's id
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        Host.pause(20)
        assertTrue(runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }.isEmpty())
        assertTrue(hosted(home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!).isEmpty())
    }

    /** A provider whose configuration is required: its configure activity opens for the picked widget's id, and the widget is stored once it answers OK. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp", shadows = [ConfiguringWidgetHost::class])
    fun aWidgetThatNeedsSetupOpensItsConfigureActivityBeforeItIsStored() {
        Host.startProviders(app)
        info.configure = ComponentName(info.provider.packageName, "com.example.weather.ForecastSettings")
        val id = addThroughTheWidgetsEntry()
        val settings = ActivityTracker.instance.findForegroundActivity()!!
        Host.waitFor { shadowOf(settings).peekNextStartedActivityForResult() != null }
        val configure = shadowOf(settings).nextStartedActivityForResult?.intent
        assertEquals(info.configure, configure?.component)
        assertEquals(id, configure!!.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        fun stored() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }
        assertTrue(stored().isEmpty())
        shadowOf(settings).receiveResult(configure, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        Host.waitFor { stored().isNotEmpty() }
        assertEquals(listOf(id), stored().map { it.widgetId })
    }

    /** The widget added through the Widgets entry shows on home: the home list's widget stack hosts it; its long press menu fills the screen with the stack and removes it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun theAddedWidgetShowsOnHome() {
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call: paid (unpaid, the stack leaves its first widget out)
        val id = addThroughTheWidgetsEntry()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Host.waitFor { hosted(list).isNotEmpty() }
        assertEquals(listOf(id), hosted(list))
        // the widget's long press menu: Fill screen (the stored setting): the stack takes the list's height
        fun choose(title: String) {
            assertTrue(ScreenTaps.views(list).first { it is AppWidgetHostView }.performLongClick())
            val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == title })
        }
        choose("Fill screen")
        Host.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.any { hosted(it).isNotEmpty() && it.layoutParams.height == android.view.ViewGroup.LayoutParams.MATCH_PARENT } }
        // its Remove: the widget leaves home and its row
        choose("Remove")
        Host.waitFor { hosted(list).isEmpty() }
        assertTrue(runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }.isEmpty())
    }

    /** A widget added unpaid (the stack leaves its first widget out) shows on home once Pro is gained (the test's own call). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun theFirstWidgetShowsOnHomeWhenProIsGained() {
        Host.startProviders(app)
        val id = addThroughTheWidgetsEntry()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Host.waitFor { runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }.isNotEmpty() }
        Host.pause(20)
        assertTrue(hosted(list).isEmpty()) // unpaid, home does not host it (it did, the stack's unpaid drop skipped)
        GlobalContext.get().get<ProManagerImpl>().isPro = true
        Host.waitFor { hosted(list).isNotEmpty() }
        assertEquals(listOf(id), hosted(list))
    }

    /** A stored widget whose id is not bound (as after a backup restore) shows "Tap to restore" on home; binding allowed, a tap binds its provider anew, home hosts it and its row holds the new id. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp", shadows = [BindingAllowedWidgetManager::class])
    fun aWidgetNotBoundAfterARestoreIsBoundAnewOnATap() {
        val list = tapToRestore()
        fun stored() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }
        Host.waitFor { hosted(list).isNotEmpty() }
        assertEquals(hosted(list), stored().map { it.widgetId })
    }

    /** A restored widget whose provider needs setup (binding allowed): the tap opens its configure activity. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp", shadows = [BindingAllowedWidgetManager::class, ConfiguringWidgetHost::class])
    fun aRestoredWidgetThatNeedsSetupOpensItsConfigureActivityOnTheTap() {
        info.configure = ComponentName(info.provider.packageName, "com.example.weather.ForecastSettings")
        tapToRestore()
        Host.waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }
        assertEquals(info.configure, shadowOf(home).nextStartedActivityForResult.intent.component)
    }

    /** A restored widget whose app is gone: the tap shows the failed-restore sheet naming the app; its Remove deletes the widget, and home's placeholder goes. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun aRestoredWidgetWhoseAppIsGoneOffersToRemoveIt() {
        val list = tapToRestore(installed = false)
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(sheet).any { it.startsWith("“com.example.weather” no longer offers this widget.") })
        ScreenTaps.click(sheet, "Remove")
        Host.waitFor { "Tap to restore" !in ScreenTaps.texts(list) }
        assertTrue(runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().widgetItems() }.isEmpty())
    }

    /** Home's widget host gone (the binder holds none): the tap shows the sheet that asks for a restart, naming the missing host. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun aRestoreWithoutTheWidgetHostAsksForARestart() {
        tapToRestore(hostless = true)
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).any { "AppWidgetHost" in it })
        // Restart launcher starts home anew in a new task
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Restart launcher")
        val restart = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertTrue(restart.toString(), restart.component?.className == HomeActivity::class.java.name && restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** Paid (the test's own call), [info]'s app installed (unless not [installed]), a stored widget whose id is not bound on this device (a restored row): home started (its widget host then dropped if [hostless]), its "Tap to restore" tapped. Gives home's list. */
    private fun tapToRestore(installed: Boolean = true, hostless: Boolean = false): androidx.recyclerview.widget.RecyclerView {
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true // the test's own call: paid (a stored widget shows at once)
        if (installed) shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(info); addInstalledProvidersForProfile(info.profile, info) } // the provider's app is installed
        // the restored row: its widget id not bound on this device
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<AppContext>().factory.widgetDao().insert(app, info, WidgetItem(ProviderRef(info), 777, false)) }
        Host.awaitStartColours()
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        Host.waitFor { "Tap to restore" in ScreenTaps.texts(list) }
        if (hostless) GlobalContext.get().get<WidgetBinder>().hostRefs.clear()
        ScreenTaps.click(list, "Tap to restore")
        return list
    }

    /** The ids of the widgets hosted in [view]. */
    private fun hosted(view: android.view.View): List<Int> = when (view) {
        is AppWidgetHostView -> listOf(view.appWidgetId)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { hosted(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home open (paid: the test's own call): a second widget shows beside the first at once; once its app is gone, the next start leaves it out. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun aSecondWidgetShowsBesideTheFirstAtOnce() {
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true
        val first = addThroughTheWidgetsEntry()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        Host.waitFor { hosted(list).isNotEmpty() }
        shadowOf(GlobalContext.get().get<WidgetBinder>().getHost()!!).setAppWidgetIdToAllocate(first + 1)
        val second = addThroughTheWidgetsEntry(startHome = false)
        Host.waitFor { hosted(list) == listOf(first, second) } // the stack's insert animation may hold the views out of order a while
        assertEquals(listOf(first, second), hosted(list))
        // the second widget's app uninstalled (the system drops its provider info): the next start leaves it out
        org.robolectric.util.ReflectionHelpers.getField<MutableMap<Int, Any>>(shadowOf(AppWidgetManager.getInstance(app)), "widgetInfos").remove(second)
        val next = homeAfterARestart()
        Host.waitFor { hosted(next).isNotEmpty() }
        assertEquals(listOf(first), hosted(next))
    }

    /** Home widget sheet > Move home widget: the widget stack on home takes the top padding (the clock's place); the rebound stack keeps the widget's view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun moveHomeWidgetGivesTheStackTheTopPaddingAndKeepsTheWidgetsView() {
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true
        addThroughTheWidgetsEntry()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        fun stack() = (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { hosted(it).isNotEmpty() }
        fun widget(view: android.view.View): AppWidgetHostView? = view as? AppWidgetHostView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { widget(g.getChildAt(it)) } }
        Host.waitFor { stack() != null }
        assertEquals(0, stack()!!.paddingTop)
        val shown = widget(stack()!!)
        tapInTheHomeWidgetSheet("Move home widget")
        Host.waitFor { (stack()?.paddingTop ?: 0) > 0 }
        assertTrue(stack()!!.paddingTop > 0)
        org.junit.Assert.assertSame(shown, widget(stack()!!))
    }

    /** The stack moved to the top (Move home widget) keeps the top padding after the next start, once home works the padding out. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
    fun theMovedStackKeepsTheTopPaddingAfterTheNextStart() {
        Host.startProviders(app)
        GlobalContext.get().get<ProManagerImpl>().isPro = true
        addThroughTheWidgetsEntry()
        Host.waitFor { hosted(home.findViewById(R.id.recycler_view)).isNotEmpty() }
        tapInTheHomeWidgetSheet("Move home widget")
        // a new process: home starts again
        val list = homeAfterARestart()
        fun stack() = (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { hosted(it).isNotEmpty() }
        Host.waitFor { (stack()?.paddingTop ?: 0) > 0 }
        assertTrue(stack()!!.paddingTop > 0)
    }

    /** A new process (paid again: the test's own call): home starts anew; its list. */
    private fun homeAfterARestart(): androidx.recyclerview.widget.RecyclerView {
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        Host.awaitStartColours()
        GlobalContext.get().get<ProManagerImpl>().isPro = true
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        return home.findViewById(R.id.recycler_view)!!
    }
}

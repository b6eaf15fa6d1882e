package dralalio.launcher

import android.content.Intent
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.sesame.SesameConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.launcher.AppListRepository
import app.launcher.SesameShortcutItem
import app.launcher.SettingsStore
import dralalio.launcher.ui.HomeActivity
import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Sesame opens its config screen, the launcher goes straight home and closes it; with Sesame installed and its switch on, search and the item menu ask its bridge. */
@RunWith(RobolectricTestRunner::class)
class SesameTest {
    @Test
    fun sesameConfigGoesHomeAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        // Sesame, another app, opens it by name: it must be open to other apps
        assertTrue(app.packageManager.getActivityInfo(android.content.ComponentName(app, SesameConfigActivity::class.java), 0).exported)
        val activity = Robolectric.buildActivity(SesameConfigActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, home.`package`)
        assertTrue(home.getBooleanExtra("dralalio.launcher.launchedItself", false))
    }

    /** Sesame installed, its switch in Features › Search on, home's search of [query] once [ready] holds. */
    private fun searchWithTheBridgeOn(query: String, ready: (List<Any?>) -> Boolean): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Apps.install(app, AppListRepository.SESAME_PACKAGE, "Sesame")
        Apps.install(app, "com.example.mail", "Mail")
        val root = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Search")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.pref_sesame_shortcuts))
        assertTrue(GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).getBoolean(AppListRepository.KEY_SESAME_ENABLED, false))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        activity.startSearch(query, false, null, false)
        Host.waitFor { ready(activity.searchBarController.searchResults!!.items) }
        return activity
    }

    /** A query reaches the bridge; Sesame's result for the app found (Mail) is its entry among the results. */
    @Test
    @Config(shadows = [AnsweringBridge::class], instrumentedPackages = ["ninja.sesame.lib.bridge.v1"])
    fun aQueryReachesTheBridgeAndItsResultForTheAppFoundIsAmongTheResults() {
        AnsweringBridge.asked.clear()
        val activity = searchWithTheBridgeOn("mai") { items -> items.any { it is SesameShortcutItem } }
        assertTrue(AnsweringBridge.asked.contains("mai"))
        val entry = activity.searchBarController.searchResults!!.items.filterIsInstance<SesameShortcutItem>().single()
        assertEquals(ComponentName("com.example.mail", "com.example.mail.Main"), entry.component)
    }

    /** An app's item menu asks the bridge for the app's recent shortcuts (the remote switch on too): its one shows. */
    @Test
    @Config(shadows = [AnsweringBridge::class], instrumentedPackages = ["ninja.sesame.lib.bridge.v1"])
    fun theItemMenuAsksTheBridgeForTheAppsShortcuts() {
        AnsweringBridge.asked.clear()
        val activity = searchWithTheBridgeOn("mai") { items -> items.any { it is app.launcher.App } }
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("sesame_shortcuts_enabled", true)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        Host.waitFor { (0 until list.childCount).any { list.getChildAt(it).tag is app.launcher.App } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.tag is app.launcher.App }
        row.performLongClick()
        assertTrue(AnsweringBridge.asked.contains(ComponentName("com.example.mail", "com.example.mail.Main")))
        val menu = ShadowPopupMenu.getLatestPopupMenu()!!.menu
        assertEquals(listOf((row.tag as app.launcher.App).label), (0 until menu.size()).map { menu.getItem(it) }.filter { it.groupId == 3 }.map { it.title.toString() })
    }

    /** The search app (its bridge's other end): answers each query and component with one shortcut to Mail. */
    @Implements(value = SesameFrontend::class, isInAndroidSdk = false)
    class AnsweringBridge {
        companion object {
            val asked = mutableListOf<Any>()

            @JvmStatic
            @Implementation
            fun search(query: String, a: Int, b: Int, c: Boolean, d: Set<String>?, e: Int): SearchResults {
                asked += query
                return SearchResults().apply { quickSearchResults.add(SesameShortcut().apply { componentName = "com.example.mail/.Main" }) }
            }

            @JvmStatic
            @Implementation
            fun getRecentComponentShortcuts(component: ComponentName, b: Boolean, max: Int): List<SesameShortcut> {
                asked += component
                return listOf(SesameShortcut().apply { componentName = "com.example.mail/.Main" })
            }
        }
    }
}

package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.UserInfo
import android.os.UserHandle
import android.os.UserManager
import android.net.Uri
import android.view.View
import dralalio.launcher.settings.SettingsActivity
import org.robolectric.Robolectric
import app.launcher.AppCatalogSync
import app.launcher.PackageChangeReceiver
import com.google.common.collect.Multimap
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLauncherApps
import org.robolectric.util.ReflectionHelpers
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.categorization.Categorizer
import dralalio.launcher.categorization.source.CategorySource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The start's weekly maintenance, and the app categories from the vendor's database (only with the user's consent). */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val lastMaintenance = "dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME"
    private val requests = AtomicInteger()
    private var server: HttpServer? = null

    /** The vendor's category server on this machine: database version 3 puts com.example.mail in category 5 (its first bytes only while [cut]). */
    private fun serveCategories(cut: () -> Boolean = { false }) {
        val db = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(1); writeShort(16); write("com.example.mail".toByteArray()); writeInt(5) } }.toByteArray()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/app-categories/") { exchange ->
                requests.incrementAndGet()
                val body = if (exchange.requestURI.path.endsWith("/latest")) "3".toByteArray() else if (cut()) db.copyOf(10) else db
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        Host.serveApi(server!!)
    }

    @After
    fun stopServer() {
        Host.stopApi(server)
    }

    @Test
    fun maintenanceRunsOnceAWeek() {
        val lastWeek = System.currentTimeMillis() - 8 * 86_400_000L
        prefs.edit().putLong(lastMaintenance, lastWeek).commit()
        Host.startProviders(app)
        Host.waitFor { prefs.getLong(lastMaintenance, 0) != lastWeek }
        assertTrue(System.currentTimeMillis() - prefs.getLong(lastMaintenance, 0) < 60_000)
    }

    @Test
    fun maintenanceDoneYesterdayIsNotDueYet() {
        val yesterday = System.currentTimeMillis() - 86_400_000L
        prefs.edit().putLong(lastMaintenance, yesterday).commit()
        Host.startProviders(app)
        Host.pause(20)
        assertEquals(yesterday, prefs.getLong(lastMaintenance, 0))
    }

    @Test
    fun withConsentTheStartFetchesTheCategoryDatabase() {
        serveCategories()
        prefs.edit().putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).commit()
        Host.startProviders(app)
        val source = GlobalContext.get().get<Categorizer>() as CategorySource
        Host.waitFor { source.categories.isNotEmpty() }
        assertEquals(mapOf("com.example.mail" to 5), source.categories)
        assertTrue(File(app.cacheDir, "apps_3.cdb").exists())
        // the next start only asks for the newest version: the stored database is not fetched again
        val asked = requests.get()
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        Host.waitFor { (GlobalContext.get().get<Categorizer>() as CategorySource).categories.isNotEmpty() }
        assertEquals(asked + 1, requests.get())
    }

    /** A database that came cut short (the connection dropped) is fetched again at the next start (it was kept, and no categories came again). */
    @Test
    fun aDatabaseThatCameCutShortIsFetchedAgainAtTheNextStart() {
        var cut = true
        serveCategories { cut }
        prefs.edit().putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).commit()
        Host.startProviders(app)
        Host.waitFor { (GlobalContext.get().get<Categorizer>() as CategorySource).lastFailure != null }
        cut = false
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        val source = GlobalContext.get().get<Categorizer>() as CategorySource
        Host.waitFor { source.categories.isNotEmpty() }
        assertEquals(mapOf("com.example.mail" to 5), source.categories)
    }

    @Test
    fun withoutConsentNothingIsFetched() {
        serveCategories()
        Host.startProviders(app)
        Host.pause(20)
        assertEquals(0, requests.get())
        assertTrue((GlobalContext.get().get<Categorizer>() as CategorySource).categories.isEmpty())
    }

    @Test
    fun appCategorizationSwitchedOnInTheSettingsAsksFirstAndAllowedFetchesTheCategoriesAtOnce() {
        serveCategories()
        Host.startProviders(app)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        // the switch asks first (the consent sheet): declined, nothing is stored
        ScreenTaps.click(root, "App categorization")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        assertFalse(prefs.contains("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION"))
        // its Learn more opens the help article
        ScreenTaps.click(root, "App categorization")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Learn more")
        Host.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("https://help.example/article/3", shadowOf(app).nextStartedActivity.dataString)
        ScreenTaps.click(root, "App categorization")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Continue")
        val source = GlobalContext.get().get<Categorizer>() as CategorySource
        Host.waitFor { source.categories.isNotEmpty() }
        assertEquals(mapOf("com.example.mail" to 5), source.categories)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false))
    }

    private fun appRow(pkg: String) = runBlocking(Dispatchers.IO) { GlobalContext.get().get<Database>().profileDao.all.firstOrNull { it.packageName == pkg } }

    @Test
    fun theAppTableFollowsTheInstalledAppsWithTheirCategories() {
        serveCategories()
        prefs.edit().putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).commit()
        Apps.install(app, "com.example.mail", "Mail")
        Apps.install(app, "com.example.notes", "Notes")
        Host.startProviders(app)
        Host.waitFor { appRow("com.example.mail")?.storeCat == 5 }
        val row = appRow("com.example.mail")!!
        assertEquals("com.example.mail.Main", row.className)
        assertEquals(0, row.flags and 768)
        assertEquals(0, appRow("com.example.notes")!!.storeCat)
        // Uninstalled: the package change disables the row (out of the visible apps) ...
        val receiver = GlobalContext.get().get<PackageChangeReceiver>()
        ReflectionHelpers.getStaticField<Multimap<*, *>>(ShadowLauncherApps::class.java, "activityList").clear()
        shadowOf(app.packageManager).deletePackage("com.example.mail")
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.mail")))
        Host.waitFor { appRow("com.example.mail")!!.flags and 256 != 0 }
        assertEquals(256, appRow("com.example.mail")!!.flags and 768)
        // ... and a row hidden more than 14 days ago goes.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<Database>().openHelper.writableDatabase.execSQL("UPDATE App SET flags = 512, last_updated_date = 0") }
        runBlocking { GlobalContext.get().get<AppCatalogSync>().sync() }
        assertNull(appRow("com.example.mail"))
    }

    /** An uninstalled app's hidden row (flag 512) stays 13½ days and goes at 14½: the 14-day cutoff. */
    @Test
    fun anUninstalledAppsHiddenRowGoesOnlyAfterFourteenDays() {
        Apps.install(app, "com.example.mail", "Mail")
        Host.startProviders(app)
        Host.waitFor { appRow("com.example.mail") != null }
        ReflectionHelpers.getStaticField<Multimap<*, *>>(ShadowLauncherApps::class.java, "activityList").clear()
        shadowOf(app.packageManager).deletePackage("com.example.mail")
        fun hiddenFor(hours: Long) = runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<Database>().openHelper.writableDatabase.execSQL("UPDATE App SET flags = 512, last_updated_date = ?", arrayOf<Any>(System.currentTimeMillis() - hours * 3_600_000L))
            GlobalContext.get().get<AppCatalogSync>().sync()
        }
        hiddenFor(13 * 24 + 12)
        assertTrue(appRow("com.example.mail") != null)
        hiddenFor(14 * 24 + 12)
        assertNull(appRow("com.example.mail"))
    }

    @Test
    fun anAppInstalledInTheWorkProfileAfterTheStartGetsItsRow() {
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        Host.startProviders(app)
        GlobalContext.get().get<PackageChangeReceiver>()
        // the start's syncs are over
        Host.waitFor { prefs.contains("dralalio.launcher.key.LAST_UPDATED_DB_TIME") }
        runBlocking { GlobalContext.get().get<AppCatalogSync>().sync() }
        val mail = Apps.install(app, "com.example.mail", "Mail")
        Apps.list(app, app.packageManager.getActivityInfo(mail, 0), UserHandle.of(10))
        // Android tells of another profile's apps through LauncherApps only (no package broadcast)
        ReflectionHelpers.getStaticField<List<android.util.Pair<LauncherApps.Callback, *>>>(ShadowLauncherApps::class.java, "callbacks")
            .forEach { it.first.onPackageAdded("com.example.mail", UserHandle.of(10)) }
        val workRow = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<Database>().profileDao.all.any { it.packageName == "com.example.mail" && it.flags and 2 != 0 } } }
        Host.waitFor { workRow() }
    }
}

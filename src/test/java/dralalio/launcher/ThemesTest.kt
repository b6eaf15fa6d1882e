package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.launcher.ThemeEditorFragment
import dralalio.launcher.theming.editor.ThemeEditorActivity
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.launcher.ActivityTracker
import app.launcher.AnyconsPack
import app.launcher.AnyconsPackFactory
import app.launcher.SystemIconPack
import app.launcher.AtAGlanceStyleUuid
import app.launcher.AtAGlanceTextStyle
import app.launcher.DayOfWeekState
import app.launcher.HostState
import app.launcher.ProManagerImpl
import app.launcher.FontSettingsAdapter
import app.launcher.IconPackManager
import app.launcher.ThemeApplier
import dralalio.launcher.ataglance.BuiltInStyles
import app.launcher.FeatureFlags
import app.launcher.IconPackRef
import app.launcher.SizeKey
import app.launcher.SizeSource
import app.launcher.SystemFontOption
import app.launcher.ThemeData
import app.launcher.ThemeFontConfiguration
import app.launcher.JosefinFontOption
import app.launcher.ThemeKind
import app.launcher.ThemeKindUser
import app.launcher.ThemeStore
import app.launcher.CurrentThemeStore
import app.launcher.ColorRequest
import app.launcher.ThemeWallpaper
import app.launcher.UiConfig
import app.launcher.WallpaperLoader
import dralalio.launcher.icon.IconShape
import dralalio.launcher.text.FontManager
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.themes.NoThemesActivity
import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Objects
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import dralalio.launcher.ui.HomeActivity
import java.time.Duration

/** The themes gallery lists the predefined or the user's themes; delete, locked and premium branches. */
@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // On a device an activity's context has a display (the preview takes the screen's size from
        // it); Robolectric gives one only when asked.
        System.setProperty("robolectric.createActivityContexts", "true")
        // A new process: the activities of the last test are not among its activities (a theme
        // change at start would recreate them).
        ActivityTracker.activities.clear()
        Host.startProviders(app)
        // The user accepted the terms (other screens than home refuse to open before).
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        // The first theme (the setup as it was) is saved once the applied theme is first asked for
        // (the themes screen asks); these tests begin with no saved theme, so they wait for it and take it away.
        KoinJavaComponent.get<ThemeApplier>(ThemeApplier::class.java)
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        Host.waitFor { runBlocking(Dispatchers.IO) { store.loadThemes().getOrThrow() }.isNotEmpty() }
        runBlocking(Dispatchers.IO) { store.loadThemes().getOrThrow().forEach { store.deleteTheme(it.id).getOrThrow() } }
    }

    @After
    fun end() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    private fun open(type: String): ThemesActivity {
        val intent = Intent(app, ThemesActivity::class.java).putExtra("arg_type", type)
        val activity = Robolectric.buildActivity(ThemesActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Applies the shown theme and waits for the screen to close, as it does once the theme is applied. */
    private fun applyAndAwaitFinish(activity: ThemesActivity) {
        activity.applyButton.performClick()
        val end = System.currentTimeMillis() + 30000 // a loaded machine applies late
        while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        assertTrue(activity.isFinishing)
    }

    /** Applies the first of the user's themes from Your themes. */
    private fun applyFirstUserTheme() {
        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        applyAndAwaitFinish(activity)
    }

    /** Lets the main looper run until [done] (the store is read and written off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    @Test
    fun browsesThePredefinedThemes() {
        val activity = open("PREDEFINED")
        val ids = (0 until activity.themeAdapter.itemCount).map { activity.themeAdapter.items[it].id }
        assertEquals(PredefinedThemes.themes.map { (it as ThemeDefinition).themeId }, ids)
        assertEquals("plasma", ids.first())
        // a ready-made theme is not deleted: no confirm dialog
        activity.deleteButton.performClick()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** The gallery offers the group from purple_lightning to bioluminescent_coast (it was built and left out). */
    @Test
    fun browsesTheLastGroupOfPredefinedThemes() {
        val activity = open("PREDEFINED")
        val ids = (0 until activity.themeAdapter.itemCount).map { activity.themeAdapter.items[it].id }
        assertTrue(ids.containsAll(listOf("purple_lightning", "bioluminescent_coast")))
    }

    /** A tap on the next theme's preview, peeking beside the shown one, pages to it (the tap did nothing). */
    @Test
    fun aTapOnTheNextThemesPreviewShowsIt() {
        val activity = open("PREDEFINED")
        tapTheNextThemesPreview(activity)
        idleUntil { shown(activity) == 1 }
        assertEquals(1, shown(activity))
    }

    /** Recreated (a configuration change) on the fourth theme, a tap on the next theme's preview shows the fifth (it went back to the second). */
    @Test
    fun aTapOnTheNextThemesPreviewAfterARecreateShowsTheOneAfterTheShownTheme() {
        val controller = Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "PREDEFINED")).setup().visible()
        idle()
        controller.get().recyclerView.smoothScrollToPosition(3)
        idleUntil { controller.get().currentPosition == 3 }
        val activity = controller.recreate().get()
        idleUntil { shown(activity) == 3 }
        tapTheNextThemesPreview(activity)
        idleUntil { shown(activity) == 4 }
        assertEquals(4, shown(activity))
    }

    /** In a right-to-left language a tap on the theme peeking at the right edge shows that theme (the next one peeked at the left, and the tap showed it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-ldrtl")
    fun inARightToLeftLanguageATapOnThePeekingThemeShowsIt() {
        val activity = open("PREDEFINED")
        val list = activity.recyclerView
        val peeking = list.getChildAdapterPosition(list.findChildViewUnder(list.width - 5f, list.height / 2f)!!)
        tapTheNextThemesPreview(activity)
        idleUntil { shown(activity) != 0 }
        assertEquals(peeking, shown(activity))
    }

    /** On a tablet in landscape the gallery opens on the first theme, in the preview frame (the third stood there, and the first two could never be brought there to apply). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1200dp-h600dp-land")
    fun onATabletInLandscapeTheGalleryOpensOnTheFirstTheme() {
        val activity = open("PREDEFINED")
        assertEquals(0, shown(activity))
    }

    /** The position of the theme shown in the preview frame. */
    private fun shown(activity: ThemesActivity): Int? {
        val layoutManager = activity.recyclerView.layoutManager as LinearLayoutManager
        return activity.snapHelper.findSnapView(layoutManager)?.let(layoutManager::getPosition)
    }

    /** Taps the next theme's preview, peeking at the right edge. */
    private fun tapTheNextThemesPreview(activity: ThemesActivity) {
        val zones = activity.clickableZonesView
        val (x, y) = zones.width - 5f to zones.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        zones.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        zones.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Coming to rest on another theme gives the gallery's tick (it gave none): here the view's
     * feedback of kind 2, which stands in where the vibrator can't play the tick's primitive.
     */
    @Test
    fun comingToRestOnAnotherThemeTicks() {
        val activity = open("PREDEFINED")
        activity.recyclerView.smoothScrollToPosition(1)
        idleUntil { activity.currentPosition == 1 }
        assertEquals(2, shadowOf(activity.recyclerView).lastHapticFeedbackPerformed())
    }

    /** A swipe flung to the next theme ticks too (its target was taken as the resting place before it came to rest). */
    @Test
    fun aFlingToAnotherThemeTicks() {
        val activity = open("PREDEFINED")
        activity.recyclerView.scrollBy(30, 0) // the finger's drag before it lets go
        activity.recyclerView.fling(8000, 0)
        idleUntil { activity.recyclerView.scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE && shadowOf(activity.recyclerView).lastHapticFeedbackPerformed() != -1 }
        assertEquals(1, activity.currentPosition)
        assertEquals(2, shadowOf(activity.recyclerView).lastHapticFeedbackPerformed())
    }

    /** Plasma, the first ready-made theme, whose wallpaper came from the wallpaper server: it is stored under its id. */
    private fun plasmaWithItsWallpaper(): ThemeDefinition {
        val plasma = PredefinedThemes.themes.first() as ThemeDefinition
        val stored = File(app.filesDir, "wallpapers/" + ThemeWallpaper(plasma, plasma.isFreeTheme).wallpaperId)
        stored.parentFile!!.mkdirs()
        stored.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return plasma
    }

    @Test
    fun appliesAFreePredefinedTheme() {
        val plasma = plasmaWithItsWallpaper()
        val activity = open("PREDEFINED")
        applyAndAwaitFinish(activity)
        val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        assertEquals(plasma.atAGlanceStyleId, preferences.getString("dralalio.launcher.key.sbg36J6Xtn", null))
        assertEquals(plasma.settings.iconShape.id, preferences.getInt("dralalio.launcher.key.ICON_SHAPE", -1))
        assertEquals("righteous", preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null))
        assertEquals(plasma.settings.scale, KoinJavaComponent.get<FontManager>(FontManager::class.java).getMainFontScale(), 0f)
        // its colour is the theme's, and its light mode gives light text
        val colours = KoinJavaComponent.get<dralalio.launcher.theming.WallpaperThemeManager>(dralalio.launcher.theming.WallpaperThemeManager::class.java)
        assertEquals(listOf(Color.parseColor(plasma.themeColor), false), listOf(colours.themeColorPalette.themeColor, colours.isDarkTheme))
        // the user theme made of it is the applied theme: after a restart the start hands its Anycons pack over
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        val packs = KoinJavaComponent.get<IconPackManager>(IconPackManager::class.java)
        Host.waitFor { packs.snapshot() != SystemIconPack.INSTANCE }
        assertEquals(AnyconsPackFactory.requirePack(plasma.anyconsConfig), packs.snapshot())
    }

    /** A free theme applied without pro brings its clock style (the default clock stayed: the style it names was found nowhere). */
    @Test
    fun aFreeThemesClockStyleIsTheHomeClockWithoutPro() = assertAppliedThemesClockIsTheHomeClock(0)

    /** A paid user's Dune, applied with home up, brings its day-of-week clock to home (the default clock came: the style it names was found nowhere). */
    @Test
    fun aPaidThemesClockStyleIsTheHomeClockWithPro() {
        KoinJavaComponent.get<ProManagerImpl>(ProManagerImpl::class.java).isPro = true // the test's own call
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        assertAppliedThemesClockIsTheHomeClock(PredefinedThemes.themes.indexOfFirst { (it as ThemeDefinition).themeId == "dune" })
    }

    /** Applies the ready-made theme at [index] (its wallpaper on the device): home's clock is then its day-of-week clock. */
    private fun assertAppliedThemesClockIsTheHomeClock(index: Int) = withThemeReady(index) {
        val activity = open("PREDEFINED")
        (activity.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(index)
        idle()
        applyAndAwaitFinish(activity)
        val home = KoinJavaComponent.get<HostState>(HostState::class.java).homeFragment
        idleUntil { home.buildAtAGlanceItem().group is DayOfWeekState }
        assertTrue(home.buildAtAGlanceItem().group is DayOfWeekState)
    }

    /** Runs [body] with the ready-made theme at [index]'s wallpaper on the device and the font server answering every font (its clock's too) with Work Sans. */
    private fun withThemeReady(index: Int, body: () -> Unit) {
        val theme = PredefinedThemes.themes[index] as ThemeDefinition
        File(app.filesDir, "wallpapers/" + ThemeWallpaper(theme, theme.isFreeTheme).wallpaperId).apply { parentFile!!.mkdirs() }
            .outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val font = File("src/main/res/font/work_sans_medium.ttf").readBytes()
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/fonts/") { it.sendResponseHeaders(200, font.size.toLong()); it.responseBody.use { body -> body.write(font) } }
        }
        Host.serveApi(server)
        try {
            body()
        } finally {
            Host.stopApi(server)
        }
    }

    /** Pro (the test's own call), home up, and the font server calling [hold] before it answers Wall cat's clock font (Montserrat). */
    private fun withWallCatsClockFontHeld(hold: () -> Unit, body: () -> Unit) {
        KoinJavaComponent.get<ProManagerImpl>(ProManagerImpl::class.java).isPro = true // the test's own call
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val font = File("src/main/res/font/work_sans_medium.ttf").readBytes()
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            createContext("/fonts/") {
                if (it.requestURI.path.contains("montserrat")) hold()
                it.sendResponseHeaders(200, font.size.toLong()); it.responseBody.use { body -> body.write(font) }
            }
        }
        Host.serveApi(server)
        try { body() } finally { Host.stopApi(server) }
    }

    /** The ready-made theme [themeId] applied from the gallery, its wallpaper already on the device. */
    private fun applyReadyMade(themeId: String) {
        val index = PredefinedThemes.themes.indexOfFirst { (it as ThemeDefinition).themeId == themeId }
        val theme = PredefinedThemes.themes[index] as ThemeDefinition
        File(app.filesDir, "wallpapers/" + ThemeWallpaper(theme, theme.isFreeTheme).wallpaperId).apply { parentFile!!.mkdirs() }
            .outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = open("PREDEFINED")
        (activity.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(index)
        idle()
        applyAndAwaitFinish(activity)
    }

    /** Wall cat applied, then "No clock" picked in the clock style picker while Wall cat's clock font still loads: home keeps no clock (Wall cat's, stored last, came back). */
    @Test
    fun aClockPickedWhileTheAppliedThemesClockFontLoadsStays() {
        val picked = java.util.concurrent.CountDownLatch(1) // Wall cat's clock font is answered once the clock is picked
        withWallCatsClockFontHeld({ picked.await(20, java.util.concurrent.TimeUnit.SECONDS) }) {
            applyReadyMade("wall_cat")
            val picker = Robolectric.buildActivity(dralalio.launcher.ataglance.AtAGlanceStylesActivity::class.java).setup().get()
            val noClock = BuiltInStyles.all().indexOfFirst { it is dralalio.launcher.ataglance.`NoClockStyle$Serialized` }
            picker.recyclerView.scrollToPosition(noClock)
            Host.waitFor { picker.recyclerView.findViewHolderForAdapterPosition(noClock) is app.launcher.BaseHolder }
            (picker.recyclerView.findViewHolderForAdapterPosition(noClock) as app.launcher.BaseHolder).containerView.performClick()
            Host.waitFor { picker.isFinishing }
            picked.countDown()
            repeat(20) { Thread.sleep(100); idle() }
            assertTrue(KoinJavaComponent.get<HostState>(HostState::class.java).homeFragment.buildAtAGlanceItem().group is app.launcher.NoClockState)
            assertEquals(dralalio.launcher.ataglance.`NoClockStyle$Serialized`.UUID,
                KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null))
        }
    }

    /** Wall cat, then Blue mountains applied while Wall cat's clock font still loads: home shows Blue mountains' clock (Wall cat's, stored last, stayed). */
    @Test
    fun theLaterOfTwoThemesAppliedInARowKeepsItsClock() {
        val late = java.util.concurrent.CountDownLatch(1) // the first clock font is answered 3 s late
        withWallCatsClockFontHeld({ if (late.count == 1L) { Thread.sleep(3000); late.countDown() } }) {
            applyReadyMade("wall_cat")
            applyReadyMade("blue_mountains")
            Host.waitFor { late.count == 0L }
            repeat(20) { Thread.sleep(100); idle() }
            assertTrue(KoinJavaComponent.get<HostState>(HostState::class.java).homeFragment.buildAtAGlanceItem().group is app.launcher.MinimalistTextState)
        }
    }

    /** The API server (launcher.api.url) on [port] (any when 0), the wallpaper collection's: its manifest lists Plasma's wallpaper, [image]; with [font], every font is that one. */
    private fun servePlasmasWallpaper(port: Int = 0, image: Bitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888), font: ByteArray? = null): com.sun.net.httpserver.HttpServer {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", port), 0)
        val png = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val manifest = """{"updated":1,"wallpapers":[{"id":"abstract/plasma","type":"image","location":"http://127.0.0.1:${server.address.port}/plasma.webp"}]}""".toByteArray()
        for ((path, body) in listOfNotNull("/wallpapers/manifest" to manifest, "/plasma.webp" to png, font?.let { "/fonts/" to it })) {
            server.createContext(path) { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
        }
        Host.serveApi(server)
        return server
    }

    /** The gallery's cards show each theme: its name in its font, its wallpaper's picture over its colour, which a theme without a picture shows plainly (they showed the theme's id and its clock style's id as texts). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGallerysCardsShowEachThemesNameAndPicture() {
        val server = servePlasmasWallpaper(image = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, font = File("src/main/res/font/work_sans_medium.ttf").readBytes())
        try {
            val activity = open("PREDEFINED")
            val (plasma, wayHome) = (0..1).map { activity.recyclerView.findViewHolderForAdapterPosition(it) as app.launcher.ThemePreviewAdapter.Holder }
            val layoutsOrNone = listOf(android.graphics.Typeface.DEFAULT_BOLD, android.graphics.Typeface.DEFAULT) // its font is the server's
            idleUntil { plasma.wallpaper.drawable != null && plasma.title.typeface !in layoutsOrNone }
            assertEquals(listOf("plasma", "way_home"), listOf(plasma.title.text.toString(), wayHome.title.text.toString()))
            assertEquals(Color.RED, (plasma.wallpaper.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(0, 0))
            assertFalse(plasma.title.typeface in layoutsOrNone)
            // Way home's wallpaper is not served: its card is its colour
            assertEquals(Color.parseColor("#EE5D46"), (wayHome.previewContainer.background as android.graphics.drawable.ColorDrawable).color)
            assertNull(wayHome.wallpaper.drawable)
        } finally {
            Host.stopApi(server)
        }
    }

    /** A ready-made theme's wallpaper, not yet on the device, is fetched from the wallpaper collection's server and set (the apply failed: "Something went wrong."). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReadyMadeThemesWallpaperIsFetchedFromTheWallpaperServerAndSet() {
        val server = servePlasmasWallpaper()
        try {
            val wallpapers = android.app.WallpaperManager.getInstance(app)
            val before = wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM)
            val lockBefore = wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_LOCK)
            applyAndAwaitFinish(open("PREDEFINED"))
            assertEquals(before + 1, wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM))
            // on the lock screen too
            assertEquals(lockBefore + 1, wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_LOCK))
        } finally {
            Host.stopApi(server)
        }
    }

    /** A ready-made theme applied while the wallpaper server can't be reached, its wallpaper not yet on the device, shows the connection error (it showed "Something went wrong." and that the wallpaper is not stored). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReadyMadeThemesWallpaperThatTheServerCantGiveTellsOfTheConnection() {
        System.setProperty("launcher.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/")
        try {
            open("PREDEFINED").applyButton.performClick()
            val end = System.currentTimeMillis() + 10000
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
            val sheet = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue(sheet.toString(), sheet.contains(app.getString(R.string.error_no_network_button)))
        } finally {
            System.clearProperty("launcher.api.url")
        }
    }

    /** Poppies, a ready-made theme with a hidden wallpaper: with the wallpaper host (launcher.wallpapers.url) away its Apply tells of the connection as a collection theme's does; with the host serving its picture its card shows it, Apply sets it and the wallpaper loader reads it (the card was blank and Apply failed: the wallpaper "is not stored", no host asked). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReadyMadeThemesHiddenWallpaperIsFetchedFromTheWallpaperHostAndSet() {
        val index = PredefinedThemes.themes.indexOfFirst { (it as ThemeDefinition).themeId == "poppies" }
        // Robolectric's native graphics readies its NIO buffer classes at their first use; first used on a worker thread it
        // aborted the run at times ("Class not found: java/nio/FloatBuffer"), so they are first used here.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val port = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("launcher.wallpapers.url", "http://127.0.0.1:$port/")
        var server: com.sun.net.httpserver.HttpServer? = null
        fun openOnPoppies() = open("PREDEFINED").also { (it.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(index); idle() }
        try {
            val away = openOnPoppies()
            away.applyButton.performClick()
            val end = System.currentTimeMillis() + 10000
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
            val sheet = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue(sheet.toString(), sheet.contains(app.getString(R.string.error_no_network_button)))
            assertFalse(away.isFinishing)

            server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/files/hidden/poppies.webp") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
                start()
            }
            val activity = openOnPoppies()
            val card = activity.recyclerView.findViewHolderForAdapterPosition(index) as app.launcher.ThemePreviewAdapter.Holder
            idleUntil { card.wallpaper.drawable != null }
            assertEquals(Color.RED, (card.wallpaper.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(0, 0))
            val wallpapers = android.app.WallpaperManager.getInstance(app)
            val before = wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM)
            applyAndAwaitFinish(activity)
            assertEquals(before + 1, wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM))
            // poppies is the applied theme: the wallpaper loader's theme wallpaper is its picture
            val loaded = runBlocking { KoinJavaComponent.get<WallpaperLoader>(WallpaperLoader::class.java).invoke() }
            assertEquals(Color.RED, loaded.bitmap!!.getPixel(0, 0))
        } finally {
            server?.stop(0)
            System.clearProperty("launcher.wallpapers.url")
        }
    }

    @Test
    fun aPremiumThemeIsNotAppliedWithoutPro() {
        val activity = open("PREDEFINED")
        val premium = (0 until activity.themeAdapter.itemCount).first { !(PredefinedThemes.themes[it] as ThemeDefinition).isFreeTheme }
        (activity.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(premium)
        idle()
        activity.applyButton.performClick()
        idle()
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(activity.isFinishing)
    }

    /** Pro bought from a Pro theme's Apply lets that theme apply on coming back (the Pro screen came again until the gallery was reopened). */
    @Test
    fun aPremiumThemeIsAppliedOnComingBackWithProBought() {
        val index = PredefinedThemes.themes.indexOfFirst { (it as ThemeDefinition).themeId == "dune" }
        withThemeReady(index) {
            val controller = Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "PREDEFINED")).setup().visible()
            val activity = controller.get()
            idle()
            (activity.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(index)
            idle()
            activity.applyButton.performClick()
            idle()
            assertEquals(PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            controller.pause().stop()
            KoinJavaComponent.get<ProManagerImpl>(ProManagerImpl::class.java).isPro = true // the test's own call
            controller.restart().start().resume()
            applyAndAwaitFinish(activity)
        }
    }

    @Test
    fun lockedThemesAreNotListedAndCannotBeApplied() {
        KoinJavaComponent.get<FeatureFlags>(FeatureFlags::class.java).themesLocked = true
        val activity = open("PREDEFINED")
        assertFalse(activity.applyButton.isInteractive)
        assertEquals(0, activity.themeAdapter.itemCount)
    }

    @Test
    fun deletesAUserTheme() {
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        runBlocking(Dispatchers.IO) { store.saveTheme(SizeKey("mine", 1L, ThemeKindUser, userTheme)).getOrThrow() }

        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        assertEquals(listOf("mine"), (0 until activity.themeAdapter.itemCount).map { activity.themeAdapter.items[it].id })
        activity.deleteButton.performClick()
        idle()
        assertTrue(click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_delete)))
        idleUntil { activity.themeAdapter.itemCount == 0 }

        assertNull(runBlocking(Dispatchers.IO) { store.findTheme("mine").getOrThrow() })
        assertEquals(0, activity.themeAdapter.itemCount)
    }

    /** The delete dialog asks with Delete and Cancel (it showed OK); Cancel keeps the theme. */
    @Test
    fun theDeleteDialogsCancelKeepsTheTheme() {
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        runBlocking(Dispatchers.IO) { store.saveTheme(SizeKey("mine", 1L, ThemeKindUser, userTheme)).getOrThrow() }
        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        activity.deleteButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(dialog).toString(), ScreenTaps.texts(dialog).containsAll(listOf(app.getString(R.string.button_delete), app.getString(R.string.button_cancel))))
        assertTrue(click(dialog, app.getString(R.string.button_cancel)))
        idle()
        assertEquals("mine", runBlocking(Dispatchers.IO) { store.findTheme("mine").getOrThrow() }!!.id)
        assertEquals(1, activity.themeAdapter.itemCount)
    }

    @Test
    fun theEmptyStateOffersTheReadyMadeThemes() {
        val activity = Robolectric.buildActivity(NoThemesActivity::class.java).setup().get()
        activity.pickReadyMadeThemeButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ThemesActivity::class.java.name, next.component!!.className)
        assertEquals("PREDEFINED", next.getStringExtra("arg_type"))
        // Back closes the empty state
        activity.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** On a phone the empty state's dark screen runs behind the status bar (its white icons over it) and its content starts below the bar. */
    @Test
    fun theEmptyStatesDarkScreenRunsBehindTheStatusBar() {
        val activity = Robolectric.buildActivity(NoThemesActivity::class.java).setup().get()
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(activity.window.decorView, androidx.core.view.WindowInsetsCompat.Builder()
            .setInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars(), androidx.core.graphics.Insets.of(0, 80, 0, 120)).build())
        idle()
        val at = IntArray(2).also { activity.findViewById<View>(R.id.root_view).getLocationInWindow(it) }
        assertEquals(listOf(0, 80), listOf(at[1], activity.topGuideline.top))
    }

    @Test
    fun theEmptyStateClosesOnceAThemeWasMade() {
        val controller = Robolectric.buildActivity(NoThemesActivity::class.java).setup()
        val activity = controller.get()
        activity.createOwnThemeButton.performClick()
        // the user made a theme in the screen that opened (the theme editor saves it)
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        runBlocking(Dispatchers.IO) { store.saveTheme(SizeKey("mine", 1L, ThemeKindUser, userTheme)).getOrThrow() }
        controller.pause().resume()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Create own opened the wallpaper collection to start the theme from
        assertEquals(dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppliedUserThemeIsNotDeleted() {
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        runBlocking(Dispatchers.IO) { store.saveTheme(SizeKey("mine", 1L, ThemeKindUser, userTheme)).getOrThrow() }
        val stored = File(app.filesDir, "wallpapers/wp_1")
        stored.parentFile!!.mkdirs()
        stored.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        applyFirstUserTheme()

        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        activity.deleteButton.performClick()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("mine", runBlocking(Dispatchers.IO) { store.findTheme("mine").getOrThrow() }!!.id)
    }

    /** Home's secret command theme_switcher (its confirmation skipped by the stored hash): the texts the switcher shows. */
    private fun themeSwitcherTexts(): List<String> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        runBlocking { helper.runCommand("theme_switcher", Objects.hash("theme_switcher", helper.getSkipConfirmationKey())) }
        fun shown() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { ScreenTaps.texts(it) }.orEmpty()
        Host.waitFor { "Theme switcher" in shown() }
        return shown()
    }

    /** A free ready-made theme applied as it comes is allowed in the theme switcher (it was taken for one with pro elements). */
    @Test
    fun aFreeReadyMadeThemeIsAllowedInTheThemeSwitcher() {
        plasmaWithItsWallpaper()
        applyAndAwaitFinish(open("PREDEFINED"))
        val shown = themeSwitcherTexts()
        val rows = shown.filter { "From embedded theme plasma" in it }
        assertTrue(shown.toString(), rows.isNotEmpty() && rows.all { "Allowed: yes" in it })
    }

    /** The same theme with the Pro font (as a pro user's pick leaves it) contains a pro element: it was allowed without pro. */
    @Test
    fun aThemeWithTheProFontIsNotAllowedInTheThemeSwitcher() {
        plasmaWithItsWallpaper()
        applyAndAwaitFinish(open("PREDEFINED"))
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        for (theme in runBlocking(Dispatchers.IO) { store.loadThemes().getOrThrow() }) {
            theme.live.state.value = theme.live.state.value.copy(font = ThemeFontConfiguration(JosefinFontOption, false))
            runBlocking(Dispatchers.IO) { store.saveTheme(theme).getOrThrow() }
        }
        val shown = themeSwitcherTexts()
        val rows = shown.filter { "Josefin Sans (Pro)" in it }
        assertTrue(shown.toString(), rows.isNotEmpty() && rows.all { "Allowed: no (contains pro elements)" in it })
    }

    @Test
    fun aThemeMadeInTheThemeSwitcherIsAmongTheUsersThemes() {
        // The theme switcher's "Create new theme"
        themeSwitcherTexts()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Create new theme")
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        Host.waitFor { runBlocking(Dispatchers.IO) { store.loadThemes().getOrThrow() }.isNotEmpty() }
        val made = runBlocking(Dispatchers.IO) { store.loadThemes().getOrThrow() }.single()

        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        assertEquals(listOf(made.id), (0 until activity.themeAdapter.itemCount).map { activity.themeAdapter.items[it].id })
    }

    @Test
    fun aUserThemeWhoseIconPackIsNotInstalledAsksForThePackInsteadOfApplying() {
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        val theme = userTheme.copy(icon = UiConfig(IconPackRef("com.example.pack", "Example Pack"), 100, IconShape.getDefault()))
        runBlocking(Dispatchers.IO) { store.saveTheme(SizeKey("mine", 1L, ThemeKindUser, theme)).getOrThrow() }

        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        activity.applyButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val shown = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.theme_missing_icon_pack_dialog_title)))
        // the plain message: no link (a "learn more" link to no address crashed when tapped)
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.theme_missing_icon_pack_dialog_message, "Example Pack")))
        assertFalse(activity.isFinishing)
        // Get icon pack opens the pack's store page
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.theme_missing_icon_pack_dialog_button_get))
        assertEquals(Uri.parse("market://details?id=com.example.pack"), shadowOf(app).nextStartedActivity.data)
    }

    /** The missing-icon-pack sheet offers Close beside Get icon pack (it had only Get icon pack), and Close shuts it. */
    @Test
    fun theMissingIconPackSheetHasACloseButton() {
        val theme = userTheme.copy(icon = UiConfig(IconPackRef("com.example.pack", "Example Pack"), 100, IconShape.getDefault()))
        runBlocking(Dispatchers.IO) { KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java).saveTheme(SizeKey("mine", 1L, ThemeKindUser, theme)).getOrThrow() }
        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 }
        activity.applyButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        ScreenTaps.click(dialog.window!!.decorView, app.getString(R.string.button_close))
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    /** The icon pack a theme asked for, got from the store, lets the theme apply on coming back (it asked for the installed pack again until the screen was reopened). */
    @Test
    fun aThemeWhoseIconPackWasGotFromTheStoreIsAppliedOnComingBack() {
        val pack = android.content.pm.ApplicationInfo().apply { packageName = "com.example.icons" }
        val theme = userTheme.copy(icon = UiConfig(IconPackRef(pack.packageName, "Icons"), 100, IconShape.getDefault()))
        runBlocking(Dispatchers.IO) { KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java).saveTheme(SizeKey("mine", 1L, ThemeKindUser, theme)).getOrThrow() }
        File(app.filesDir, "wallpapers/wp_1").apply { parentFile!!.mkdirs() }.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val controller = Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "USER")).setup().visible()
        val activity = controller.get()
        idleUntil { activity.themeAdapter.itemCount > 0 }
        activity.applyButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.theme_missing_icon_pack_dialog_button_get))
        controller.pause().stop()
        // installed from the store
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES").setPackage(pack.packageName), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = pack.packageName; name = "Main"; applicationInfo = pack }
        })
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pack.packageName; applicationInfo = pack })
        controller.restart().start().resume()
        ShadowDialog.reset()
        applyAndAwaitFinish(activity)
    }

    /** A user theme applied here is still the applied one after a restart: its pack in use, its glance style and font kept, not deletable. */
    @Test
    fun theUserThemeAppliedHereIsStillTheAppliedOneAfterARestart() {
        val pack = android.content.pm.ApplicationInfo().apply { packageName = "com.example.icons" }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES").setPackage(pack.packageName), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = pack.packageName; name = "Main"; applicationInfo = pack }
        })
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pack.packageName; applicationInfo = pack })
        val style = BuiltInStyles.all().filterIsInstance<AtAGlanceTextStyle>()[1].getUuid() // no clock: it needs no font download
        val theme = userTheme.copy(icon = UiConfig(IconPackRef(pack.packageName, "Icons"), 100, IconShape.getDefault()), atAGlance = AtAGlanceStyleUuid(style))
        runBlocking(Dispatchers.IO) { KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java).saveTheme(SizeKey("mine", 1L, ThemeKindUser, theme)).getOrThrow() }
        File(app.filesDir, "wallpapers/wp_1").apply { parentFile!!.mkdirs() }.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        applyFirstUserTheme()

        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        val packs = KoinJavaComponent.get<IconPackManager>(IconPackManager::class.java)
        Host.waitFor { packs.getCurrentIconPackPackage() != null }
        assertEquals(pack.packageName, packs.getCurrentIconPackPackage())
        assertEquals(style, KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null))
        assertEquals(SystemFontOption, KoinJavaComponent.get<FontSettingsAdapter>(FontSettingsAdapter::class.java).readSettings().getOrThrow().font)
        assertTheAppliedUserThemeIsNotDeletable()
    }

    /** Back pressed while a user theme is being applied: a font chosen afterwards is still loaded (the apply's flags are reset). */
    @Test
    fun aFontChosenAfterAnApplyClosedByBackIsLoaded() {
        runBlocking(Dispatchers.IO) { KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java).saveTheme(SizeKey("mine", 1L, ThemeKindUser, userTheme)).getOrThrow() }
        File(app.filesDir, "wallpapers/wp_1").apply { parentFile!!.mkdirs() }.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val controller = Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "USER")).setup().visible()
        val activity = controller.get()
        idleUntil { activity.themeAdapter.itemCount > 0 }
        activity.applyButton.performClick()
        idleUntil { activity.isApplyingTheme }
        activity.backButton.performClick()
        assertTrue(activity.isFinishing) // Back closes the gallery
        controller.pause().stop().destroy()

        val fonts = KoinJavaComponent.get<FontManager>(FontManager::class.java)
        val before = fonts.currentFontSet
        fonts.setFontType(0)
        Host.waitFor { fonts.currentFontSet !== before }
        assertNotSame(before, fonts.currentFontSet)
    }

    /** A user theme whose text follows the wallpaper, applied after one with dark text: the home text follows the wallpaper again. */
    @Test
    fun aUserThemeWhoseTextFollowsTheWallpaperStillFollowsItWhenAppliedAgain() {
        val store = KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java)
        val preferences = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        File(app.filesDir, "wallpapers/wp_1").apply { parentFile!!.mkdirs() }.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking(Dispatchers.IO) { store.saveTheme(SizeKey("dark", 1L, ThemeKindUser, userTheme.copy(theming = ThemeKind.Dark, customFontSize = ColorRequest(Color.RED)))).getOrThrow() }
        applyFirstUserTheme()
        assertEquals(2, preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
        // the colour it fixes is the theme colour
        assertEquals(Color.RED, KoinJavaComponent.get<dralalio.launcher.theming.WallpaperThemeManager>(dralalio.launcher.theming.WallpaperThemeManager::class.java).themeColorPalette.themeColor)

        runBlocking(Dispatchers.IO) { store.deleteTheme("dark").getOrThrow(); store.saveTheme(SizeKey("mine", 2L, ThemeKindUser, userTheme)).getOrThrow() }
        applyFirstUserTheme()
        assertEquals(0, preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", -1))
    }

    /** The user's themes take a theme as the applied one, which the delete button leaves alone (no confirm dialog). */
    private fun assertTheAppliedUserThemeIsNotDeletable() {
        val activity = open("USER")
        idleUntil { activity.themeAdapter.itemCount > 0 && activity.currentUserTheme != null }
        activity.deleteButton.performClick()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** A theme made and applied in the theme editor is the applied one among the user's themes (seen before it was made): not deletable. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aThemeAppliedInTheEditorIsTheAppliedUserTheme() {
        Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "USER")).setup().pause().stop().destroy()
        makeThemeInTheEditor()

        assertTheAppliedUserThemeIsNotDeletable()
    }

    /** A theme made in the theme editor (its wallpaper among the user's wallpapers) is applied again from the user's themes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aThemeMadeInTheEditorIsAppliedFromTheUsersThemes() {
        makeThemeInTheEditor()
        applyFirstUserTheme()
    }

    /** Shares a blue image to the theme editor and applies it there: a new user theme, the applied one. */
    private fun makeThemeInTheEditor() {
        val uri = Uri.parse("content://dralalio.launcher.test/made.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)).setup().get()
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        val apply = fragment.requireView().findViewById<View>(R.id.button_apply)
        Host.waitFor { apply.isEnabled && fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        apply.performClick()
        Host.waitFor { editor.isFinishing }
        // the blue wallpaper's colours reach the theme (which remakes the open screens) before a next screen opens: on a loaded machine it came after
        val colours = org.koin.core.context.GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>()
        Host.waitFor { colours.wallpaperPalette.primaryColor.let { Color.blue(it) > Color.red(it) + 64 } }
        idle()
    }

    private val userTheme get() = ThemeData(
        UiConfig(AnyconsPack.Default, 100, IconShape.getDefault()), ThemeFontConfiguration(SystemFontOption, false),
        SizeSource.ThemeSource, ThemeKind.System, "wp_1", AtAGlanceStyleUuid("style"), 0f,
    )

    private fun click(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString().equals(text, ignoreCase = true) -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    /** A ready-made theme applied again once its wallpaper server is back is made once (the failed try had made it already: Your themes listed it twice). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReadyMadeThemeAppliedAgainAfterTheServerWasAwayIsMadeOnce() {
        val port = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        val activity = open("PREDEFINED")
        activity.applyButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().dismiss()
        val server = servePlasmasWallpaper(port)
        try {
            applyAndAwaitFinish(activity)
            assertEquals(1, runBlocking(Dispatchers.IO) { KoinJavaComponent.get<ThemeStore>(ThemeStore::class.java).loadThemes().getOrThrow() }.size)
        } finally {
            Host.stopApi(server)
        }
    }

    /** A sideways pull past the first theme stretches the gallery sideways (it slid down: the rubber band layout moved its list only up and down). */
    @Test
    fun aPullPastTheFirstThemeStretchesTheGallerySideways() {
        val list = open("PREDEFINED").findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        val time = android.os.SystemClock.uptimeMillis()
        val y = list.height / 2f
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 100f, y, 0))
        for (i in 1..10) list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 16, android.view.MotionEvent.ACTION_MOVE, 100f + 50f * i, y, 0))
        assertTrue(list.translationX > 0f)
        assertEquals(0f, list.translationY, 0f)
    }
}

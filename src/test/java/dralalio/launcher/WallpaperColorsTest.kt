package dralalio.launcher

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.App
import androidx.appcompat.app.AppCompatDelegate
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The launcher's colours come from the wallpaper (the device's grey one here): its palette, the
 * theme colour drawn from it, the dark-background (night mode) and dark-text settings.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperColorsTest {
    private lateinit var manager: WallpaperThemeManager
    private lateinit var prefs: SharedPreferences

    @Before
    fun start() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        manager = GlobalContext.get().get()
        prefs = GlobalContext.get().get()
        // the start's palette refresh runs in the launcher's scope: the wallpaper's palette, then the theme's
        for (i in 0 until 50) {
            if (manager.wallpaperPalette.primaryColor != 0 && manager.themeColorPalette.themeColor == manager.wallpaperPalette.primaryColor) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theWallpapersColoursBecomeTheThemeColours() {
        assertEquals(Color.GRAY, manager.wallpaperPalette.primaryColor)
        assertEquals(Color.GRAY, manager.themeColorPalette.themeColor)
        assertTrue(prefs.getString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE", "")!!.contains(Color.GRAY.toString()))

        // a colour picked in the theme editor stands for the wallpaper's, and the theme follows it; home shown is made anew in it
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val home = openHome(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        runBlocking { manager.setWallpaperColor(Color.BLUE, false) }
        ShadowLooper.idleMainLooper()
        assertEquals(Color.BLUE, manager.wallpaperPalette.primaryColor)
        assertEquals(Color.BLUE, manager.themeColorPalette.themeColor)
        assertTrue(home.isFinishing)
        // its accent is the system's (Material You), not taken from elsewhere
        assertEquals(RuntimeEnvironment.getApplication().getColor(android.R.color.system_accent1_500), manager.themeColorPalette.accentColor)
        // a theme colour of the user's own wins over the wallpaper's
        manager.setThemeColorOverride(Color.RED, false)
        assertEquals(Color.RED, manager.themeColorPalette.themeColor)
    }

    @Test
    fun theDarkBackgroundSettingSetsTheNightMode() {
        prefs.edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 2).commit()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        prefs.edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 1).commit()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // after the wallpaper: Android 10+ has its own dark theme, which is followed
        prefs.edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0).commit()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // strictly after the wallpaper: a wallpaper that supports a dark theme gets it
        prefs.edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 3).commit()
        runBlocking { manager.refreshPalettes(false, false, null, manager.wallpaperPalette.copy(colorHints = 2)) }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theTextModeSettingPicksDarkOrLightText() {
        // the grey wallpaper gives no dark-text hint
        assertFalse(manager.isDarkTheme)
        manager.setNightMode(2, false)
        assertTrue(manager.isDarkTheme)
        assertEquals(R.style.BaseHomeTheme_Extras_Colors_DarkText, manager.homeThemeStyle())
        manager.setNightMode(1, false)
        assertFalse(manager.isDarkTheme)
        assertEquals(R.style.BaseHomeTheme_Extras_Colors, manager.homeThemeStyle())
        // the palette made anew for the text keeps the system's accent (Material You)
        assertEquals(RuntimeEnvironment.getApplication().getColor(android.R.color.system_accent1_500), manager.themeColorPalette.accentColor)
    }

    /** Material You: the system's colours (its accent) changed while the wallpaper stayed; the next screen opened takes them. */
    @Test
    fun aNewSystemAccentReachesTheThemeWhenTheNextScreenOpens() {
        val accent = manager.themeColorPalette.accentColor
        // the theme as an earlier system accent made it
        prefs.edit().putInt("dralalio.launcher.key.WALLPAPER_ACCENT_COLOR", Color.GREEN)
            .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        manager.applyThemeColors(0, Color.GREEN)
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertEquals(accent, manager.themeColorPalette.accentColor)
    }

    /** The global settings sheet's Background color dialog: its Pure black box is stored and the theme manager takes it at once. */
    @Test
    fun pureBlackPickedInTheBackgroundColorDialogGivesTheBlackDarkTheme() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (settings.getViewModel() as app.launcher.ReportSink).post(app.launcher.ActionDispatcher3(26, app.launcher.GlobalSettings(settings, prefs)))
        ShadowLooper.idleMainLooper()
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Background color")
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Pure black")
        assertTrue(prefs.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", false))
        assertEquals(R.style.BaseHomeTheme_Extras_Colors_Black, manager.homeThemeStyle())
    }

    /** Pure black is the dark theme's: in the light mode a screen keeps its light background under its dark texts; in the dark mode it is black. */
    @Test
    fun pureBlackBlackensTheScreensInTheDarkModeOnly() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        manager.useBlackAsDarkTheme = true
        val background = { (Robolectric.buildActivity(SettingsActivity::class.java).setup().get().window.decorView.background as android.graphics.drawable.ColorDrawable).color }
        assertEquals(Color.WHITE, background())
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(Color.BLACK, background())
    }

    /** The global settings sheet's Tint wallpaper switch: on, home's all apps stands on the palette's background colour (the search page's level); off, on the bare wallpaper. */
    @Test
    fun theTintSwitchTintsHomesAllAppsInThePalettesBackground() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).putBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", false).commit()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (settings.getViewModel() as app.launcher.ReportSink).post(app.launcher.ActionDispatcher3(26, app.launcher.GlobalSettings(settings, prefs)))
        ShadowLooper.idleMainLooper()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        ScreenTaps.click(sheet, "Tint wallpaper")
        val home = openHome(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        val tint = home.findViewById<View>(R.id.background_tint_view)
        fun allAppsTint(): Float {
            home.homeButtonHandler.pageNavigator.showHome(false)
            home.homeButtonHandler.pageNavigator.showAllApps(null)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            return tint.alpha
        }
        assertEquals(0.6f, allAppsTint(), 0f)
        assertEquals(manager.themeColorPalette.background, (tint.background as android.graphics.drawable.ColorDrawable).color)
        ScreenTaps.click(sheet, "Tint wallpaper")
        assertEquals(0f, allAppsTint(), 0f)
    }

    private fun openHome(intent: Intent) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }

    /** The colour of the Mail row's label in home's list. */
    private fun mailLabelColour(home: Activity) = home.findViewById<ViewGroup>(R.id.recycler_view).let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView } }
        .first { (it.tag as? App)?.componentKey?.packageName == "com.example.mail" }.currentTextColor

    /** Home's app labels stand on the wallpaper: light on the grey one; the dark-text choice makes them dark. */
    @Test
    fun homesAppLabelsTakeTheWallpapersTextColour() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail")
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val home = openHome(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        assertEquals(Color.WHITE, mailLabelColour(home))
        manager.setNightMode(2, false)
        ShadowLooper.idleMainLooper()
        // home comes back anew (recreated with a fade) in dark text
        assertTrue(home.isFinishing)
        assertEquals(0xDE000000.toInt(), mailLabelColour(openHome(shadowOf(home).nextStartedActivity)))
    }

    /** Dark text picked while home was away (under another screen): home is made anew when it comes back (it kept its light labels). */
    @Test
    fun homeAwayWhenTheTextColourChangesIsMadeAnewOnItsReturn() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().pause()
        ShadowLooper.idleMainLooper()
        val away = home.get()
        manager.setNightMode(2, false)
        ShadowLooper.idleMainLooper()
        assertSame(away, home.get())
        home.resume()
        ShadowLooper.idleMainLooper()
        assertNotSame(away, home.get())
    }

    /** The system bars' icons stand on the wallpaper as home's texts do: light (white) over the grey one, with the dark scrims behind them. */
    @Test
    fun homesStatusBarIconsTakeTheWallpapersTextColour() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val home = openHome(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        assertEquals(0, home.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        assertNotNull(home.findViewById<View>(R.id.scrim_view_top).background)
    }

    /** Another wallpaper set while the launcher runs: its colours reach the theme on the main thread, where the theme's listeners are told and the open screens are made anew. */
    @Test
    fun aNewWallpapersColoursReachTheThemeOnTheMainThread() {
        val heardOn = java.util.concurrent.LinkedBlockingQueue<Thread>()
        manager.changeListeners.add(object : app.launcher.ThemeListener {
            override fun onDarkThemeChanged() {}
            override fun onWallpaperChanged(wallpaperId: Int, changed: Boolean) { heardOn.add(Thread.currentThread()) }
            override fun onThemePaletteChanged() {}
        })
        val wallpapers = android.app.WallpaperManager.getInstance(RuntimeEnvironment.getApplication())
        wallpapers.setBitmap(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        // the system tells the launcher's colours listener that the home wallpaper's colours changed
        app.launcher.WallpaperColorsListener(manager).onColorsChanged(wallpapers.getWallpaperColors(android.app.WallpaperManager.FLAG_SYSTEM), android.app.WallpaperManager.FLAG_SYSTEM)
        Host.waitFor { heardOn.isNotEmpty() }
        assertEquals(android.os.Looper.getMainLooper().thread, heardOn.peek())
    }

    /** A light wallpaper's colours (its dark-text hint) give dark text, and home shown is made anew in them. */
    @Test
    fun aLightWallpapersColoursGiveDarkTextAndMakeHomeAnew() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val home = openHome(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        runBlocking { manager.refreshPalettes(false, false, null, manager.wallpaperPalette.copy(primaryColor = Color.WHITE, colorHints = android.app.WallpaperColors.HINT_SUPPORTS_DARK_TEXT)) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, true), listOf(manager.isDarkTheme, home.isFinishing))
    }

    /** The dark background setting changed while home shows: home is made anew once, not once for each time it was listed among the open screens. */
    @Test
    fun homeIsMadeAnewOnceWhenTheDarkBackgroundSettingChanges() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        openHome(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        var homesMade = 0
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.app.Application.ActivityLifecycleCallbacks::class.java)) { _, method, args ->
            if (method.name == "onActivityCreated" && args[0] is HomeActivity) homesMade++; null } as android.app.Application.ActivityLifecycleCallbacks)
        // light: the night mode stays as it was, so only the launcher makes its screens anew
        prefs.edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 1).commit()
        ShadowLooper.idleMainLooper()
        assertEquals(1, homesMade)
    }
}

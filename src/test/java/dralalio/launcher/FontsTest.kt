package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.App
import dralalio.launcher.ui.HomeActivity
import app.launcher.DefaultFontOption
import app.launcher.FontImporter
import app.launcher.FontSettingsAdapter
import app.launcher.LauncherTask
import app.launcher.ThemeEditorFragment
import app.launcher.FontSource2
import app.launcher.RemoteFontTheme
import app.launcher.ThemeWallpaper
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.ThemeDefinition
import dralalio.launcher.themes.ThemesActivity
import app.launcher.ThemeFontConfiguration
import app.launcher.ThemeFontMapper
import dralalio.launcher.theming.sharing.SharedTheme
import com.google.android.material.button.MaterialButton
import dralalio.launcher.text.FontManager
import dralalio.launcher.theming.editor.ThemeEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * A font picked in the theme editor's font picker becomes the launcher's font; a font file is
 * imported into the app's font directory (a large one kept out of the backup), one over 15 MB refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() {
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.awaitStartColours()
    }

    private var fontServer: HttpServer? = null

    @After
    fun stopFontServer() {
        Host.stopApi(fontServer)
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** The font server (launcher.api.url) answers font's file (Work Sans) as fonts/<family>/<variant>.ttf, 404 to all else. */
    private fun serveFont(font: RemoteFont) {
        val body = File("src/main/res/font/work_sans_medium.ttf").readBytes()
        fontServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val ok = exchange.requestURI.path == "/fonts/${font.family}/${font.variant}.ttf"
                exchange.sendResponseHeaders(if (ok) 200 else 404, if (ok) body.size.toLong() else -1)
                exchange.responseBody.use { if (ok) it.write(body) }
            }
        }
        Host.serveApi(fontServer!!)
    }

    /** Opens the theme editor on a picture (as "crop and set wallpaper" of it would) and picks Josefin Sans in its font picker; the picker is returned. */
    private fun pickJosefinSansInTheThemeEditor(): android.app.Dialog {
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call: Josefin Sans is the Pro font
        return openTheFontPicker().also { tap(it, "Josefin Sans (Pro)") }
    }

    /** Taps the font labelled [label] in the font picker [picker]. */
    private fun tap(picker: android.app.Dialog, label: String) {
        val found = ArrayList<android.view.View>()
        picker.window!!.decorView.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT)
        var view: android.view.View = found.single { (it as TextView).text.toString() == label }
        while (!view.isClickable) view = view.parent as android.view.View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The labels of the fonts the picker [picker] checks. */
    private fun checkedFonts(picker: android.app.Dialog): List<String> {
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(picker.window!!.decorView).filter { it.id == R.id.compound_button && (it as android.widget.CompoundButton).isChecked }
            .map { (it.parent as android.view.View).findViewById<TextView>(R.id.header_text_view).text.toString() }
    }

    /** The editor the font picker was last opened in. */
    private val editor get() = shown.get()
    private lateinit var shown: org.robolectric.android.controller.ActivityController<ThemeEditorActivity>

    /** Opens the theme editor on a picture (as "crop and set wallpaper" of it would) and its font picker. */
    private fun openTheFontPicker(): android.app.Dialog {
        val picture = File(app.cacheDir, "picture.png").apply {
            outputStream().use {
                android.graphics.Bitmap.createBitmap(90, 160, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        val intent = Intent("android.service.wallpaper.CROP_AND_SET_WALLPAPER").setDataAndType(Uri.fromFile(picture), "image/png")
        val activity = Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().also { shown = it }.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        val fontButton = fragment.requireView().findViewById<MaterialButton>(R.id.button_fonts)
        Host.waitFor { fontButton.isEnabled && fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null } // the pick goes to its draft

        fontButton.performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aFontPickedInTheThemeEditorBecomesTheLaunchersFont() {
        start()
        val dialog = pickJosefinSansInTheThemeEditor()

        assertEquals(R.font.josefin_sans, GlobalContext.get().get<FontManager>().getSelectedFontId())
        assertEquals(DefaultFontOption.instance, GlobalContext.get().get<FontSettingsAdapter>().readSettings().getOrThrow().font)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Josefin Sans (Pro)"), checkedFonts(openTheFontPicker())) // the picker checks the font in use
        // a catalogue font that is no bundled one comes from the font server
        serveFont(RemoteFont("caveat", "regular"))
        tap(openTheFontPicker(), "Caveat")
        Host.waitFor { GlobalContext.get().get<FontManager>().getFontType() == 4 }
        assertEquals("caveat", GlobalContext.get().get<FontManager>().getRemoteFontLabel())
    }

    /** Josefin Sans, the Pro font (so marked), picked without pro opens the purchase screen and leaves the font as it was. */
    @Test
    fun theProFontPickedWithoutProOpensThePurchaseScreen() {
        start()
        val before = GlobalContext.get().get<FontManager>().getSelectedFontId()
        tap(openTheFontPicker(), "Josefin Sans (Pro)")

        assertEquals(before, GlobalContext.get().get<FontManager>().getSelectedFontId())
        val started = generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), dralalio.launcher.purchase.ui.PurchaseProActivity::class.java.name in started)
    }

    /** The picker checks the font in use: the system font, picked after Josefin Sans. */
    @Test
    fun theFontPickerChecksTheSystemFontPickedAfterABundledOne() {
        start()
        pickJosefinSansInTheThemeEditor()
        tap(openTheFontPicker(), "System")
        assertEquals(listOf("System"), checkedFonts(openTheFontPicker()))
    }

    /** Josefin Sans picked and applied in the editor is its theme's: applied again from Your themes, it stays (it came back as Work Sans). */
    @Test
    fun josefinSansPickedInTheEditorStaysWhenItsThemeIsAppliedAgain() {
        System.setProperty("robolectric.createActivityContexts", "true")
        start()
        pickJosefinSansInTheThemeEditor()
        editor.findViewById<MaterialButton>(R.id.button_apply).performClick()
        Host.waitFor { editor.isFinishing }
        val themes = Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "USER")).setup().visible().get()
        Host.waitFor { themes.themeAdapter.itemCount > 1 }
        (themes.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPosition(1) // the edited theme, after the first start's
        ShadowLooper.idleMainLooper()
        themes.applyButton.performClick()
        Host.waitFor { themes.isFinishing }
        assertEquals(R.font.josefin_sans, GlobalContext.get().get<FontManager>().getSelectedFontId())
        // Work Sans picked in the editor, then left with Back: the applied theme's Josefin Sans comes back
        tap(openTheFontPicker(), "Work Sans")
        editor.findViewById<MaterialButton>(R.id.button_back).performClick()
        Host.waitFor { editor.isFinishing }
        shown.pause().stop().destroy()
        Host.waitFor { GlobalContext.get().get<FontManager>().getSelectedFontId() == R.font.josefin_sans }
        assertEquals(R.font.josefin_sans, GlobalContext.get().get<FontManager>().getSelectedFontId())
    }

    /** Leaving an editor with Josefin Sans picked by Back brings back the applied theme's Work Sans (Josefin Sans stayed). */
    @Test
    fun leavingTheEditorWithBackBringsBackTheAppliedThemesWorkSans() {
        start()
        tap(openTheFontPicker(), "Work Sans")
        editor.findViewById<MaterialButton>(R.id.button_apply).performClick()
        Host.waitFor { editor.isFinishing }
        val themes = GlobalContext.get().get<app.launcher.ThemeApplier>()
        val applied = themes.currentTheme.value!!.getOrThrow().id
        pickJosefinSansInTheThemeEditor()
        editor.findViewById<MaterialButton>(R.id.button_back).performClick()
        Host.waitFor { editor.isFinishing }
        shown.pause().stop().destroy()
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == applied }
        assertEquals(R.font.work_sans_medium, GlobalContext.get().get<FontManager>().getSelectedFontId())
    }

    /** Home's app labels are drawn in the font picked. */
    @Test
    fun homesAppLabelsAreDrawnInThePickedFont() {
        Apps.install(app, "com.example.mail", "Mail")
        start()
        pickJosefinSansInTheThemeEditor()
        val fonts = GlobalContext.get().get<FontManager>()
        Host.waitFor { fonts.getTypeface() != android.graphics.Typeface.DEFAULT }

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<ViewGroup>(R.id.recycler_view)
        val mail = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.first { (it.tag as? App)?.componentKey?.packageName == "com.example.mail" }
        assertEquals(fonts.getTypeface(), mail.typeface)
    }

    /** Home's default clock is drawn in the font applied in the theme editor (it kept the font it had before). */
    @Test
    fun homesDefaultClockIsDrawnInTheFontAppliedInTheThemeEditor() {
        start()
        pickJosefinSansInTheThemeEditor()
        editor.findViewById<MaterialButton>(R.id.button_apply).performClick()
        Host.waitFor { editor.isFinishing }
        val fonts = GlobalContext.get().get<FontManager>()
        val josefin = androidx.core.content.res.ResourcesCompat.getFont(app, R.font.josefin_sans)
        Host.waitFor { fonts.getTypeface() == josefin }

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertEquals(josefin, (list.findViewHolderForAdapterPosition(0) as app.launcher.BasicClockTile).clockView.typeface)
    }

    /** Applies the first ready-made theme (Plasma, with its remote font served; the one at position if given) from the ready-made themes screen; the screen is returned. */
    private fun applyPlasma(served: RemoteFont? = null, position: Int = 0): ThemesActivity {
        val plasma = PredefinedThemes.themes[position] as ThemeDefinition
        serveFont(served ?: (plasma.font as RemoteFontTheme).value)
        // the preview takes the screen's size from the activity's display (as on the themes screen)
        System.setProperty("robolectric.createActivityContexts", "true")
        start()
        // its wallpaper came from the wallpaper server: it is stored under its id
        File(app.filesDir, "wallpapers/" + ThemeWallpaper(plasma, plasma.isFreeTheme).wallpaperId).apply { parentFile!!.mkdirs() }.outputStream().use {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, ThemesActivity::class.java).putExtra("arg_type", "PREDEFINED")
        val activity = Robolectric.buildActivity(ThemesActivity::class.java, intent).setup().visible().get()
        (activity.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        activity.applyButton.performClick()
        return activity
    }

    /** A predefined theme's font is a remote one: applying the theme downloads it, and the launcher draws with it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the theme's wallpaper file is decoded, which native graphics cannot do here
    fun aPredefinedThemesRemoteFontIsDownloadedAndBecomesTheLaunchersFont() {
        val font = ((PredefinedThemes.themes.first() as ThemeDefinition).font as RemoteFontTheme).value
        val activity = applyPlasma()
        val fonts = GlobalContext.get().get<FontManager>()
        Host.waitFor { activity.isFinishing && fonts.getTypeface() != android.graphics.Typeface.DEFAULT }

        assertTrue(File(app.filesDir, "fonts/remote/${font.id}.ttf").readBytes().contentEquals(File("src/main/res/font/work_sans_medium.ttf").readBytes()))
        assertNotEquals(android.graphics.Typeface.DEFAULT, fonts.getTypeface())
    }

    /** A bold theme font (Way home's Tsukimi Rounded, weight 7) is asked of the font server as its 700 file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the theme's wallpaper file is decoded, which native graphics cannot do here
    fun aBoldThemeFontIsDownloadedAsIts700File() {
        val activity = applyPlasma(RemoteFont("tsukimi-rounded", "700"), 1)
        val fonts = GlobalContext.get().get<FontManager>()
        Host.waitFor { activity.isFinishing && fonts.getTypeface() != android.graphics.Typeface.DEFAULT }
    }

    /** A theme's remote font that failed to download (the server had it not) is downloaded at the next start (the system font stayed for good). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the theme's wallpaper file is decoded, which native graphics cannot do here
    fun aRemoteFontThatFailedToDownloadIsDownloadedAtTheNextStart() {
        val activity = applyPlasma(RemoteFont("other", "regular"))
        Host.waitFor { activity.isFinishing }
        Host.stopApi(fontServer)
        serveFont(((PredefinedThemes.themes.first() as ThemeDefinition).font as RemoteFontTheme).value)
        org.koin.core.context.stopKoin()
        start()
        val fonts = GlobalContext.get().get<FontManager>()
        Host.waitFor { fonts.getTypeface() != android.graphics.Typeface.DEFAULT }
        assertNotEquals(android.graphics.Typeface.DEFAULT, fonts.getTypeface())
    }

    /** Home's app labels are drawn at the launcher's font scale: a ready-made theme's 1.1 (Plasma's) makes them a tenth larger. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the theme's wallpaper file is decoded, which native graphics cannot do here
    fun homesAppLabelsAreDrawnAtTheThemesFontScale() {
        Apps.install(app, "com.example.mail", "Mail")
        val activity = applyPlasma()
        Host.waitFor { activity.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<ViewGroup>(R.id.recycler_view)
        val mail = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.first { (it.tag as? App)?.componentKey?.packageName == "com.example.mail" }
        val unscaled = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 20f, home.resources.displayMetrics)
        assertEquals(unscaled * (PredefinedThemes.themes.first() as ThemeDefinition).settings.scale, mail.textSize, 0.5f)
    }

    /** Under a large system font (1.3, whose sp sizes Android 14 scales less than in step) the launcher's font scale 1.2 still makes home's app labels a fifth larger, as the scale dialog previews it. */
    @Test
    @org.robolectric.annotation.Config(fontScale = 1.3f)
    fun underALargeSystemFontHomesAppLabelsStillGrowByTheLaunchersFontScale() {
        Apps.install(app, "com.example.mail", "Mail")
        start()
        GlobalContext.get().get<SharedPreferences>().edit().putFloat("dralalio.launcher.key.FONT_SCALE", 1.2f).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<ViewGroup>(R.id.recycler_view)
        val mail = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.first { (it.tag as? App)?.componentKey?.packageName == "com.example.mail" }
        val unscaled = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 20f, home.resources.displayMetrics)
        assertEquals(unscaled * 1.2f, mail.textSize, 0.5f)
    }

    @Suppress("UNCHECKED_CAST")
    private fun import(importer: FontImporter, file: File): File? = runBlocking {
        withContext(Dispatchers.IO, LauncherTask(importer, Uri.fromFile(file), null, 11) as suspend CoroutineScope.() -> File?)
    }

    @Test
    fun aFontFileIsImportedAndATooLargeOneRefused() {
        start()
        val importer = GlobalContext.get().get<FontImporter>()
        val font = File("src/main/res/font/josefin_sans.ttf").readBytes()
        val picked = File(app.cacheDir, "MyFont.ttf").apply { writeBytes(font) }

        val imported = import(importer, picked)!!
        assertEquals(File(app.filesDir, "fonts/MyFont.ttf"), imported)
        assertTrue(imported.readBytes().contentEquals(font))
        assertEquals(imported, importer.findFontFile("MyFont.ttf"))

        // a large font (5 MB and more) is kept out of the backup; one over 15 MB is refused
        val large = File(app.cacheDir, "Large.ttf").apply { writeBytes(font + ByteArray(6_000_000)) }
        assertEquals(File(app.filesDir, "fonts/no-backup/Large.ttf"), import(importer, large))
        assertEquals(File(app.filesDir, "fonts/no-backup/Large.ttf"), importer.findFontFile("Large.ttf"))
        val tooLarge = File(app.cacheDir, "Huge.ttf").apply { writeBytes(font + ByteArray(15_000_000)) }
        assertNull(import(importer, tooLarge))
        assertNull(importer.findFontFile("Huge.ttf"))
        // the fonts the backup takes stay within 5 MB: past it the oldest go to the no-backup dir
        val medium = File(app.cacheDir, "Medium.ttf").apply { writeBytes(font + ByteArray(4_000_000)) }
        import(importer, medium); import(importer, medium.copyTo(File(app.cacheDir, "Medium2.ttf")))
        assertTrue(File(app.filesDir, "fonts").listFiles()!!.filter { it.isFile }.sumOf { it.length() } <= 5_000_000)
    }

    /** Picks [file] with the theme editor's font picker's Add font (the file picker answers with it). */
    private fun pickFontFile(file: File) {
        tap(openTheFontPicker(), app.getString(R.string.dialog_font_add_font))
        val picker = org.robolectric.Shadows.shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        org.robolectric.Shadows.shadowOf(editor).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** A font file picked with the font picker's Add font becomes the launcher's and the edited theme's font; a file that is no font is refused with the sheet that tells so (no screen imported a font file). */
    @Test
    fun aFontFilePickedInTheFontPickerIsTheThemesAndAFileThatIsNoFontIsRefused() {
        start()
        pickFontFile(File(app.cacheDir, "MyFont.ttf").apply { writeBytes(File("src/main/res/font/josefin_sans.ttf").readBytes()) })
        val fonts = GlobalContext.get().get<FontManager>()
        Host.waitFor { fonts.getFontType() == 1 }
        val draft = (editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment).viewModel.themeRepository.currentTheme.value!!.getOrThrow()
        assertEquals(FontSource2("MyFont.ttf"), draft.live.state.value.font.font)
        assertNotEquals(android.graphics.Typeface.DEFAULT, fonts.getTypeface())

        pickFontFile(File(app.cacheDir, "Notes.ttf").apply { writeText("no font in here") })
        fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { ScreenTaps.texts(it) }.orEmpty()
        Host.waitFor { app.getString(R.string.error_font_invalid) in sheet() }
        assertTrue(sheet().toString(), app.getString(R.string.error_font_invalid) in sheet())
        assertNull(GlobalContext.get().get<FontImporter>().findFontFile("Notes.ttf"))
        assertEquals(FontSource2("MyFont.ttf"), GlobalContext.get().get<FontSettingsAdapter>().readSettings().getOrThrow().font)
    }

    @Test
    fun aSharedThemesFontFileIsImportedThroughFontLoadBlock() {
        start()
        val mapper = GlobalContext.get().get<ThemeFontMapper>()
        val font = File("src/main/res/font/josefin_sans.ttf").readBytes()
        val resolved = runBlocking { mapper.resolveFont(SharedTheme.Font.File("fonts/Shared.ttf", true, font)) }.getOrThrow()
        assertEquals(ThemeFontConfiguration(FontSource2("Shared.ttf"), true), resolved)
        assertTrue(File(app.filesDir, "fonts/Shared.ttf").readBytes().contentEquals(font))
        // FontLoadBlock reads no font data over 15 MB: the theme's font is refused
        assertTrue(runBlocking { mapper.resolveFont(SharedTheme.Font.File("Huge.ttf", false, ByteArray(15_000_001))) }.isFailure)
    }
}

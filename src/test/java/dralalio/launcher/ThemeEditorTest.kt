package dralalio.launcher

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.launcher.DefaultFontOption
import app.launcher.FontSettingsAdapter
import app.launcher.EditingExistingTheme
import app.launcher.SystemWallpaper
import dralalio.launcher.settings.SettingsActivity
import app.launcher.BaseHolder
import app.launcher.ThemeEditorFragment
import kotlinx.coroutines.launch
import dralalio.launcher.ataglance.AtAGlanceStylesActivity
import dralalio.launcher.theming.editor.WallpaperCropView
import com.google.android.material.button.MaterialButton
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.themes.ThemesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

/**
 * An image shared to the launcher opens in the theme editor with its colours; a share without an
 * image is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeEditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: org.robolectric.android.controller.ActivityController<ThemeEditorActivity>? = null

    private var started = false

    private fun open(intent: Intent): ThemeEditorActivity {
        if (!started) Host.startProviders(app).also { started = true }
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.awaitStartColours()
        return Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().also { controller = it }.get()
    }

    @Test
    fun aShareWithoutAnImageIsCancelled() {
        val activity = open(Intent(Intent.ACTION_SEND).setType("image/png"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** Shares a 90×160 image (content://…/[name], [paint]ed) to the launcher and waits until the editor has loaded it and its colours. */
    private fun openSharedImage(name: String, paint: Bitmap.() -> Unit = { eraseColor(Color.rgb(20, 60, 140)) }): ThemeEditorFragment {
        val uri = Uri.parse("content://dralalio.launcher.test/$name")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply(paint)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        val activity = open(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        // the controls come alive once the image and its colours are loaded
        Host.waitFor { fragment.requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!.bitmap != null && fragment.viewModel.palette.value != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return fragment
    }

    private fun applyButton(fragment: ThemeEditorFragment) = fragment.requireView().findViewById<MaterialButton>(R.id.button_apply)!!

    @Test
    fun theGlobalSettingsButtonOpensTheGlobalSettingsSheet() {
        val fragment = openSharedImage("global.png")
        fragment.requireView().findViewById<MaterialButton>(R.id.button_global_settings)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).containsAll(listOf("Global settings", "Hide alphabet", "Hide favorites labels")))
        // its switch stores the setting the home preview reads
        ScreenTaps.click(sheet, "Hide alphabet")
        assertTrue(GlobalContext.get().get<SharedPreferences>().getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false))
        // and the home preview hides its alphabet
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(fragment.presenter!!.desktop.scrollbar.isEnabled)
        // Hide favorites labels takes the preview's app names away
        ScreenTaps.click(sheet, "Hide favorites labels")
        assertTrue(ScreenTaps.texts(fragment.presenter!!.desktop.view).isEmpty())
        // Hide status bar: home comes up without the status bar
        ScreenTaps.click(sheet, "Hide status bar")
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        assertFalse(androidx.core.view.ViewCompat.getRootWindowInsets(home.window.decorView)!!.isVisible(androidx.core.view.WindowInsetsCompat.Type.statusBars()))
    }

    /** A long press on a toolbar button shows its tooltip, the name of what it opens (its content description). */
    @Test
    fun theToolbarButtonsTooltipsNameWhatTheyOpen() {
        val view = openSharedImage("tooltips.png").requireView()
        val tips = listOf(R.id.button_icon_pack, R.id.button_at_a_glance_style, R.id.button_fonts, R.id.button_theme_color, R.id.button_global_settings)
            .map { view.findViewById<MaterialButton>(it)!!.tooltipText?.toString() }
        assertEquals(listOf("App icons", "Clock style", "Font", "Theme color", "Global settings"), tips)
    }

    @Test
    fun aSharedImageOpensInTheEditor() {
        val fragment = openSharedImage("shared.png")
        assertTrue(applyButton(fragment).isEnabled)
        val wallpaper = fragment.requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        assertEquals(92, wallpaper.bitmap!!.width) // with its 1 px transparent border
        assertTrue(fragment.viewModel.palette.value != null)
        assertFalse(fragment.requireActivity().isFinishing)
    }

    /** A camera photo stored sideways (160×90) whose EXIF says to turn it 90° opens upright (90×160, 92×162 with its 1 px transparent border), as the picked image's EXIF orientation is applied. */
    @Test
    fun aSharedPhotoOpensTurnedAsItsExifOrientationSays() {
        val jpeg = java.io.File.createTempFile("photo", ".jpg")
        jpeg.outputStream().use { Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(jpeg.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        val uri = Uri.parse("content://dralalio.launcher.test/photo.jpg")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { jpeg.inputStream() }
        val wallpaper = open(Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)).findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        Host.waitFor { wallpaper.bitmap != null }
        assertEquals(92 to 162, wallpaper.bitmap!!.width to wallpaper.bitmap!!.height)
    }

    /** A shared file that is no image Android can decode (here a broken PNG) shows the error over the editor (the editor stayed blank). */
    @Test
    fun aSharedImageThatCantBeDecodedShowsTheError() {
        val shown = errorShownForASharedImage("broken.png") { ByteArrayInputStream("not a picture".toByteArray()) }
        assertTrue(shown.toString(), app.getString(R.string.error_something_went_wrong) in shown && shown.any { "failed to decode bitmap" in it })
    }

    /** A shared image that can't be opened (the sharing app deleted its file) shows the error over the editor (the launcher crashed). */
    @Test
    fun aSharedImageThatCantBeOpenedShowsTheError() {
        val shown = errorShownForASharedImage("deleted.png") { throw java.io.FileNotFoundException("deleted.png: open failed: ENOENT") }
        assertTrue(shown.toString(), app.getString(R.string.error_something_went_wrong) in shown && shown.any { "ENOENT" in it })
    }

    /** The texts of the error dialog shown over the editor once the image [name], read by [stream], is shared to it. */
    private fun errorShownForASharedImage(name: String, stream: () -> java.io.InputStream): List<String> {
        val uri = Uri.parse("content://dralalio.launcher.test/$name")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri, stream)
        open(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri))
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        return ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** The editor's toolbar (Icons, Glance, Font, Color, More) shows once the shared image is in (held back here): a font picked before went to the theme applied before. */
    @Test
    fun theToolbarShowsOnceTheSharedImageIsIn() {
        val uri = Uri.parse("content://dralalio.launcher.test/held.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val held = java.util.concurrent.CountDownLatch(1)
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { held.await(15, TimeUnit.SECONDS); ByteArrayInputStream(png) }
        val fragment = open(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri))
            .supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        val toolbar = fragment.requireView().findViewById<android.view.View>(R.id.actions_toolbar)!!
        assertFalse(toolbar.isShown)
        held.countDown()
        Host.waitFor { toolbar.isShown }
        assertTrue(toolbar.isShown)
    }

    /** On a small screen (320 dp wide) the toolbar shows each of its five buttons whole (as text buttons they ran 445 dp wide: More was squeezed out, Color to a sliver). */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    fun onASmallScreenTheToolbarShowsAllItsButtons() {
        val view = openSharedImage("small.png").requireView()
        for (id in listOf(R.id.button_icon_pack, R.id.button_at_a_glance_style, R.id.button_fonts, R.id.button_theme_color, R.id.button_global_settings)) {
            val button = view.findViewById<android.view.View>(id)!!
            val shown = android.graphics.Rect()
            assertTrue(button.getGlobalVisibleRect(shown) && shown.width() == button.width && shown.height() == button.height)
        }
    }

    @Test
    fun applyingSetsTheSharedImageAsTheWallpaper() {
        val fragment = openSharedImage("applied.png")
        val activity = fragment.requireActivity()
        // the new wallpaper's draft theme is made once the current theme has loaded
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }

        val wallpapers = android.app.WallpaperManager.getInstance(app)
        val before = wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM)
        val lockBefore = wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_LOCK)
        applyButton(fragment).performClick()
        Host.waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM) > before)
        // on the lock screen too
        assertTrue(wallpapers.getWallpaperId(android.app.WallpaperManager.FLAG_LOCK) > lockBefore)
    }

    /** Apply tapped as soon as it shows while the shared image's draft theme is still being stored (the database busy, as right after a start) applies the image (the launcher crashed: no draft to save it to). */
    @Test
    fun applyTappedWhileTheDraftIsStoredAppliesTheImage() {
        Host.startProviders(app).also { started = true }
        val database = (GlobalContext.get().get<app.launcher.ThemeStore>() as app.launcher.ThemeDtoConverter).dependencies.database.openHelper.writableDatabase
        val uri = Uri.parse("content://dralalio.launcher.test/busy.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val reads = java.util.concurrent.atomic.AtomicInteger()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { reads.incrementAndGet(); ByteArrayInputStream(png) }
        fun tapApply(fragment: ThemeEditorFragment) = applyButton(fragment).takeIf { it.isEnabled }?.performClick()
        database.beginTransaction()
        val fragment = try {
            (open(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)).supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment).also {
                Host.waitFor { reads.get() == 2 } // the image and its EXIF read
                repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
                tapApply(it)
            }
        } finally {
            database.endTransaction()
        }
        Host.waitFor { applyButton(fragment).isEnabled }
        tapApply(fragment)
        Host.waitFor { fragment.requireActivity().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fragment.requireActivity()).resultCode)
    }

    /** An apply that failed (the wallpaper could not be kept: a file stood where its folder goes) can be tapped again, and then applies the image (Apply and the wallpaper stayed disabled). */
    @Test
    fun applyTappedAgainAfterAFailedApplyAppliesTheImage() {
        val fragment = openSharedImage("retried.png")
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        val blocker = java.io.File(app.filesDir, "user_wallpapers").apply { deleteRecursively(); createNewFile() }
        applyButton(fragment).performClick()
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        assertTrue(applyButton(fragment).isEnabled && fragment.requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!.isEnabled)

        blocker.delete()
        applyButton(fragment).performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fragment.requireActivity()).resultCode)
    }

    /**
     * The system's "set as" (ATTACH_DATA) for an image finds the editor; the image (red left half, blue
     * right half) panned to its right edge is cropped there when applied.
     */
    @Test
    fun anImageSetAsWallpaperOpensInTheEditorAndIsCroppedWherePanned() {
        val uri = Uri.parse("content://dralalio.launcher.test/attached.png")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED); setPixels(IntArray(150 * 160) { Color.BLUE }, 0, 150, 150, 0, 150, 160) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        val intent = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/png")
        assertEquals(ThemeEditorActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        assertEquals(ThemeEditorActivity::class.java.name, app.packageManager.resolveActivity(Intent(intent).setAction("android.service.wallpaper.CROP_AND_SET_WALLPAPER").setPackage(app.packageName), 0)!!.activityInfo.name)

        val fragment = open(intent).supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { applyButton(fragment).isEnabled && fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        val crop = fragment.requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        val t = SystemClock.uptimeMillis()
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 600f, 0))
        for (k in 1..10) crop.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, 300f - k * 100, 600f, 0))
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, -700f, 600f, 0))
        applyButton(fragment).performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }

        val file = java.io.File(app.filesDir, "user_wallpapers/" + fragment.viewModel.stateHolder.get<String>("state_wallpaper_id"))
        val applied = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(Color.BLUE, applied.getPixel(0, applied.height / 2))
        assertEquals(Color.BLUE, applied.getPixel(applied.width - 1, applied.height / 2))
        // the system's crop-and-set opens it too
        assertFalse(open(Intent(intent).setAction("android.service.wallpaper.CROP_AND_SET_WALLPAPER")).isFinishing)
    }

    /** While the wallpaper is dragged, the home preview over it dims to a quarter (it stays in sight), and comes back after. */
    @Test
    fun draggingTheWallpaperDimsTheHomePreview() {
        val fragment = openSharedImage("dragged.png")
        val crop = fragment.requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        val preview = fragment.requireView().findViewById<android.view.View>(R.id.preview_container)!!
        val t = SystemClock.uptimeMillis()
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160f, 600f, 0))
        for (k in 1..5) crop.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 16, MotionEvent.ACTION_MOVE, 160f + k * 30, 600f, 0))
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(0.25f, preview.alpha, 0.01f)
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 310f, 600f, 0))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1f, preview.alpha, 0.01f)
    }

    /** The wallpaper dragged past its edge leaves a gap there, not the image's edge pixels stretched across it. */
    @Test
    fun aWallpaperDraggedPastItsEdgeShowsNoStretchedEdge() {
        val crop = openSharedImage("overscrolled.png").requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        val t = SystemClock.uptimeMillis()
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 600f, 0))
        for (k in 1..10) crop.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 16, MotionEvent.ACTION_MOVE, 100f + k * 100, 600f, 0))
        val shown = Bitmap.createBitmap(crop.width, crop.height, Bitmap.Config.ARGB_8888).also { crop.draw(android.graphics.Canvas(it)) }
        assertTrue(shown.getPixel(crop.viewBounds.left.toInt() + 8, crop.viewBounds.centerY().toInt()) != Color.rgb(20, 60, 140))
    }

    /** The home preview shows the wallpaper where it was panned (its blue right half), not a centred copy of it (red on the left). */
    @Test
    fun theHomePreviewShowsTheWallpaperWherePanned() {
        val root = openSharedImage("panned.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }.requireView()
        val crop = root.findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        val t = SystemClock.uptimeMillis()
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 600f, 0))
        for (k in 1..5) crop.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 100, MotionEvent.ACTION_MOVE, 300f - k * 100, 600f, 0))
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, -200f, 600f, 0))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val shown = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }
        val frame = crop.viewBounds
        assertEquals(Color.BLUE, shown.getPixel((frame.left + frame.width() * 0.2f).toInt(), (frame.top + frame.height() * 0.15f).toInt()))
        // a turn keeps the pan
        val again = (controller!!.recreate().get().supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment).requireView()
        Host.waitFor { again.findViewById<WallpaperCropView>(R.id.wallpaper_view)!!.bitmap != null }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val turned = Bitmap.createBitmap(again.width, again.height, Bitmap.Config.ARGB_8888).also { again.draw(android.graphics.Canvas(it)) }
        assertEquals(Color.BLUE, turned.getPixel((frame.left + frame.width() * 0.2f).toInt(), (frame.top + frame.height() * 0.15f).toInt()))
    }

    /** A wallpaper zoomed in with a double tap stays zoomed when the screen is recreated (turned). */
    @Test
    fun aZoomedWallpaperStaysZoomedWhenTheEditorIsRecreated() {
        val crop = openSharedImage("zoomed.png").requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        val t = SystemClock.uptimeMillis()
        for ((k, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex())
            crop.dispatchTouchEvent(MotionEvent.obtain(t + k * 60, t + k * 60, action, crop.width / 2f, crop.height / 2f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val again = (controller!!.recreate().get().supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment).requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        Host.waitFor { again.bitmap != null }
        assertEquals(3f, again.scale)
    }

    /** A theme colour picked in the editor is kept when the screen is recreated (rotated) mid-edit, and is the one applied. */
    @Test
    fun aPickedThemeColourIsKeptWhenTheEditorIsRecreated() {
        val fragment = openSharedImage("recreated.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }
        assertEquals(fragment.viewModel.palette.value!!.primaryColor, fragment.viewModel.accentColor.value.color)
        val picked = pickThemeColour(fragment, "Blue")
        assertTrue(picked != fragment.viewModel.palette.value!!.primaryColor)

        val recreated = controller!!.recreate().get().supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { applyButton(recreated).isEnabled }
        // the page opened and closed without a tap keeps it
        recreated.requireView().findViewById<MaterialButton>(R.id.button_theme_color)!!.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel()
        applyButton(recreated).performClick()
        Host.waitFor { recreated.requireActivity().isFinishing }
        assertEquals(picked, GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().themeColorOverride)
    }

    /** The editor remade (a turn, the start's colour refresh) while it stores its draft theme leaves one draft, not also a first one without a wallpaper that can't be applied. */
    @Test
    fun theEditorRemadeWhileItStoresItsDraftLeavesOneDraft() {
        Host.startProviders(app).also { started = true }
        val store = GlobalContext.get().get<app.launcher.ThemeStore>()
        fun themes() = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { store.loadThemes().getOrThrow().size }
        val current = GlobalContext.get().get<app.launcher.ThemeApplier>()
        Host.waitFor { current.currentTheme.value != null }
        val before = themes()
        // the database is busy (this thread's transaction): the draft's save waits until the editor has been remade
        val database = (store as app.launcher.ThemeDtoConverter).dependencies.database.openHelper.writableDatabase
        database.beginTransaction()
        val fragment = try {
            val uri = Uri.parse("content://dralalio.launcher.test/remade.png")
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
            val first = open(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)).supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
            Host.waitQuietly { first.viewModel.palette.value != null }
            controller!!.recreate().get().supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        } finally {
            database.endTransaction()
        }
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null && themes() > before }
        assertEquals(before + 1, themes())
    }

    /** A theme colour picked in the editor is kept when Android restores the editor in a new process (it went back to the wallpaper's). */
    @Test
    fun aPickedThemeColourIsKeptWhenTheEditorIsRestoredInANewProcess() {
        val fragment = openSharedImage("restored.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }
        val picked = pickThemeColour(fragment)
        val saved = android.os.Bundle()
        controller!!.pause().saveInstanceState(saved).stop()
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        Host.awaitStartColours()
        val restored = Robolectric.buildActivity(ThemeEditorActivity::class.java, controller!!.get().intent).setup(saved).get().supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { applyButton(restored).isEnabled }
        applyButton(restored).performClick()
        Host.waitFor { restored.requireActivity().isFinishing }
        assertEquals(picked, GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().themeColorOverride)
    }

    /** The editor's home preview shows the theme colour picked in the editor (its scrollbar is drawn in it). */
    @Test
    fun theEditorShowsTheHomeScreenInThePickedThemeColour() {
        val fragment = openSharedImage("preview.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }
        val picked = pickThemeColour(fragment)
        val shown = { (fragment.presenter?.desktop?.scrollbar?.view?.background as? android.graphics.drawable.ColorDrawable)?.color }
        Host.waitFor { shown() == picked }
        assertEquals(picked, shown())
        // opened again, the picker checks the picked colour
        fragment.requireView().findViewById<MaterialButton>(R.id.button_theme_color)!!.performClick()
        assertTrue(swatch("Wallpaper color 2").drawable is app.launcher.RingDrawable)
        // Automatic tapped takes the ring and, the page closed, leaves no colour of its own (0)
        (swatch("Automatic").parent as android.view.View).performClick()
        assertTrue(swatch("Wallpaper color 2").drawable !is app.launcher.RingDrawable)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(0, fragment.viewModel.accentColor.value.color)
    }

    /** In a right-to-left language the home preview's app names keep their gap from their icons, now at the icons' left (the names touched them). */
    @Test
    @Config(qualifiers = "ar-ldrtl")
    fun inARightToLeftLanguageThePreviewsAppNamesStandClearOfTheirIcons() {
        Apps.install(app, "com.example.maps", "Maps")
        val rows = openSharedImage("rtl.png").presenter!!.desktop.view.getChildAt(1) as android.view.ViewGroup
        val row = rows.getChildAt(0) as android.view.ViewGroup
        val label = row.getChildAt(1) as android.widget.TextView
        assertTrue(label.right - label.paddingRight < row.getChildAt(0).left)
    }

    /** Taps a swatch (by its label, the second wallpaper colour unless told) on the editor's theme colour page and closes the page; the colour is returned. */
    private fun pickThemeColour(fragment: ThemeEditorFragment, label: String = "Wallpaper color 2"): Int {
        fragment.requireView().findViewById<MaterialButton>(R.id.button_theme_color)!!.performClick()
        val page = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        (swatch(label).parent as android.view.View).performClick()
        page.cancel()
        ShadowLooper.idleMainLooper()
        return fragment.viewModel.accentColor.value.color
    }

    /** The swatch of that label on the theme colour page shown last. */
    private fun swatch(label: String) = ArrayList<android.view.View>().also {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, label, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.single() as android.widget.ImageView

    /** A theme colour picked and applied in the editor is the theme's: applying the theme again from Your themes keeps it (it went back to the wallpaper's). */
    @Test
    fun aPickedThemeColourStaysWhenItsThemeIsAppliedAgain() {
        System.setProperty("robolectric.createActivityContexts", "true") // the themes screen's preview takes the activity's display (as on the themes screen)
        val fragment = openSharedImage("again.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        val picked = pickThemeColour(fragment)
        applyButton(fragment).performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }
        // the image's colours reach the theme (which remakes the open screens) before the themes screen opens
        Host.waitFor { GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().wallpaperPalette.primaryColor.let { Color.red(it) != Color.blue(it) } }
        ShadowLooper.idleMainLooper()
        val themes = Robolectric.buildActivity(ThemesActivity::class.java, Intent(app, ThemesActivity::class.java).putExtra("arg_type", "USER")).setup().visible().get()
        Host.waitFor { themes.themeAdapter.itemCount > 1 }
        (themes.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPosition(1) // the edited theme, after the first start's
        ShadowLooper.idleMainLooper()
        themes.applyButton.performClick()
        Host.waitFor { themes.isFinishing }
        assertEquals(picked, GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().themeColorOverride)
    }

    /** A theme colour picked and applied, then Edit current theme with only its font changed: the picked colour stays (it went to the wallpaper's). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun editCurrentThemeKeepsItsPickedThemeColour() {
        val fragment = openSharedImage("kept-colour.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        val picked = pickThemeColour(fragment)
        applyButton(fragment).performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()

        val editor = open(Intent(app, ThemeEditorActivity::class.java).putExtra("arg_wallpaper_source", SystemWallpaper as android.os.Parcelable))
        val edited = editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { edited.viewModel.mode.value != null && applyButton(edited).isEnabled }
        edited.requireView().findViewById<MaterialButton>(R.id.button_fonts)!!.performClick()
        pickFont("Work Sans")
        applyButton(edited).performClick()
        Host.waitFor { editor.isFinishing }
        // on a loaded machine the colours are applied a little after the editor finishes
        Host.waitFor { GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().themeColorOverride == picked }
        assertEquals(picked, GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().themeColorOverride)
    }

    /** A theme colour applied in the editor goes when the theme before is applied again (as the theme switcher does): its colour is the wallpaper's. */
    @Test
    fun applyingTheThemeBeforeTheEditorAgainTakesItsThemeColour() {
        Host.startProviders(app).also { started = true }
        val themes = GlobalContext.get().get<app.launcher.ThemeApplier>()
        Host.waitFor { themes.currentTheme.value != null }
        val before = themes.currentTheme.value!!.getOrThrow()
        val fragment = openSharedImage("switched.png") { eraseColor(Color.RED); setPixels(IntArray(45 * 160) { Color.BLUE }, 0, 45, 45, 0, 45, 160) }
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        pickThemeColour(fragment)
        applyButton(fragment).performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()

        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { themes.applyTheme(before) }
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == before.id }
        assertEquals(0, GlobalContext.get().get<dralalio.launcher.theming.WallpaperThemeManager>().themeColorOverride)
    }

    @After
    fun end() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** The editor on a shared image, left by [leave] without applying: it finishes, and once it is destroyed the theme before the draft is current again. */
    private fun leaveTheEditorWithoutApplying(image: String, leave: (ThemeEditorFragment) -> Unit): Activity {
        Host.startProviders(app).also { started = true }
        val themes = GlobalContext.get().get<app.launcher.ThemeApplier>()
        Host.waitFor { themes.currentTheme.value != null }
        val before = themes.currentTheme.value!!.getOrThrow().id
        val fragment = openSharedImage(image)
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        assertEquals(fragment.viewModel.stateHolder.get<String>("state_draft_theme_id"), themes.currentTheme.value!!.getOrThrow().id)
        val activity = fragment.requireActivity()
        leave(fragment)
        Host.waitFor { activity.isFinishing }
        controller!!.pause().stop().destroy() // the finished screen is destroyed
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == before }
        return activity
    }

    @Test
    fun leavingWithoutApplyingMakesTheThemeBeforeTheDraftCurrentAgain() {
        leaveTheEditorWithoutApplying("left.png") { it.requireView().findViewById<MaterialButton>(R.id.button_back)!!.performClick() }
    }

    /** System Back in the editor (the screen's own Back callback takes it) leaves it as its Back button does: cancelled, the theme before the draft current again. */
    @Test
    fun systemBackLeavesTheEditorAndMakesTheThemeBeforeTheDraftCurrentAgain() {
        val activity = leaveTheEditorWithoutApplying("system-back.png") { it.requireActivity().onBackPressedDispatcher.onBackPressed() }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** Icons made larger in the editor's draft (its icon pack button's page) go back to the theme before's size when the editor is left with Back. */
    @Test
    fun leavingWithoutApplyingBringsBackTheIconsOfTheThemeBefore() {
        val fragment = openSharedImage("icons.png")
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        val icons = GlobalContext.get().get<app.launcher.IconPackApplier>()
        fun size() = kotlinx.coroutines.runBlocking { icons.loadIconConfig() }.sizePercentage
        val before = size()
        fragment.requireView().findViewById<MaterialButton>(R.id.button_icon_pack)!!.performClick()
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        fun seekBar(view: android.view.View): android.widget.SeekBar? = view as? android.widget.SeekBar
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { seekBar(group.getChildAt(it)) } }
        val slider = seekBar(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!
        slider.progress = 8
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        Host.waitFor { size() != before }

        fragment.requireView().findViewById<MaterialButton>(R.id.button_back)!!.performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()
        Host.waitFor { size() == before }
        assertEquals(before, size())
    }

    /** Back from a new theme after picking a horizontal clock (its fonts downloaded before) in its editor, with home up: the theme before is current again (its clock, drawn on home, failed off the main thread). */
    @Test
    fun leavingAfterPickingAHorizontalClockWithHomeUpMakesTheThemeBeforeCurrentAgain() {
        Host.startProviders(app).also { started = true }
        val horizontal = dralalio.launcher.ataglance.BuiltInStyles.all().first { it is dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized` }
            as dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized`
        for (font in listOf(horizontal.hoursFont, horizontal.minutesFont)) {
            java.io.File(app.filesDir, "fonts/remote/${font.id.replace(':', '_')}.ttf").apply { parentFile!!.mkdirs() }
                .writeBytes(java.io.File("src/main/res/font/josefin_sans.ttf").readBytes())
        }
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val themes = GlobalContext.get().get<app.launcher.ThemeApplier>()
        Host.waitFor { themes.currentTheme.value != null }
        val before = themes.currentTheme.value!!.getOrThrow().id
        val fragment = openSharedImage("clock.png")
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        pickClockStyle(fragment, dralalio.launcher.ataglance.BuiltInStyles.all().indexOf(horizontal))
        fragment.requireView().findViewById<MaterialButton>(R.id.button_back)!!.performClick()
        Host.waitFor { fragment.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == before }
        assertEquals(before, themes.currentTheme.value!!.getOrThrow().id)
    }

    /** A font picked and applied in the editor is the theme's: leaving the editor later without applying keeps it. */
    @Test
    fun aFontAppliedInTheEditorStaysWhenTheEditorIsLeftLater() {
        val first = openSharedImage("font.png")
        Host.waitFor { first.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        first.requireView().findViewById<MaterialButton>(R.id.button_fonts)!!.performClick()
        pickFont("Work Sans")
        applyThenLeaveAnotherEditorWithBack(first)
        assertEquals(DefaultFontOption.instance, GlobalContext.get().get<FontSettingsAdapter>().readSettings().getOrThrow().font)
    }

    /** Picks the font labelled [label] in the font picker on screen. */
    private fun pickFont(label: String) {
        val found = ArrayList<android.view.View>()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT)
        (found.single().parent.parent as android.view.View).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** Applies the editor's theme, then opens the editor on another image and leaves it with Back: the applied theme is current again. */
    private fun applyThenLeaveAnotherEditorWithBack(first: ThemeEditorFragment) {
        applyButton(first).performClick()
        Host.waitFor { first.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()
        val themes = GlobalContext.get().get<app.launcher.ThemeApplier>()
        val applied = themes.currentTheme.value!!.getOrThrow().id

        val second = openSharedImage("left-again.png")
        Host.waitFor { second.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        second.requireView().findViewById<MaterialButton>(R.id.button_back)!!.performClick()
        Host.waitFor { second.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == applied }
    }

    /** Picks the clock style at [position] with the editor's clock style button. */
    private fun pickClockStyle(fragment: ThemeEditorFragment, position: Int): AtAGlanceStylesActivity {
        fragment.requireView().findViewById<MaterialButton>(R.id.button_at_a_glance_style)!!.performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AtAGlanceStylesActivity::class.java, started.intent).setup().get()
        // as on a device, a screen started for a result knows its caller
        if (started.requestCode >= 0) shadowOf(picker).setCallingActivity(fragment.requireActivity().componentName)
        picker.recyclerView.scrollToPosition(position)
        Host.waitFor { picker.recyclerView.findViewHolderForAdapterPosition(position) is BaseHolder }
        (picker.recyclerView.findViewHolderForAdapterPosition(position) as BaseHolder).containerView.performClick()
        Host.waitFor { picker.isFinishing }
        return picker
    }

    /** A clock style picked with the editor's button returns to the editor (the picker went home, the editor left behind). */
    @Test
    fun aClockStylePickedFromTheEditorReturnsToTheEditor() {
        val fragment = openSharedImage("style.png")
        val picker = pickClockStyle(fragment, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.hasCategory(Intent.CATEGORY_HOME) })
        assertFalse(fragment.requireActivity().isFinishing)
    }

    /** A clock style picked and applied in the editor is the theme's: leaving the editor later without applying keeps it. */
    @Test
    fun aClockStylePickedInTheEditorStaysWhenTheEditorIsLeftLater() {
        val first = openSharedImage("style.png")
        Host.waitFor { first.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        pickClockStyle(first, 1)
        val prefs = GlobalContext.get().get<SharedPreferences>()
        val picked = prefs.getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null)
        applyThenLeaveAnotherEditorWithBack(first)
        assertEquals(picked, prefs.getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null))
    }

    /** An image shared while the editor is open on another opens a second editor: its theme applied (a clock style picked), leaving the first with Back keeps it (the theme before the first came back). */
    @Test
    fun leavingAnEarlierEditorKeepsTheThemeAppliedInALaterOne() {
        val first = openSharedImage("earlier.png")
        Host.waitFor { first.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        val earlier = controller!!.pause().stop()
        val later = openSharedImage("later.png") { eraseColor(Color.RED) }
        Host.waitFor { later.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        pickClockStyle(later, 1)
        val prefs = GlobalContext.get().get<SharedPreferences>()
        val picked = prefs.getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null)
        applyButton(later).performClick()
        Host.waitFor { later.requireActivity().isFinishing }
        controller!!.pause().stop().destroy()

        earlier.start().resume()
        first.requireView().findViewById<MaterialButton>(R.id.button_back)!!.performClick()
        Host.waitFor { first.requireActivity().isFinishing }
        earlier.pause().stop().destroy()
        repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertEquals(picked, prefs.getString("dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null))
    }

    /** Settings > Themes > Edit current theme opens the editor on the applied theme (the system's wallpaper), not Your themes. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun editCurrentThemeOpensTheEditorOnTheAppliedTheme() {
        if (!started) Host.startProviders(app).also { started = true }
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ScreenTaps.click(settings.findViewById(R.id.root_view)!!, app.getString(R.string.pref_themes))
        ScreenTaps.click(settings.findViewById(R.id.root_view)!!, app.getString(R.string.pref_edit_current_theme_title))
        val editor = open(shadowOf(settings).nextStartedActivity)
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        assertEquals(SystemWallpaper, fragment.viewModel.stateHolder.get<Any>("state_wallpaper_source"))
        // the applied theme is edited, no new one made
        Host.waitFor { fragment.viewModel.mode.value != null }
        assertTrue(fragment.viewModel.mode.value is EditingExistingTheme)
    }

    /** Edit current theme shows the system's wallpaper (a plain colour here, without a size of its own) and takes its colours: Apply comes on. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun editCurrentThemeShowsTheSystemsWallpaper() {
        Host.startProviders(app).also { started = true }
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ScreenTaps.click(settings.findViewById(R.id.root_view)!!, app.getString(R.string.pref_themes))
        ScreenTaps.click(settings.findViewById(R.id.root_view)!!, app.getString(R.string.pref_edit_current_theme_title))
        val fragment = open(shadowOf(settings).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        val wallpaper = fragment.requireView().findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        Host.waitFor { wallpaper.bitmap != null }
        assertTrue(wallpaper.bitmap != null)
    }

    /** Edit current theme open as the app starts (its process restarted on the editor) edits the applied theme once that is loaded: Apply crashed (no new wallpaper to save). */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun editCurrentThemeOpenAtAStartAppliesTheAppliedTheme() {
        val editor = open(Intent(app, ThemeEditorActivity::class.java).putExtra("arg_wallpaper_source", SystemWallpaper as android.os.Parcelable))
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { fragment.viewModel.mode.value != null }
        applyButton(fragment).performClick()
        Host.waitFor { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    /** The editor destroyed while its clock styles are open (don't keep activities, low memory) and remade on return applies the new theme (the theme before had been made current again, and took the new theme's colour). */
    @Test
    fun aNewThemeIsAppliedWhenTheEditorWasDestroyedWhileItsClockStylesWereOpen() {
        val fragment = openSharedImage("kept.png")
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        fragment.requireView().findViewById<MaterialButton>(R.id.button_at_a_glance_style)!!.performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        val saved = android.os.Bundle()
        controller!!.pause().stop().saveInstanceState(saved).destroy()
        ShadowLooper.idleMainLooper()
        val remade = Robolectric.buildActivity(ThemeEditorActivity::class.java, controller!!.get().intent).setup(saved).get()
        shadowOf(remade).receiveResult(started.intent, Activity.RESULT_OK, null)
        val editor = remade.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { applyButton(editor).isEnabled }
        applyButton(editor).performClick()
        Host.waitFor { remade.isFinishing }
        assertEquals(editor.viewModel.stateHolder.get<String>("state_draft_theme_id"), GlobalContext.get().get<app.launcher.ThemeApplier>().currentTheme.value!!.getOrThrow().id)
    }
}

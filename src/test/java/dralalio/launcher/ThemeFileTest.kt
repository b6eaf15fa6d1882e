package dralalio.launcher

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.ActivityTracker
import app.launcher.AnyconsPack
import app.launcher.AtAGlanceStyleUuid
import app.launcher.SizeKey
import app.launcher.SizeSource
import app.launcher.SystemFontOption
import app.launcher.ThemeData
import app.launcher.ThemeFontConfiguration
import app.launcher.ThemeKind
import app.launcher.ThemeKindUser
import app.launcher.ThemeShareController
import app.launcher.UiConfig
import dralalio.launcher.icon.IconShape
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Theme files (.nlt). Their format and key are withheld from this build, so a file that
 * another app opens with the launcher ends in the import's error report; an import that succeeds
 * opens the user's themes on the new theme.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeFileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app that holds the file (a file manager): it names the file and hands over its bytes. */
    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, 16L)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("theme", ".nlt").apply { writeBytes(ByteArray(16)) }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "application/octet-stream"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun start() {
        // A new process: the activities of the last test are not among its activities (a theme
        // change at start would recreate them).
        ActivityTracker.activities.clear()
        Host.startProviders(app)
    }

    private fun idleFor(ms: Long) {
        // The import runs off the main thread and reports back through the main looper.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anOpenedThemeFileThatCannotBeReadIsReported() {
        Robolectric.setupContentProvider(Files::class.java, "files.test")
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://files.test/mine.nlt"), "application/octet-stream")
        // The manifest's alias for file imports is what other apps open
        val alias = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals("dralalio.launcher.OpenNiagaraFile", alias.name)
        intent.setClassName(app, alias.name)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idleFor(1000)

        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(app.getString(R.string.error_something_went_wrong), shown.first())
        assertTrue(shown.any { "Theme files can't be made or read" in it })
        // nothing was imported: the themes screen, which shows an imported theme, does not open
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aThemeFileOpenedByItsPathIsReadAsATheme() {
        // A file manager that hands over a path, not a content uri: the file is named by its path (its extension in capitals)
        val file = File.createTempFile("mine", ".NLT").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream").setClassName(app, "dralalio.launcher.OpenNiagaraFile")
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        idleFor(1000)

        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "Theme files can't be made or read" in it })
    }

    @Test
    fun sharingTheThemeIsReportedWhenNoFileCanBeMade() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runBlocking { KoinJavaComponent.get<ThemeShareController>(ThemeShareController::class.java).exportTheme(activity) }
        idleFor(500)

        // no file to share: no share sheet, the failure is shown
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "Theme files can't be made" in it })
    }

    /** Settings > Themes > Community themes opens the community sheet, whose entries share the theme and import one. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theCommunityThemesEntryOffersSharingAndImporting() {
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, app.getString(R.string.pref_themes))
        ScreenTaps.click(root, app.getString(R.string.pref_community_themes_title))
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.community_themes_dialog_share_title), app.getString(R.string.community_themes_dialog_import_title))))
        // sharing from the sheet makes the theme file: here its refusal is shown
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.community_themes_dialog_share_title))
        idleFor(500)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "Theme files can't be made" in it })
    }

    @Test
    fun anImportedThemeOpensTheUsersThemesOnIt() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val data = ThemeData(
            UiConfig(AnyconsPack.Default, 100, IconShape.getDefault()), ThemeFontConfiguration(SystemFontOption, false),
            SizeSource.ThemeSource, ThemeKind.System, "wp_1", AtAGlanceStyleUuid("style"), 0f,
        )
        KoinJavaComponent.get<ThemeShareController>(ThemeShareController::class.java)
            .handleResult(activity, Result.success(SizeKey("imported", 1L, ThemeKindUser, data)))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ThemesActivity::class.java.name, next.component!!.className)
        assertEquals("USER", next.getStringExtra("arg_type"))
        assertEquals("imported", next.getStringExtra("arg_selected_theme_id"))
    }

    @Test
    fun aThemeFileFromANewerAppVersionAsksForAnUpdate() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        KoinJavaComponent.get<ThemeShareController>(ThemeShareController::class.java)
            .handleResult(activity, Result.failure(ThemeSharingException.NewerAppVersion()))
        idleFor(500)

        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.any { app.getString(R.string.theme_import_failed_cause_newer_app_version) in it })
        assertTrue(shown.toString(), app.getString(R.string.update_prompt_positive) in shown)
    }
}

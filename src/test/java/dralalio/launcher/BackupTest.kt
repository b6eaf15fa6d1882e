package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.core.content.FileProvider
import app.launcher.AnyconsPack
import app.launcher.AtAGlanceStyleUuid
import app.launcher.BackupViewModel
import app.launcher.CipherConfig
import app.launcher.FavoritesSourceImpl
import app.launcher.SizeKey
import app.launcher.SizeSource
import app.launcher.SystemFontOption
import app.launcher.ThemeData
import app.launcher.ThemeFontConfiguration
import app.launcher.ThemeKind
import app.launcher.ThemeKindUser
import app.launcher.ThemeStore
import app.launcher.UiConfig
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.backup.BackupException
import dralalio.launcher.settings.SettingsActivity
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
import org.robolectric.util.ReflectionHelpers
import java.io.File
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Create backup writes a .nlb file into Downloads; opening a .nlb file hands it to the restore,
 * which refuses a damaged file (BackupException) before any current data is touched.
 */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @Test
    fun openingABackupFileIsRefusedWithoutTouchingData() {
        val app = RuntimeEnvironment.getApplication()
        // A new process: the file provider's record of the last test's data folder is gone.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val prefs = GlobalContext.get().get<SharedPreferences>(SharedPreferences::class)
        prefs.edit().putString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", "kept").commit()
        val file = File(app.cacheDir, "My Setup.NLB").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        val uri = FileProvider.getUriForFile(app, "dralalio.launcher.fileprovider", file)
        val open = Intent(Intent.ACTION_VIEW, uri).setClassName(app, "dralalio.launcher.OpenNiagaraFile")

        val home = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()
        answerRestore()
        val restore = home.fileImporter.backupImporter as BackupViewModel
        var waited = 0
        while (restore.restoreState.value == null && waited++ < 200) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val error = restore.restoreState.value!!.exceptionOrNull()
        assertTrue(error is BackupException)
        assertEquals("kept", prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null))
        // the refusal is shown: the program's "Restore failed" sheet (posted after the state is set; the confirmation was the latest sheet before it)
        Host.waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Restore failed" in ScreenTaps.texts(it.window!!.decorView) } == true }
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Restore failed", "The file is damaged or not a backup.")))
        // a file of another type opened the same way is refused with the same sheet (a new one, over the new home)
        val refused = ShadowDialog.getLatestDialog()
        val other = FileProvider.getUriForFile(app, "dralalio.launcher.fileprovider", File(app.cacheDir, "my setup.zip").apply { writeBytes(ByteArray(256)) })
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, other).setClassName(app, "dralalio.launcher.OpenNiagaraFile")).setup()
        Host.waitFor { ShadowDialog.getLatestDialog() !== refused }
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Restore failed", "The file is damaged or not a backup.")))
    }

    @Test
    fun theSettingsBackupRowOpensTheBackupDialogs() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        ScreenTaps.click(root, "Backup and restore")
        val overview = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(overview).toString(), ScreenTaps.texts(overview).containsAll(listOf("Create backup", "Restore backup")))
        // the Not included item opens the backup article
        ScreenTaps.click(overview, "Not included")
        assertEquals("https://help.homescreen.example/article/179-backup-restore", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
        ScreenTaps.click(overview, "Restore backup")
        val restore = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(restore).toString(), ScreenTaps.texts(restore).contains("Open downloads") && ScreenTaps.texts(restore).any { ".nlb" in it })
        ScreenTaps.click(restore, "Open downloads")
        assertEquals(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
    }

    /** On a phone without a browser the backup sheet's Learn more link tells so, as the sheet's "not included" row does. */
    @Test
    fun withoutABrowserTheBackupSheetsLearnMoreToastsInsteadOfCrashing() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        ScreenTaps.click(root, "Backup and restore")
        shadowOf(app).checkActivities(true)
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val (link, span) = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.TextView>()
            .flatMap { t -> (t.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).map { s -> t to s } } ?: emptyList() }.single()
        span.onClick(link)
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Settings > Advanced > Backup and restore > Create backup (once [before] has run in the started process), until the overview sheet has gone. */
    private fun createBackup(before: () -> Unit = {}) {
        // A new process: the file provider's record of the last test's data folder is gone.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        before()
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        ScreenTaps.click(root, "Backup and restore")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Create backup")
        var waited = 0
        while (ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Create backup") && waited++ < 200) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Create backup where Downloads take no new file: the failure is shown, not only logged. */
    @Test
    fun aBackupThatCannotBeMadeIsReported() {
        createBackup { Robolectric.setupContentProvider(RefusingDownloads::class.java, "media") }
        val refusal = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(refusal.toString(), refusal.contains("An unknown error occurred.") && refusal.any { "itemUri is null" in it })
    }

    /** The backup's info file names the version that made it (a restore refuses backups of newer versions by it). */
    @Test
    fun aBackupTellsTheVersionThatMadeIt() {
        createBackup()
        val info = File(RuntimeEnvironment.getApplication().cacheDir, "backup/backup_info.json").readText()
        assertEquals(info, 1614, org.json.JSONObject(info).getInt("versionCode"))
    }

    /** The media store's downloads, which answer a new file (with none) only once [held] is released. */
    open class HeldDownloads : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null.also { held.await(15, TimeUnit.SECONDS) }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): android.database.Cursor? = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        companion object { val held = CountDownLatch(1) }
    }

    /** The media store's downloads, taking no new file. */
    class RefusingDownloads : HeldDownloads() {
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    }

    /** Settings closed while the backup is written: its outcome is not shown on the closed screen (on a device: BadTokenException). */
    @Test
    fun aBackupEndingAfterTheSettingsClosedIsNotShownOnThem() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Robolectric.setupContentProvider(HeldDownloads::class.java, "media")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = settings.get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Advanced")
        ScreenTaps.click(root, "Backup and restore")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Create backup")
        settings.pause().stop().destroy()
        HeldDownloads.held.countDown()
        Host.waitFor { ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "Creating a backup failed" } }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && ScreenTaps.texts(it.window!!.decorView).contains("An unknown error occurred.") })
    }

    /** The media store's downloads, keeping a new file (named as asked) in the cache's Download folder. */
    class SavedDownloads : HeldDownloads() {
        private var name = ""
        private fun saved() = File(File(context!!.cacheDir, "Download").apply { mkdirs() }, name)
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1").also { name = values!!.getAsString("_display_name") }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = android.database.MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(saved().path)) }
        override fun openFile(uri: Uri, mode: String) = android.os.ParcelFileDescriptor.open(saved(), android.os.ParcelFileDescriptor.parseMode(mode))
    }

    /** A file manager's backup file, whose bytes come only once [held] is released. */
    class HeldBackup : HeldDownloads() {
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE)).apply { addRow(arrayOf("my setup.nlb", 256L)) }
        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor = held.await(15, TimeUnit.SECONDS).let {
            android.os.ParcelFileDescriptor.open(File.createTempFile("held", ".nlb").apply { writeBytes(ByteArray(256) { it.toByte() }) }, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        }
        companion object { val held = CountDownLatch(1) }
    }

    /** Home made anew (a theme or dark mode change) while an opened backup is read: its refusal shows on the new home. */
    @Test
    fun aRefusedRestoreShowsOnTheHomeScreenMadeAnewMeanwhile() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        Robolectric.setupContentProvider(HeldBackup::class.java, "held.backup")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("content://held.backup/1")).setClassName(RuntimeEnvironment.getApplication(), "dralalio.launcher.OpenNiagaraFile"))
        answerRestore()
        home.recreate()
        HeldBackup.held.countDown()
        Host.waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && ScreenTaps.texts(it.window!!.decorView).contains("Restore failed") } }
        val sheet = ShadowDialog.getShownDialogs().last { ScreenTaps.texts(it.window!!.decorView).contains("Restore failed") }
        assertSame(home.get(), (sheet.context as android.content.ContextWrapper).baseContext)
    }

    /** A backup file that made home (a new phone's first start) is restored once: home made anew (the start's colours, dark mode) does not restore it again. */
    @Test
    fun aBackupFileThatMadeHomeIsNotRestoredAgainWhenHomeIsMadeAnew() {
        val app = RuntimeEnvironment.getApplication()
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val file = File(app.cacheDir, "my setup.nlb").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        val open = Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(app, "dralalio.launcher.fileprovider", file)).setClassName(app, "dralalio.launcher.OpenNiagaraFile")
        val home = Robolectric.buildActivity(HomeActivity::class.java, open).setup()
        fun refusals() = ShadowDialog.getShownDialogs().count { ScreenTaps.texts(it.window!!.decorView).contains("Restore failed") }
        answerRestore()
        Host.waitFor { refusals() > 0 }
        home.recreate()
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, refusals())
        assertEquals(null, restoreAsked())
    }

    /** A backup made by a newer version, opened on home: refused with the newer-version message (not as a damaged file). */
    @Test
    fun aBackupOfANewerVersionIsRefusedAsSuch() {
        val sheet = restoreFailedSheet(1615)
        assertTrue(sheet.toString(), sheet.contains(RuntimeEnvironment.getApplication().getString(R.string.backup_restore_failed_cause_invalid_version)))
    }

    /** A backup made by this version (1614) is not refused as newer (it is refused only for the database it lacks). */
    @Test
    fun aBackupOfThisVersionIsNotRefusedAsNewer() {
        val sheet = restoreFailedSheet(1614)
        assertFalse(sheet.toString(), sheet.contains(RuntimeEnvironment.getApplication().getString(R.string.backup_restore_failed_cause_invalid_version)))
    }

    /** A backup whose entry climbs out of the restore folder (../) is refused before that file is written. */
    @Test
    fun aBackupEntryOutsideTheRestoreFolderIsNotWritten() {
        restoreFailedSheet(1614, "../escaped.json")
        assertFalse(File(RuntimeEnvironment.getApplication().cacheDir, "escaped.json").exists())
    }

    /** A backup of this version whose launcher.db is not a database, opened on home: refused as damaged, and the settings and the database are as they were. */
    @Test
    fun aBackupWhoseDatabaseIsNotADatabaseIsRefusedBeforeAnythingIsReplaced() {
        val app = RuntimeEnvironment.getApplication()
        val sheet = restoreFailedSheet(1614, files = mapOf("preferences.xml" to "<map />".toByteArray(), "launcher.db" to ByteArray(300) { 7 }))
        assertTrue(sheet.toString(), sheet.contains(app.getString(R.string.backup_restore_failed_cause_invalid_file)))
        val database = File(GlobalContext.get().get<dralalio.launcher.savesystem.Database>().openHelper.readableDatabase.path!!)
        assertEquals("SQLite format 3", String(database.readBytes(), 0, 15))
        // A new process: the settings are read from their file again; the terms accepted before stand.
        org.koin.core.context.stopKoin()
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        Host.startProviders(app)
        assertFalse(GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).needsTermsAcknowledgement())
    }

    /** The texts of the Restore failed sheet for a backup holding its info (as [entry]) and [files], made by [versionCode], opened on home. */
    private fun restoreFailedSheet(versionCode: Int, entry: String = "backup_info.json", files: Map<String, ByteArray> = emptyMap()): List<String> {
        val app = RuntimeEnvironment.getApplication()
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val zip = java.io.ByteArrayOutputStream().also { bytes ->
            java.util.zip.ZipOutputStream(bytes).use { zip ->
                zip.putNextEntry(java.util.zip.ZipEntry(entry)); zip.write("""{"createdAt":1,"versionCode":$versionCode}""".toByteArray())
                files.forEach { (name, content) -> zip.putNextEntry(java.util.zip.ZipEntry(name)); zip.write(content) }
            }
        }.toByteArray()
        openBackupOnHome(File(app.cacheDir, "my setup.nlb").apply { writeBytes(CipherConfig(2, false).cipher(javax.crypto.Cipher.ENCRYPT_MODE).doFinal(zip)) })
        Host.waitFor { ShadowDialog.getShownDialogs().any { ScreenTaps.texts(it.window!!.decorView).contains("Restore failed") } }
        return ScreenTaps.texts(ShadowDialog.getShownDialogs().last { ScreenTaps.texts(it.window!!.decorView).contains("Restore failed") }.window!!.decorView)
    }

    /** The backup [file] opened on home: handed to [home] (up already) as its new intent, or to a home started with it; the sheet asking first answered with [answer]. */
    private fun openBackupOnHome(file: File, home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null, answer: String = "Confirm"): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val open = Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(app, "dralalio.launcher.fileprovider", file)).setClassName(app, "dralalio.launcher.OpenNiagaraFile")
        return (home?.newIntent(open) ?: Robolectric.buildActivity(HomeActivity::class.java, open).setup()).get().also { answerRestore(answer) }
    }

    /** The showing "Restore backup" sheet that a backup file opened on home asks first (naming the file), if any. */
    private fun restoreAsked() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ScreenTaps.texts(it.window!!.decorView).any { t -> Regex("""Restore (my setup|backup_\d{8}_\d{6})\.nlb\? Your current setup will be replaced\.""", RegexOption.IGNORE_CASE).matches(t) } }

    /** Answers the sheet a backup file opened on home asks first with [answer]. */
    private fun answerRestore(answer: String = "Confirm") {
        Host.waitFor { restoreAsked() != null }
        ScreenTaps.click(restoreAsked()!!.window!!.decorView, answer)
    }

    /** A backup made by Create backup, a setting, a favorite and a saved theme changed, the backup's .nlb in Downloads opened on home: the next start (the process ended, the settings file read anew) shows the backup's setting, favorite and theme. */
    @Test
    fun aRestoredBackupsSettingIsWhatTheNextStartShows() {
        val app = RuntimeEnvironment.getApplication()
        val key = "dralalio.launcher.key.FAB_CUSTOM_CHARACTERS"
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(key, "backed up").commit()
        val theme by lazy { SizeKey("backed_up_theme", 1L, ThemeKindUser, ThemeData(
            UiConfig(AnyconsPack.Default, 100, dralalio.launcher.icon.IconShape.getDefault()), ThemeFontConfiguration(SystemFontOption, false),
            SizeSource.ThemeSource, ThemeKind.System, "wp_1", AtAGlanceStyleUuid("style"), 0f,
        )) } // made in the started process (the default shape is the app's)
        fun themes() = GlobalContext.get().get<ThemeStore>(ThemeStore::class)
        val wallpaper = File(File(app.filesDir, "user_wallpapers"), "backed_up_wallpaper")
        val font = File(File(app.filesDir, "fonts"), "backed_up_font.ttf")
        val phone = Apps.install(app, "com.example.phone", "Phone")
        fun favorites() = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        createBackup {
            Robolectric.setupContentProvider(SavedDownloads::class.java, "media")
            favorites().add(phone)
            kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { themes().saveTheme(theme).getOrThrow() }
            wallpaper.parentFile!!.mkdirs(); wallpaper.writeText("wallpaper")
            font.parentFile!!.mkdirs(); font.writeText("font")
        }
        // the success sheet names the file saved in Downloads
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { Regex("""saved as backup_\d{8}_\d{6}\.nlb""").containsMatchIn(it) })
        // and opens Downloads
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Open downloads")
        assertEquals(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(app).nextStartedActivity?.action)
        // and Share backup opens the share sheet, whose Share sends the backup file
        val cloud = android.content.ComponentName("com.nextcloud.client", "com.nextcloud.client.Main").also { shadowOf(app.packageManager).addActivityIfNotPresent(it) }
        shadowOf(app.packageManager).addIntentFilterForActivity(cloud, android.content.IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Save it to the cloud or another device.")
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Send your backup file to another app.")
        val sent = shadowOf(app).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT) as? Intent
        assertEquals(Intent.ACTION_SEND, sent?.action)
        assertEquals(sent!!.data, sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)) // the file itself goes along
        // with a cloud storage app on the phone, the share sheet offers Upload backup, pinned to that app
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Save a copy in your cloud storage.")
        assertEquals("com.nextcloud.client", (shadowOf(app).nextStartedActivity?.getParcelableExtra(Intent.EXTRA_INTENT) as? Intent)?.`package`)
        val saved = File(app.cacheDir, "Download").listFiles()!!.single()
        wallpaper.delete(); font.delete()
        val laterFont = File(font.parentFile, "later.ttf").apply { writeText("later") }
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit().putString(key, "changed").commit()
        favorites().remove(phone)
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { themes().deleteTheme(theme.id).getOrThrow() }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        Host.awaitStartColours()
        // Cancel on the sheet asking first restores nothing and shows no refusal
        val restore = openBackupOnHome(saved, home, "Cancel").fileImporter.backupImporter as BackupViewModel
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(restore.restoreState.value == null && ShadowDialog.getShownDialogs().none { "Restore failed" in ScreenTaps.texts(it.window!!.decorView) })
        openBackupOnHome(saved, home)
        Host.waitFor { restore.restoreState.value != null }
        assertTrue(restore.restoreState.value.toString(), restore.restoreState.value!!.isSuccess)
        // A new process: the settings are read from their file again.
        org.koin.core.context.stopKoin()
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        Host.startProviders(app)
        assertEquals("backed up", GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).getString(key, null))
        assertEquals(listOf(phone), favorites().favorites())
        // the backup's database too: the theme deleted after the backup is back
        assertEquals(theme.id, kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { themes().findTheme(theme.id).getOrThrow() }?.id)
        // and the user's wallpapers and fonts deleted after it
        assertEquals("wallpaper", wallpaper.takeIf { it.exists() }?.readText())
        assertEquals("font", font.takeIf { it.exists() }?.readText())
        // a font added after the backup is not kept: only what the backup holds remains
        assertFalse(laterFont.exists())
    }
}

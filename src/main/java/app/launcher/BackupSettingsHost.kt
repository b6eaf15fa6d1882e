package app.launcher

import android.content.Intent
import android.net.Uri
import dralalio.launcher.niagarald.LauncherApp
import dralalio.launcher.settings.SettingsActivity
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The settings' backup row (Settings > Advanced > Backup and restore) and the host of its dialogs
 * (BackupDialogAction): code 0 (the "not included" item) opens the backup help article, 1 creates a
 * backup in Downloads (LauncherCoroutine 11 through the backup manager) and shows the "backup
 * created" dialog, 2 shows the restore dialog (its button opens Downloads, where a tapped .nlb file
 * goes to the restore). A failure of creating is reported.
 */
class BackupSettingsHost(private val activity: SettingsActivity, private val errors: ErrorReporter) : BackupHost {

    /** Shows the overview dialog (kind 0) or the restore dialog (any other kind). */
    @Suppress("UNCHECKED_CAST")
    fun show(kind: Int) = show(BackupDialogAction(this, kind) as Function1<Any?, Any?>)

    @Suppress("UNCHECKED_CAST")
    private fun show(builder: Any) = BuilderSheet(builder as Function1<Any?, Any?>).show(activity, activity as? SheetHost)

    /** An outcome that comes after the tap goes to the screen's model, which shows it on a screen in front (not a closed one). */
    @Suppress("UNCHECKED_CAST")
    private fun post(builder: Any) = (activity.getViewModel() as ReportSink).post(builder as Function1<Any?, Any?>)

    override fun onBackupItemClicked(code: Int) {
        when (code) {
            0 -> CompatUtils.startActivityOrShowToast(Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL)), activity, null)
            1 -> create()
            else -> show(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun create() {
        val koin = GlobalContext.get()
        val model = koin.get<FileImporter>(FileImporter::class).backupImporter as BackupViewModel
        model.scope.launch {
            try {
                // The file name (time stamped, so backups don't replace each other) and type.
                val name = "backup_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".nlb"
                val writer = LauncherCoroutine(model, 11) as suspend (OutputStream) -> Unit
                val file = withContext(Dispatchers.IO) {
                    CompatSupport.saveFile(activity, name, StorageType.DOWNLOADS, null, "application/octet-stream", writer)
                }
                val actions = BackupActions(koin.get<LauncherApp>(LauncherApp::class), activity.getViewModel() as EventSink)
                post(DialogContinuation(23, file, actions))
            } catch (e: Exception) {
                errors.reportError("Creating a backup failed", e)
                // The refusal is shown: the program's error sheet with the failure (QueryTask 11).
                post(QueryTask((e.cause ?: e).toString(), 11))
            }
        }
    }

    companion object {
        /** The backup article the overview dialog links to. */
        const val HELP_URL = "https://help.homescreen.example/article/179-backup-restore"
    }
}

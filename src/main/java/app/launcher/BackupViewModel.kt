package app.launcher

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Restores backups the user picks; restoreState tells the screen how the last restore went. */
class BackupViewModel(@JvmField val scope: CoroutineScope, @JvmField val backupService: Any) {
    /** null while nothing was restored, else the outcome of the last restore. */
    @JvmField val restoreState = MutableStateFlow<Result<Unit>?>(null)

    /**
     * Restores the backup at uri; with report set (a file opened from another app), it first asks
     * with the "Restore backup" sheet (QueryTask 9, naming the file) and the outcome goes to
     * restoreState. Cancel or a closed sheet restores nothing and leaves restoreState null.
     */
    suspend fun restoreBackup(uri: Uri, report: Boolean) {
        if (report && askOnSheet { QueryTask(CompatSupport.getFileInfo(it.context, uri)?.name, 9).invoke(it) } != ThemeResult.POSITIVE) {
            restoreState.value = null
            return
        }
        val result = runCatching {
            withContext(Dispatchers.IO) { LauncherCoroutine(backupService, uri, 9).invoke(null) }
            Unit
        }
        // Reported outcomes go to restoreState only: a failed restore launched from a file must not
        // end the process; unreported ones go to the caller.
        if (report) restoreState.value = result else result.getOrThrow()
    }
}

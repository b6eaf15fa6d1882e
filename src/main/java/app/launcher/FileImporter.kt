package app.launcher

import android.os.Handler
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the files the launcher is asked to view: backups go to [backupImporter], themes are
 * imported in [scope]; [uiHandler] runs what must happen on the main thread.
 */
class FileImporter(
    val backupImporter: Any,
    val scope: CoroutineScope,
    val uiHandler: Handler,
)

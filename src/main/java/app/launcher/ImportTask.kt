package app.launcher

import android.net.Uri
import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** Imports a file the launcher was asked to open; [kind] 2 is a theme file. */
class ImportTask(
    val importer: FileImporter,
    val activity: HomeActivity,
    val uri: Uri,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> GlobalContext.get().get<ThemeShareController>().importTheme(activity, uri)
        }
    }
}

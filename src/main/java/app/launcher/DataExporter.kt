package app.launcher

import android.content.Context
import java.io.File

/** Copies the app's preference files to a folder the user can reach. */
class DataExporter(private val context: Context) {
    suspend fun export(helper: SecretCommandHelper) {
        val target = File(context.getExternalFilesDir(null), "export")
        target.mkdirs()
        File(context.applicationInfo.dataDir, "shared_prefs").listFiles()?.forEach {
            it.copyTo(File(target, it.name), overwrite = true)
        }
    }
}

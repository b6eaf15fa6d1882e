package app.launcher

import android.content.Context
import android.os.Build

/** Shows the device and app facts that a support request needs. */
class DiagnosticsExporter(private val context: Context) {
    fun export(host: DialogScope) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val text = "App: ${info.versionName}\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        showDialog(host) { TextDialog("Diagnostics", text) }
    }
}

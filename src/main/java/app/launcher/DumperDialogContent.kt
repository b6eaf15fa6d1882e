package app.launcher

import android.os.Process
import android.os.SystemClock

/** The startup dump (kind 3): how long ago the launcher's process started. */
class DumperDialogContent(private val dumper: DebugDumper, private val kind: Int) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Startup")
        scope.setMessage("Process started ${SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()} ms ago", null)
    }
}

package app.launcher

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource
import org.chromium.net.CronetProvider

/**
 * Looks for an enabled Cronet provider off the main thread and keeps it in CronetInstaller;
 * completion fails when there is none. kind is unused.
 */
class BackgroundInstall(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val context: Context,
    private val completion: TaskCompletionSource<Void>,
) : Runnable {
    override fun run() {
        try {
            val provider = CronetProvider.getAllProviders(context).firstOrNull { it.isEnabled }
                ?: throw IllegalStateException("No enabled Cronet provider")
            synchronized(CronetInstaller.lock) {
                CronetInstaller.provider = provider
            }
            completion.setResult(null)
        } catch (e: Exception) {
            completion.setException(e)
        }
    }
}

package app.launcher

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import kotlin.coroutines.Continuation

/** Updates shortcuts the app already published. */
class ShortcutUpdater(@JvmField val context: Context) {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyChanges(updater: ShortcutUpdater, changes: ArrayList<*>, continuation: Continuation<Any?>): Any? {
            val manager = updater.context.getSystemService(ShortcutManager::class.java)
            if (manager != null && changes.isNotEmpty()) manager.updateShortcuts(changes as List<ShortcutInfo>)
            return Unit
        }
    }
}

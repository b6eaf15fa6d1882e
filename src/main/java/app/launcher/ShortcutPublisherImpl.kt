package app.launcher

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import kotlin.coroutines.Continuation

/** Publishes the app's dynamic shortcuts to the system. */
class ShortcutPublisherImpl(@JvmField val context: Context) {
    /** Replaces the dynamic shortcuts with entries, then runs onPublished. */
    @Suppress("UNCHECKED_CAST")
    fun publish(entries: List<*>, onPublished: Runnable, continuation: Continuation<Any?>): Any? {
        val manager = context.getSystemService(ShortcutManager::class.java)
        if (manager != null && manager.setDynamicShortcuts(entries as List<ShortcutInfo>)) onPublished.run()
        return Unit
    }
}

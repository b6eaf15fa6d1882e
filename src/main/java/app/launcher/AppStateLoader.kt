/*
 * Loads an icon result for a blacklist entry on the IO dispatcher and, when one is produced, tags
 * it with the entry's component key before returning it.
 */
package app.launcher

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class AppStateLoader(
    val launcherApps: ProfileDao,
    val context: ContextHolder,
    val prefs: PrefsStore,
    val dao: AppDao,
    val userHelper: UserHandleWrapper,
    val scope: ScopeHolder
    ) {
    suspend fun loadAppState(e: BlacklistEntry, z: Boolean): IconResult? {
        val d: Boolean = z
        val f = withContext(Dispatchers.IO) { AppStateIconBlock(d, this@AppStateLoader, e, null)(this) }
        if (f != null) {
            // Only a non-null result is tagged; otherwise the method returns null.
            f.setSource(e.componentKey)
            return f
        }
        return null
    }
}

package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * Asks the launcher's access server whether this install may be used. No such server is reached
 * here: access stays refused.
 */
interface AccessBridge {
    suspend fun requestAccess(): Boolean
}

/** The access bridge of the app; its asks run in the app's scope. */
class AccessBridgeImpl(@JvmField val scope: CoroutineScope) : AccessBridge {
    override suspend fun requestAccess(): Boolean = false
}

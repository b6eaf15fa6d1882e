package app.launcher

import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * AppStateLoader.loadAppState's job: the entry's icon as a bitmap result, or null when the entry
 * has no icon. skipStored asks for a fresh icon; no icon is stored, so every load is fresh.
 */
class AppStateIconBlock(
    private val skipStored: Boolean,
    private val loader: AppStateLoader,
    private val entry: BlacklistEntry,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> IconResult? {
    override suspend fun invoke(scope: CoroutineScope): IconResult? {
        val icon = entry.icon ?: return null
        return IconResult(icon.toBitmap())
    }
}

package app.launcher

import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.Flow

/** The batches of app icons the launcher loads, as they come in. */
class SnackbarHostProvider(private val batches: Flow<List<Drawable>>) {
    suspend fun collect(action: suspend (List<Drawable>) -> Unit) {
        batches.collect { action(it) }
    }
}

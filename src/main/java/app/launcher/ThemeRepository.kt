package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The themes the user saved: loaded all at once or by a search query, found, saved and deleted by id.
 */
interface ThemeRepository {
    suspend fun loadThemes(): Result<List<SizeKey>>

    suspend fun loadThemesByQuery(query: String): Result<List<SizeKey>>

    suspend fun saveTheme(theme: SizeKey): Result<Unit>

    suspend fun findTheme(id: String): Result<SizeKey?>

    suspend fun deleteTheme(id: String): Result<Unit>

    /** saveTheme as Java calls it (ThemeTask): null when saved, else why it was not. */
    suspend fun saveThemeOrError(theme: SizeKey): Throwable? = saveTheme(theme).exceptionOrNull()

    /** Loads the themes again (off the main thread: the store reads its database); true when there is at least one. */
    suspend fun refresh(): Result<Boolean> = withContext(Dispatchers.IO) { loadThemes() }.map { it.isNotEmpty() }

    /**
     * refresh for a hand-written state machine: the raw result (true, false or the failure), or
     * COROUTINE_SUSPENDED and later the raw result in a ResultBox.
     */
    fun refresh(continuation: Continuation<Any?>): Any? {
        val raw: suspend () -> Any? = { refresh().fold({ it }, { ResultFailures.failure(it) }) }
        return raw.startCoroutineUninterceptedOrReturn(Continuation(continuation.context) { result ->
            continuation.resumeWith(result.map { ResultBox(it) })
        })
    }
}

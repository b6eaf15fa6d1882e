package dralalio.launcher.text

import app.launcher.LoadedFont
import app.launcher.ResultBox
import app.launcher.ResultFailures
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads a downloadable font; a failed load comes back as a failed Result. */
interface RemoteFontLoader {
    suspend fun loadFont(font: RemoteFont): Result<LoadedFont>

    /**
     * loadFont for a hand-written state machine: the raw result (the font or the failure), or
     * COROUTINE_SUSPENDED and later the raw result in a ResultBox.
     */
    fun loadFont(font: RemoteFont, continuation: Continuation<Any?>): Any? {
        val raw: suspend () -> Any? = { loadFont(font).fold({ it }, { ResultFailures.failure(it) }) }
        return raw.startCoroutineUninterceptedOrReturn(Continuation(continuation.context) { result ->
            continuation.resumeWith(result.map { ResultBox(it) })
        })
    }
}

package app.launcher

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** UriFetcher.fetchForEvent's job: asks the fetcher's provider for the uri, for the input event. */
class UriEventFetchBlock(
    private val fetcher: UriFetcher,
    private val uri: Uri,
    private val event: InputEvent?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = fetcher.provider.fetch(uri, event)
}

package app.launcher

import android.net.Uri
import kotlin.coroutines.Continuation

/** Opens a link by fetching what it points at through its provider. */
class UriOpener(@JvmField val provider: Provider) {
    /** Fetches the content a link points at; returns the result or COROUTINE_SUSPENDED. */
    fun interface Provider {
        fun fetchByUri(uri: Uri, continuation: Continuation<Any?>): Any?
    }
}

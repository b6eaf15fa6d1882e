package app.launcher

import android.net.Uri
import android.view.InputEvent

/** Where a UriFetcher gets what a uri names; the input event is the one that asked for it, if any. */
interface FetchSource {
    suspend fun fetch(uri: Uri, event: InputEvent?): Any?
}

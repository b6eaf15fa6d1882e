package app.launcher

import android.net.Uri

/** Parses the value loaded from uri out of its stream. */
interface ValueParser {
    fun readValue(uri: Uri, e: ByteSourceLike): Any
}

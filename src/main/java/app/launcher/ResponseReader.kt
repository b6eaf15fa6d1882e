package app.launcher

import java.io.InputStream
import kotlin.coroutines.Continuation

/** Reads response bodies and their content types; contentTypes are the types it accepts. */
class ResponseReader(@JvmField val contentTypes: List<String>) {
    companion object {
        /** Reads the whole body; returns BodyBytes. */
        @JvmStatic
        fun readBody(reader: ResponseReader, body: InputStream, continuation: Continuation<Any?>): Any? =
            body.use { BodyBytes(it.readBytes()) }

        /** The media type of a Content-Type header, or null when it is missing or not accepted. */
        @JvmStatic
        fun parseContentType(types: List<String>, header: String?): String? {
            val type = header?.substringBefore(';')?.trim()?.lowercase() ?: return null
            return if (types.isEmpty() || type in types) type else null
        }
    }
}

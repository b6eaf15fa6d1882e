package app.launcher

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** How a request object is written as URL query parameters; Default knows no extra serializers. */
class QueryFormat(@JvmField val serializersModule: SerializersModule) {
    companion object {
        @JvmField
        val Default = QueryFormat(EmptySerializersModule())
    }
}

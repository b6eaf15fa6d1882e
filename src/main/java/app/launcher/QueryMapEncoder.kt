package app.launcher

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.NamedValueEncoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Writes a serializable object's properties into [map], one query parameter each, named by the
 * property's serial name (nested names joined with dots). Null values are left out.
 */
@OptIn(InternalSerializationApi::class)
class QueryMapEncoder(private val format: QueryFormat) : NamedValueEncoder() {
    val map = LinkedHashMap<String, String>()

    override val serializersModule: SerializersModule
        get() = format.serializersModule

    override fun encodeTaggedValue(tag: String, value: Any) {
        map[tag] = value.toString()
    }

    override fun encodeTaggedNull(tag: String) {}

    override fun encodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor, ordinal: Int) {
        map[tag] = enumDescriptor.getElementName(ordinal)
    }
}

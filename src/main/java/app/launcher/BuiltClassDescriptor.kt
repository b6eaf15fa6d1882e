package app.launcher

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

/** A class descriptor made from a builder's elements. */
@OptIn(SealedSerializationApi::class)
class BuiltClassDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    @JvmField val typeParameters: List<SerialDescriptor>,
    builder: ClassDescriptorBuilder,
) : SerialDescriptor {
    private val names = builder.elementNames.toList()
    private val descriptors = builder.elementDescriptors.toList()
    private val optionality = builder.elementOptionality.toList()

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = descriptors[index]

    override fun isElementOptional(index: Int): Boolean = optionality[index]

    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}

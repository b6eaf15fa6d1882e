package app.launcher

import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects a class descriptor's elements, by name and descriptor, in declaration order. */
class ClassDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField val elementNames: MutableList<String> = ArrayList()
    @JvmField val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()
    @JvmField val elementOptionality: MutableList<Boolean> = ArrayList()

    @JvmOverloads
    fun element(elementName: String, descriptor: SerialDescriptor, isOptional: Boolean = false) {
        require(elementName !in elementNames) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames += elementName
        elementDescriptors += descriptor
        elementOptionality += isOptional
    }
}

/*
 * Describes a list-shaped serialized value whose elements use the given descriptor, reporting the
 * Kotlin ArrayList type name.
 */
package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListDescriptor extends ListDescriptorBase {
    public ArrayListDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String typeName() {
        return "kotlin.collections.ArrayList";
    }
}

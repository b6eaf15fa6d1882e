package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * Builds an enum descriptor's element descriptors: one object descriptor per constant, named
 * "Enum.CONSTANT".
 */
public final class EnumElementsFactory implements Function0 {
    public final int elementsCount;
    public final String name;
    public final SerialDescriptor descriptor;

    public EnumElementsFactory(int elementsCount, String name, SerialDescriptor descriptor) {
        this.elementsCount = elementsCount;
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke() {
        SerialDescriptor[] elements = new SerialDescriptor[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            elements[i] = SerialDescriptorsKt.buildSerialDescriptor(name + "." + descriptor.getElementName(i),
                    StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
        }
        return elements;
    }
}

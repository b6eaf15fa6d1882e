/*
 * Serial descriptor for an enum type whose kind is fixed to ENUM. The per-element descriptors are
 * built lazily by EnumElementsFactory on the first getElementDescriptor call. equals compares the
 * serial name and ColorCompat.typeArgs of both sides. hashCode mixes the serial name with the
 * strings produced by ArrayIterator over this descriptor.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnumSerialDescriptor extends GeneratedDescriptor {

    public final SerialKind kind;
    public final Lazy elements;

    public EnumSerialDescriptor(String name, int elementsCount) {
        super(name, null, elementsCount);
        kind = SerialKind.ENUM.INSTANCE;
        EnumElementsFactory enumElementsFactory = new EnumElementsFactory(elementsCount, name, this);
        elements = LazyKt.lazy(enumElementsFactory);
    }
    
    @Override
    public boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SerialDescriptor)) {
            return false;
        }
        SerialDescriptor descriptor = (SerialDescriptor) obj;
        // Any SerialDescriptor of kind ENUM with the same serial name qualifies here, not only
        // EnumSerialDescriptor instances.
        if (descriptor.getKind() == SerialKind.ENUM.INSTANCE && serialName.equals(descriptor.getSerialName())) {
            // Element names must also match, otherwise same-named enum descriptors stay unequal.
            if (Intrinsics.areEqual(ColorCompat.typeArgs(this), ColorCompat.typeArgs(descriptor))) {
                equal = true;
                return equal;
            }
        }
        equal = false;
        return equal;
    }



    @Override
    public SerialKind getKind() {
        return kind;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        // The first call runs the factory. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[]) elements.getValue())[i];
    }

    @Override
    public int hashCode() {
        int result = serialName.hashCode();
        ArrayIterator nameIterator = new ArrayIterator(this);
        int tmp = 1;
        // tmp starts at 1 and becomes tmp*31 plus each name's hash, with null counting as 0. For
        // names "A" and "B": 31+65=96, then 96*31+66=3042, and the result is
        // serialName.hashCode()*31+3042.
        for (; nameIterator.hasNext();) {
            tmp = tmp * 31;
            String name = (String) nameIterator.next();
            int hashCode = 0;
            if (name != null) {
                hashCode = name.hashCode();
            }
            hashCode = hashCode + tmp;
            tmp = hashCode;
        }
        return (result * 31) + tmp;
    }

    @Override
    public String toString() {
        // Joins the descriptor sequence with ", " between items, serialName followed by "(" as
        // prefix and ")" as postfix.
        return ((CharSequence) CollectionUtils.joinToString(new DescriptorSequence(3, this), ", ", serialName.concat("("), ")", null, 56)).toString();
    }

}

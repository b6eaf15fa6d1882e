package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;

/** The descriptor of an Int element. */
public final class IntDescriptor {
    public static final SerialDescriptor INSTANCE = IntSerializer.INSTANCE.getDescriptor();
}

package app.launcher;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A serial descriptor's parts as an Iterable; kind 3 gives its element names.
 */
public final class DescriptorSequence implements Iterable {
    public final int kind;
    public final SerialDescriptor descriptor;

    public DescriptorSequence(int kind, SerialDescriptor descriptor) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public Iterator iterator() {
        return new ArrayIterator(descriptor);
    }
}

/*
 * Encodes nested structures by buffering each one, because its header needs an element count that
 * is only known at the end. The stack's bottom entry wraps the output writer. beginStructure
 * pushes a fresh buffer, getCurrent sends writes to the top buffer, and incrementElementIndex
 * counts them. endStructure pops the buffer, emits the header into the parent and then appends the
 * buffered bytes.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.PolymorphicKind;

public final class TaggedListEncoder extends TaggedEncoder {
    public final ArrayList stack;

    public TaggedListEncoder(Json json, ByteWriter writer) {
        super(json, writer);
        // The root entry writes straight to the output, and its count starts at -1.
        stack = CollectionFactory.arrayListOf(new StackEntry[]{new StackEntry(writer, -1)});
    }

    @Override
    public final void incrementElementIndex() {
        ((StackEntry) CollectionUtils.last(stack)).elementIndex++;
    }

    @Override
    public final CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        StackEntry entry = new StackEntry(new ByteWriter(), 0);
        stack.add(entry);
        return this;
    }

    // Pops the finished structure, writes its header to the enclosing writer and then appends its buffered content
    @Override
    public final void endStructure(SerialDescriptor descriptor) {
        StackEntry stackEntry = (StackEntry) CollectionUtils.removeLast(stack);
        // This is read after the pop, so it is the enclosing structure's writer.
        ByteWriter encoder = this.getCurrent();
        int index = stackEntry.elementIndex;

        // When enabled, tag headers come before the size header, one for each value in the
        // descriptor's long array.
        if (EncodingSettings.INSTANCE.writeTags) {
            long[] longArray = ColorCompat.getLongArray(descriptor);
            if (longArray != null) {
                for (int i = 0; i < longArray.length; i++) {
                    if (i >= longArray.length) {
                        throw new NoSuchElementException(String.valueOf(i));
                    }
                    long bitField = longArray[i];
                    LongBox streamReader = new LongBox(bitField);
                    CollectionFactory.encodeHeader(encoder, streamReader.streamReader, 192);
                }
            }
        }

        if (ColorCompat.isInline(descriptor)) {
            CollectionFactory.encodeHeader(encoder, index, 128);
        } else {
            AnimationAwaiter kind = descriptor.getKind();

            if (Objects.areEqual(kind, StructureKind.LIST) || kind instanceof PolymorphicKind) {
                CollectionFactory.encodeHeader(encoder, index, 128);
            } else if (kind instanceof MapKind) {
                // Keys and values are counted separately, so a map with 3 entries reaches 6 and is
                // written as 3.
                int count = index / 2;
                CollectionFactory.encodeHeader(encoder, count, 160);
            } else {
                CollectionFactory.encodeHeader(encoder, index, 160);
            }
        }

        ByteWriter writerTotal = stackEntry.writer;

        int pos = writerTotal.position;
        // Copies the popped buffer, up to its write position, after the header.
        ByteWriter.writeSegment(encoder, writerTotal.buffer, pos, 2);
    }

    @Override
    public final ByteWriter getCurrent() {
        return ((StackEntry) CollectionUtils.last(stack)).writer;
    }
}

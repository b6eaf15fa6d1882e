/*
 * A lazy sequence view over a source whose count means two different things by mode. In mode 0
 * count is how many leading items are skipped, and further drops add to it. In any other mode
 * count is the most items kept, and takes can only shrink it. Both drop and take build new views
 * instead of changing this one. When adding offsets overflows, they wrap this view in another
 * SubSequence instead.
 */
package app.launcher;

import java.util.Iterator;

public final class SubSequence implements ItemSequence, TrimmableSequence {
    public final ItemSequence source;
    public final int count;
    public final int mode;

    /**
     * Both branches keep the same state and reject a negative count with IllegalArgumentException.
     */
    public SubSequence(ItemSequence source, int count, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.source = source;
                this.count = count;
                if (count < 0) {
                    throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
                }
                return;
            default:
                this.source = source;
                this.count = count;
                if (count < 0) {
                    throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
                }
                return;
        }
    }

    @Override // TrimmableSequence
    public ItemSequence drop(int n) {
        switch (mode) {
            case 0: {
                // Example: a view skipping 3 given drop(2) becomes a view of the source skipping
                // 5.
                int newCount = this.count + n;
                // An overflowed sum goes negative, so the skip is layered on top of this view
                // instead.
                if (newCount < 0) {
                    return new SubSequence(this, n, 0);
                }
                return new SubSequence(this.source, newCount, 0);
            }
            default: {
                int limit = this.count;
                // Dropping at least as many items as the limit leaves nothing, giving the empty
                // sequence.
                if (n >= limit) {
                    return EmptyItemSequence.INSTANCE;
                }
                return new SequenceSlice(this.source, n, limit);
            }
        }
    }

    @Override // ItemSequence
    public Iterator iterator() {
        switch (mode) {
            case 0:
                return new SequenceTrimIterator(this);
            default:
                return new SequenceTrimIterator(this, (byte) 0);
        }
    }

    @Override // TrimmableSequence
    public ItemSequence take(int n) {
        switch (mode) {
            case 0: {
                int start = this.count;
                // Example: skipping 4 then take(3) becomes the source slice from 4 to 7.
                int end = start + n;
                if (end < 0) {
                    return new SubSequence(this, n, 1);
                }
                return new SequenceSlice(this.source, start, end);
            }
            default: {
                // A larger or equal take cannot shorten the view, so this same object is returned.
                if (n >= this.count) {
                    return this;
                }
                return new SubSequence(this.source, n, 1);
            }
        }
    }
}

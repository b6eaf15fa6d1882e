package b;

import java.util.Collection;

/** Sizes for new lists. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or the default for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}

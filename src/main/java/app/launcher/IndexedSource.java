package app.launcher;

import java.util.List;

/** A source over a list of items that starts at a given index. */
public final class IndexedSource implements ItemSource {
    public final int startIndex;
    public final List items;

    public IndexedSource(int startIndex, List items) {
        this.startIndex = startIndex;
        this.items = items;
    }
}

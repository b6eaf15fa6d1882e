package app.launcher;

import java.util.List;

/** A source over a list of items, from its start. */
public final class ListSource implements ItemSource {
    public final List items;

    public ListSource(List items) {
        this.items = items;
    }
}

package app.launcher;

import java.util.List;

/** Presents a list of items. */
public final class ListPresenter {
    public final List items;

    public ListPresenter(List items) {
        this.items = items;
    }
}

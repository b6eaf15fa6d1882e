package b;

import java.util.List;

/** What a page hands its adapter: the items to show and the items to show apart from them. */
public final class ItemsUpdate {
    public final List items;
    public final List extraItems;

    public ItemsUpdate(List items, List extraItems) {
        this.items = items;
        this.extraItems = extraItems;
    }
}

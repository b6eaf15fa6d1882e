package app.launcher;

import java.util.ArrayList;

/** Moves a row of the home list: the adapter gets a copy of its items with the row moved. */
public final class ItemMover {
    public final HostState state;

    public ItemMover(HostState state) {
        this.state = state;
    }

    /** True once the row moved. */
    public boolean move(int fromPos, int toPos) {
        ItemListAdapter adapter = state.adapter;
        ArrayList<ViewType> items = new ArrayList<>(adapter.getItems());
        items.add(toPos, items.remove(fromPos));
        adapter.setItems(items);
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }
}

package app.launcher;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * An item's options sheet whose list expands (BackgroundTask2 kind 1): the scope of its pending
 * work, its options list, the rows shown before expanding and the adapter whose `items` give the
 * expand row. ItemOptionsHolder, which builds kind 1 for its expandList, holds the same members.
 */
public class WheelDrawable {
    public final CoroutineScope cancelScope;
    public final ItemAdapterWrapper adapter;
    public final List subItems;
    public final OptionsAdapter optionsAdapter;

    public WheelDrawable(CoroutineScope cancelScope, ItemAdapterWrapper adapter, List subItems, OptionsAdapter optionsAdapter) {
        this.cancelScope = cancelScope;
        this.adapter = adapter;
        this.subItems = subItems;
        this.optionsAdapter = optionsAdapter;
    }
}

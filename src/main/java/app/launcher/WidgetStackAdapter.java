/*
 * Adapts rows for two kinds of list, chosen once by the constructor and kept in viewType: mode 0
 * shows ViewType rows from a ViewTypeList, mode 1 shows WidgetStackItem rows from a plain List.
 * Each override switches on viewType, and several have only a default branch, so they act the same
 * in both modes. In mode 1 a holder gets its item at bind time, and unbindHolder reads that item
 * back later.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

import java.util.List;
import android.view.LayoutInflater;

public class WidgetStackAdapter extends BaseListAdapter implements ItemActionListener, ItemMoveListener {
    /**
     * Set to 0 or 1 by the constructor and never changed; it picks the branch in every switch
     * below.
     */
    public final int viewType;
    /**
     * Typed as Object because its class depends on the mode: an ItemDataSource in mode 0, a
     * StackItemSource in mode 1.
     */
    public final Object source;
    public final TileHost listener;
    /**
     * A SelectionState in mode 0; in mode 1, the drop target, which must be a BaseListAdapter.
     */
    public final Object host;
    /**
     * A ViewTypeList in mode 0 and a List of WidgetStackItem in mode 1; methods cast it by mode,
     * so it must keep the kind its constructor gave it.
     */
    public Object items;

    public WidgetStackAdapter(ItemDataSource source, TileHost listener, SelectionState selectEditor) {
        viewType = 0;
        this.source = source;
        this.listener = listener;
        this.host = selectEditor;
        items = new ViewTypeList(ViewType.class, new WidgetStackProvider(this, 0));
    }

    public WidgetStackAdapter(StackItemSource mount, ItemMoveListener dropTarget, TileHost listener) {
        viewType = 1;
        this.source = mount;
        // The cast means the ItemMoveListener passed in must also be a BaseListAdapter, or
        // construction throws ClassCastException.
        this.host = (BaseListAdapter) dropTarget;
        this.listener = listener;
        // Mode 1 starts with no rows, so getItemCount returns 0 until items is replaced.
        items = EmptyList.INSTANCE;
    }

    @Override
    public int itemIdAt(int position) {
        switch (viewType) {
            case 0:
                // In mode 0 a row's id is its ViewType's viewType field, so rows with the same
                // ViewType share an id.
                return ((ViewType) ((ViewTypeList) this.items).get(position)).viewType;
            default:
                return super.itemIdAt(position);
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder baseViewHolder) {
        // No branch does any work here, so recycling a holder is a no-op in both modes.
        switch (this.viewType) {
            default:
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ViewTypeList) this.items).size;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public void onAttached() {
        switch (this.viewType) {
            default:
                return;
        }
    }

    @Override
    public boolean canRemove(ViewType viewType) {
        // Rows can never be removed through this check, in either mode.
        switch (this.viewType) {
            default:
                return false;
        }
    }

    @Override
    public void unbindHolder(Item genericViewHolder) {
        switch (this.viewType) {
            // Only mode 1 unbinds; with no bound item it returns at once, and mode 0 falls out of
            // the switch doing nothing.
            case 1:
                WidgetStackHolder widgetStackHolder = (WidgetStackHolder) genericViewHolder;
                WidgetStackItem widgetStackItem = widgetStackHolder.boundItem;
                if (widgetStackItem != null) {
                    widgetStackHolder.getBinder(widgetStackItem);
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean canMove(int i, int i2) {
        switch (this.viewType) {
            default:
                return false;
        }
    }

    @Override
    public void onViewAttached(BaseViewHolder baseViewHolder) {
        switch (this.viewType) {
            default:
                return;
        }
    }

    @Override
    public final Item onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                BaseViewHolder.Companion.getClass();
                // The factory builds the holder for view type i, passing this adapter and the
                // TileHost.
                return ViewHolderFactory.create(i, viewGroup, this, this.listener);
            default:
                // Passing false inflates with the parent's layout params without adding the view
                // to viewGroup; the caller attaches it.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_stack_element, viewGroup, false);
                return new WidgetStackHolder(inflate, (StackItemSource) this.source, (ItemMoveListener) ((BaseListAdapter) this.host), this.listener);
        }
    }

    @Override
    public final void onBindViewHolder(Item item, int i) {
        switch (this.viewType) {
            case 0:
                // In mode 0, binding asks the ViewType at position i to update the holder's
                // visibility.
                BaseViewHolder baseViewHolder = (BaseViewHolder) ((Item) item);
                ((ViewType) ((ViewTypeList) this.items).get(i)).updateVisibility(baseViewHolder);
                return;
            default:
                WidgetStackHolder widgetStackHolder = (WidgetStackHolder) item;
                WidgetStackItem item2 = (WidgetStackItem) ((List) this.items).get(i);
                View view = widgetStackHolder.rootView;
                // The item is stored on the holder before the binder lookup so that unbindHolder
                // can find it later.
                widgetStackHolder.boundItem = item2;
                ItemBinder binder = widgetStackHolder.getBinder(item2);
                // Attach runs only when a binder exists and the view has been laid out; a fresh
                // view of width 0 keeps its bound item but is not attached yet.
                if (binder != null && view.getWidth() != 0) {
                    binder.attach(view);
                    return;
                }
                return;
        }
    }

    @Override
    public void attachLongClick(BaseViewHolder baseViewHolder, View view) {
        switch (this.viewType) {
            default:
                // The same long-click handler, given this holder and adapter, is set in both
                // modes.
                view.setOnLongClickListener(new LongClickHandler(0, baseViewHolder, this));
                return;
        }
    }

    @Override
    public ViewType getItemAt(Item item) {
        switch (this.viewType) {
            default:
                int position = item.getPosition();
                // Example: with 3 rows, position -1 or 3 yields null instead of a failed lookup.
                if (position == -1) {
                    return null;
                }
                ViewTypeList viewTypeList = (ViewTypeList) this.items;
                if (position >= viewTypeList.size) {
                    return null;
                }
                return (ViewType) viewTypeList.get(position);
        }
    }

    @Override
    public void attachClick(BaseViewHolder baseViewHolder, View view) {
        switch (this.viewType) {
            default:
                // Clicks get a handler built with this adapter and the holder, in both modes.
                view.setOnClickListener(new ClickHandler2(5, this, baseViewHolder));
                return;
        }
    }

    @Override
    public boolean toggleItem(BaseViewHolder baseViewHolder, int itemPos) {
        // A holder with position -1 has no row, so the toggle is refused before any list lookup.
        int position = baseViewHolder.getPosition();
        if (position == -1) {
            return false;
        }
        switch (this.viewType) {
            default:
                ViewType viewType = (ViewType) ((ViewTypeList) this.items).get(position);
                if (viewType == null) {
                    return false;
                }
                // Example: if isEnabledAt returns false, the row at position is removed and false
                // is returned; if true, the row stays and true is returned.
                boolean enabledAt = viewType.isEnabledAt(itemPos);
                if (!enabledAt) {
                    removeAt(position);
                }
                return enabledAt;
        }
    }

    /** Removes the row at position (mode 0); the list's callback tells this adapter. */
    public final void removeAt(int position) {
        ((ViewTypeList) this.items).removeItemAt(position);
    }

    @Override
    public void release() {
        // Release holds nothing to free in either mode.
        switch (this.viewType) {
            default:
                return;
        }
    }
}

package app.launcher;

import android.view.View;

/**
 * Base class for list items that are identified by a view type and a unique id
 * and carry visibility flags.
 */
public abstract class ViewType {
    public static final ViewTypeCompanion Companion = new ViewTypeCompanion();
    
    public final int viewType;
    public final long id;
    public int flags;
    
    /**
     * Ids come from a shared counter, so two items built with this constructor never share an id,
     * and equality stays per instance.
     */
    public ViewType(int viewType){
        this(viewType, IdSequence.ids.getAndIncrement());
    }
    
    public ViewType(int viewType, long id){
        this.viewType = viewType;
        this.id = id;
        // Bit 0 is the visibility flag, so every new item starts visible.
        this.flags = 1;
    }
    
    public SectionContent getIdSource() {
        return SectionContent.DEFAULT;
    }
    
    public int getSpanCount() {
        return 0;
    }
    
    public boolean isVisible() {
        return (getFlags() & 1) == 1;
    }
    
    public void setVisible(boolean newVisibility) {
        // Clears bit 0 and sets it from the argument while keeping all other flag bits.
        setFlags((~1 & getFlags()) | (newVisibility ? 1 : 0));
    }
    
    public abstract void onBind(BaseViewHolder holder);
    
    public final void updateVisibility(BaseViewHolder baseViewHolder) {
        boolean isVisible = isVisible();
        // Only touches the view when its state differs; a hidden row keeps its space.
        if (isVisible != (baseViewHolder.itemView.getVisibility() == View.VISIBLE)) {
            baseViewHolder.itemView.setVisibility((!isVisible)?View.INVISIBLE:View.VISIBLE);
        }
        // Hidden items skip binding, so onBind only ever runs for visible items.
        if (isVisible) {
            onBind(baseViewHolder);
        }
    }

    public boolean isEnabledAt(int i) {
        return false;
    }
    
    public boolean isSticky() {
        return false;
    }
    
    /**
     * Returns true if another ViewType is same as current type.
     */
    public boolean isSameType(ViewType other) {
        // All flag bits take part, so items that differ only in visibility do not count as the
        // same type.
        return other.getFlags() == getFlags() && other.viewType == viewType;
    }
    
    public boolean maybeHandleEvent(ItemDataSource dataSource, BaseViewHolder baseViewHolder, View view) {
        if(this instanceof AppInfoHolder) {
            AppInfo appInfo = ((AppInfoWrapper)(AppInfoHolder)this).appInfo;
            if(appInfo.isValid()) {
                ActionDispatcher.addSorted(dataSource, appInfo);
                return true;
            }
        }
        
        return false;
    }
    
    public void bind(SelectionState selectionState, BaseViewHolder baseViewHolder, View view) {
    }
    
    public int getFlags() {
        return flags;
    }
    
    public void setFlags(int i) {
        flags = i;
    }
    
    @Override  
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ViewType)) {
            return false;
        }
        // Equality and hashCode depend only on id, so items with different content but equal ids
        // are treated as equal.
        return ((ViewType)other).id == id;
    }
    
    @Override  
    public final int hashCode() {
        long x = id;
        // Folds the high 32 bits into the low ones, so ids that differ only above bit 31 still
        // hash apart; an id of 2^32 + 5 hashes to 4.
        return (int)(x ^ x >>> 0x20);
    }
    
    @Override
    public String toString() {
        return "Hsi(v=" + StringConcat.concat("ViewType(value=", viewType, ")") + ", id=" + id + ")";
    }

    /** A click on a view of the item's row; items that act on clicks override bind. */
    public void onClick(SelectionState selectionState, BaseViewHolder holder, View view) {
        bind(selectionState, holder, view);
    }

    /** Only a shown item takes long presses. */
    public boolean isEnabled() {
        return isVisible();
    }
}

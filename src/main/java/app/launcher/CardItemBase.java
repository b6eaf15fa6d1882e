package app.launcher;

/** A card of a list: its payload, the layout it is drawn with, and how the list tells cards apart. */
public abstract class CardItemBase extends SortableItem {
    public final Object payload;

    public CardItemBase(Object payload) {
        this.payload = payload;
    }

    public abstract int getLayoutRes();

    /** Same kind of card, so one view can be reused for the other. */
    public abstract boolean isSameType(CardItemBase other);

    /** Same card: by default the same kind with an equal payload. */
    public boolean isSameItem(Object other) {
        return other instanceof CardItemBase && isSameType((CardItemBase) other)
                && java.util.Objects.equals(payload, ((CardItemBase) other).payload);
    }
}

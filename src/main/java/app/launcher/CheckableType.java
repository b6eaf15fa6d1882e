package app.launcher;

/**
 * A list item with a check box; the list may let the user drag it to reorder when isDraggable
 * is set.
 */
public abstract class CheckableType extends ViewType {
    public boolean checked;
    public boolean isDraggable;

    public CheckableType(int viewType) {
        super(viewType);
    }
}

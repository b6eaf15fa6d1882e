package app.launcher;

/**
 * A dialog sheet entry drawn from its own layout; payload carries what the layout shows.
 */
public final class CustomViewItem extends SheetItem {
    public final int layoutRes;
    public final Payload payload;

    public CustomViewItem(int layoutRes, Payload payload, int index) {
        super(index);
        this.layoutRes = layoutRes;
        this.payload = payload;
    }
}

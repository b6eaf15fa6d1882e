package app.launcher;

/**
 * A grid item identified by its view type, id and key, taking spanSize columns from offset.
 */
public abstract class Throttle extends ViewType {
    public final String key;

    public Throttle(int viewType, long id, String key) {
        super(viewType, id);
        this.key = key;
    }

    public int getSpanSize() {
        return 1;
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public void onBind(BaseViewHolder holder) {
    }
}

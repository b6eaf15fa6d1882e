package app.launcher;

/**
 * A grid item identified by its view type, id and key, taking spanSize columns from offset.
 */
public abstract class Throttle extends ViewType implements HomeItem {
    public final String key;
    /** Its only kind, the at-a-glance header (ThemedItem), is the home list's first row. */
    public final HomeRank rank = new HomeRank(HomeRank.SLOT_AT_A_GLANCE, 0);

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

    @Override
    public Rank getRank() {
        return rank;
    }

    /** The header fills the row's width. */
    @Override
    public int getSpanCount() {
        return 12;
    }
}

package app.launcher;

/**
 * An onboarding card for the home feed, which a provider makes for an onboarding step: a home row
 * of its own, full width, in the tips' slot above the other rows (ranked in the order the cards
 * were made).
 */
public abstract class Event extends ViewType implements HomeItem {
    /** The view type of the home feed's cards (chosen: no other row uses it; rows are plain frames). */
    public static final int VIEW_TYPE = 45;

    public final HomeRank rank;

    protected Event() {
        super(VIEW_TYPE);
        this.rank = new HomeRank(HomeRank.SLOT_TIPS, (int) id);
    }

    @Override
    public Rank getRank() {
        return rank;
    }

    @Override
    public int getSpanCount() {
        return 12;
    }
}

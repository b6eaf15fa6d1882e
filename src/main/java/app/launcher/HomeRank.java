package app.launcher;

/** A home row's place: its slot (the kind of row), then its index within the slot. */
public final class HomeRank implements Rank {
    /** The at-a-glance header's slot (ThemedItem), above every other row. */
    public static final int SLOT_AT_A_GLANCE = -1;
    /** The onboarding tip cards' slot, above the widget stack. */
    public static final int SLOT_TIPS = 0;
    /** The widget stack's slot, above the media card. */
    public static final int SLOT_WIDGETS = 1;
    /** The media card's slot. */
    public static final int SLOT_MEDIA = 2;

    public final int slot;
    public final int index;

    public HomeRank(int slot, int index) {
        this.slot = slot;
        this.index = index;
    }

    @Override
    public int compareTo(Object other) {
        HomeRank rank = (HomeRank) other;
        return slot != rank.slot ? Integer.compare(slot, rank.slot) : Integer.compare(index, rank.index);
    }
}

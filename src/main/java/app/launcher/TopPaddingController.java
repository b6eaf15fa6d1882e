package app.launcher;

/**
 * The space above the first home item: whether the clock swaps places with the widget stack (the
 * widget stack then starts at the top padding), the padding itself, and the least it may shrink to
 * when a media card needs room.
 */
public final class TopPaddingController implements NodeChange {
    public boolean enabled;
    public int topPadding;
    private final int topPaddingLimit;

    public TopPaddingController(boolean enabled, int topPadding, int topPaddingLimit) {
        this.enabled = enabled;
        this.topPadding = topPadding;
        this.topPaddingLimit = topPaddingLimit;
    }

    public int getTopPaddingLimit() {
        return topPaddingLimit;
    }
}

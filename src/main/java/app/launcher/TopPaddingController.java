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
    /** The nodes laid out under this padding, told when it changes. */
    public final Owner owner = new Owner();

    /** Keeps the attached nodes; each hears of a padding change through onNodeChange. */
    public final class Owner {
        private final java.util.ArrayList<BaseNode> nodes = new java.util.ArrayList<>();

        public void attach(BaseNode node) {
            if (!nodes.contains(node)) {
                nodes.add(node);
            }
        }

        public void detach(BaseNode node) {
            nodes.remove(node);
        }

        public void notifyChanged() {
            for (BaseNode node : new java.util.ArrayList<>(nodes)) {
                node.onNodeChange(TopPaddingController.this);
            }
        }
    }

    public TopPaddingController(boolean enabled, int topPadding, int topPaddingLimit) {
        this.enabled = enabled;
        this.topPadding = topPadding;
        this.topPaddingLimit = topPaddingLimit;
    }

    public int getTopPaddingLimit() {
        return topPaddingLimit;
    }
}

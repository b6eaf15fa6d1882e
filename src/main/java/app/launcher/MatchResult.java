package app.launcher;

/** Where a search query matched: in the name (kind 0) or the label (kind 1), and at which index. */
public final class MatchResult {
    public final int kind;
    public final int index;

    public MatchResult(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}

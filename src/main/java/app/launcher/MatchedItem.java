package app.launcher;

/** An app that a search query matched, with where it matched. */
public final class MatchedItem {
    public final AppInfo item;
    public final MatchResult value;

    public MatchedItem(AppInfo item, MatchResult value) {
        this.item = item;
        this.value = value;
    }
}

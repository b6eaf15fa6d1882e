package app.launcher;

/** The companion of SearchHost: it holds nothing. */
public final class SearchHostCompanion {
    public static final SearchHostCompanion INSTANCE = new SearchHostCompanion();
}

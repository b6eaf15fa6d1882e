package app.launcher;

/**
 * The home list's section of rebuilt item rows: it offers the apps of its first source (when that
 * is a collection of apps) and builds no rows of its own, so the fragment's later sections or its
 * fixed items place them. Second is kept as given.
 */
public final class ItemRebuilder extends SourceOnlySection {
    public ItemRebuilder(HomeFragment host, Object first, Object second) {
        super(host, first, second);
    }
}

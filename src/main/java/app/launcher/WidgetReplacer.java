package app.launcher;

/**
 * The home list's widget section. The widget rows themselves are placed by the fragment
 * (replaceWidgets, from the type 5 group), so this section offers the apps of its first source
 * (when that is a collection of apps) and builds no rows of its own. Second and third are kept as
 * given.
 */
public final class WidgetReplacer extends SourceOnlySection {
    public final Object third;

    public WidgetReplacer(HomeFragment host, Object first, Object second, Object third) {
        super(host, first, second);
        this.third = third;
    }
}

package app.launcher;

/**
 * How a page's header looks: its title, an optional icon, whether the search field asks for focus,
 * and an optional button.
 */
public final class Style {
    public final CharSequence title;
    public final Integer icon;
    public final boolean requestFocus;
    public final ButtonConfiguration button;

    /** The last argument is the mask of the arguments left at their defaults; the values are kept as given. */
    public Style(CharSequence title, Integer icon, boolean requestFocus, ButtonConfiguration button, int defaults) {
        this.title = title;
        this.icon = icon;
        this.requestFocus = requestFocus;
        this.button = button;
    }
}

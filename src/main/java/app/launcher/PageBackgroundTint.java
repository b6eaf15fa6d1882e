package app.launcher;

/**
 * How the background behind the all apps and search pages is tinted, as the search settings' tint
 * switch (BooleanActionHandler 2) last set it; the pages take the stored setting as they open
 * (SearchBarController).
 */
public final class PageBackgroundTint {
    public NodeMode mode;
}

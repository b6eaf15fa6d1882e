package b;

/**
 * The layout values a page lays its toolbar out with: the padding above the toolbar, in pixels,
 * as the page last applied it.
 */
public final class LayoutSettings {
    public int toolbarPadding;

    public LayoutSettings(int toolbarPadding) {
        this.toolbarPadding = toolbarPadding;
    }
}

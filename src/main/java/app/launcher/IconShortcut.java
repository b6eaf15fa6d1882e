package app.launcher;

/**
 * A stored shortcut of an app as its shortcut row shows it drawn with its own icon: its label, with the
 * renderer, icon style and context its icon is drawn with.
 */
public final class IconShortcut {
    public final ShortcutSummary shortcut;
    public final UiConfig iconStyle;
    public final ThemedIconRenderer renderer;
    public final ContextHolder contextHolder;

    public IconShortcut(ShortcutSummary shortcut, UiConfig iconStyle, ThemedIconRenderer renderer, ContextHolder contextHolder) {
        this.shortcut = shortcut;
        this.iconStyle = iconStyle;
        this.renderer = renderer;
        this.contextHolder = contextHolder;
    }

    public final CharSequence getLabel() {
        return shortcut.label;
    }
}

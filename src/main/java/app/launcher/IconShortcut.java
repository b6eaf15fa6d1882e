package app.launcher;

/**
 * A stored shortcut of an app as its shortcut row shows it drawn with its own icon: its label, with the
 * renderer, icon style and context its icon is drawn with.
 */
public final class IconShortcut extends StoredShortcut {
    public IconShortcut(ShortcutSummary shortcut, UiConfig iconStyle, ThemedIconRenderer renderer, ContextHolder contextHolder) {
        super(shortcut, iconStyle, renderer, contextHolder);
    }
}

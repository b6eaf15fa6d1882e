package app.launcher;

/**
 * A stored shortcut of an app as its shortcut row shows it in the plain form: its label, with the
 * renderer, icon style and context its icon is drawn with.
 */
public final class PlainShortcut extends StoredShortcut {
    public PlainShortcut(ShortcutSummary shortcut, UiConfig iconStyle, ThemedIconRenderer renderer, ContextHolder contextHolder) {
        super(shortcut, iconStyle, renderer, contextHolder);
    }
}

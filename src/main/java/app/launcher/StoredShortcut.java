package app.launcher;

/**
 * A stored shortcut of an app as its shortcut row shows it: its label, with the renderer, icon
 * style and context its icon is drawn with. IconShortcut and PlainShortcut are its two forms.
 */
public abstract class StoredShortcut {
    public final ShortcutSummary shortcut;
    public final UiConfig iconStyle;
    public final ThemedIconRenderer renderer;
    public final ContextHolder contextHolder;

    protected StoredShortcut(ShortcutSummary shortcut, UiConfig iconStyle, ThemedIconRenderer renderer, ContextHolder contextHolder) {
        this.shortcut = shortcut;
        this.iconStyle = iconStyle;
        this.renderer = renderer;
        this.contextHolder = contextHolder;
    }

    public final CharSequence getLabel() {
        return shortcut.label;
    }
}

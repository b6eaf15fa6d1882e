package app.launcher;

/** What the shortcut queries (ShortcutsKt) build plain shortcuts (PlainShortcut) with: the context, the icon renderer and the icon style. */
public final class RenderContext2 {
    public final ContextHolder contextHolder;
    public final ThemedIconRenderer renderer;
    public final IconStyle iconStyle;

    public RenderContext2(ContextHolder contextHolder, ThemedIconRenderer renderer, IconStyle iconStyle) {
        this.contextHolder = contextHolder;
        this.renderer = renderer;
        this.iconStyle = iconStyle;
    }
}

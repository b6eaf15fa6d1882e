package app.launcher;

/** What the shortcut queries (ShortcutsKt) build shortcuts drawn with their icon (IconShortcut) with: the context, the icon renderer and the icon style. */
public final class SecondaryRenderContext {
    public final ContextHolder contextHolder;
    public final ThemedIconRenderer renderer;
    public final IconStyle iconStyle;

    public SecondaryRenderContext(ContextHolder contextHolder, ThemedIconRenderer renderer, IconStyle iconStyle) {
        this.contextHolder = contextHolder;
        this.renderer = renderer;
        this.iconStyle = iconStyle;
    }
}

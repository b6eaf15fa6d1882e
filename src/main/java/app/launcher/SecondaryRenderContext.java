package app.launcher;

/** What the shortcut queries (ShortcutsKt) build shortcuts drawn with their icon (IconShortcut) with: the context, the icon renderer and the icon style (the theme's icon pack, size and shape). */
public final class SecondaryRenderContext {
    public final ContextHolder contextHolder;
    public final ThemedIconRenderer renderer;
    public final UiConfig iconStyle;

    public SecondaryRenderContext(ContextHolder contextHolder, ThemedIconRenderer renderer, UiConfig iconStyle) {
        this.contextHolder = contextHolder;
        this.renderer = renderer;
        this.iconStyle = iconStyle;
    }
}

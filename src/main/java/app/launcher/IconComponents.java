package app.launcher;

/** The parts that load, render and mask icons. The constructor only keeps references. */
public class IconComponents {
    public final IconLayoutLoader iconLayoutLoader;
    public final IconRenderer iconRenderer;
    public final IconMasker iconMasker;
    public final IconTheme iconTheme;
    public final ItemLayout itemLayout;
    public final IconCache iconCache;

    public IconComponents(IconLayoutLoader iconLayoutLoader, IconRenderer iconRenderer, IconMasker iconMasker, IconTheme iconTheme, ItemLayout itemLayout, IconCache iconCache) {
        this.iconLayoutLoader = iconLayoutLoader;
        this.iconRenderer = iconRenderer;
        this.iconMasker = iconMasker;
        this.iconTheme = iconTheme;
        this.itemLayout = itemLayout;
        this.iconCache = iconCache;
    }
}

package app.launcher;

/** One icon of an icon pack, by its drawable name, with the label shown under it. */
public final class IconPackIcon {
    public final IconPackSource source;
    public final String drawableName;
    public final String label;

    public IconPackIcon(IconPackSource source, String drawableName, String label) {
        this.source = source;
        this.drawableName = drawableName;
        this.label = label;
    }
}

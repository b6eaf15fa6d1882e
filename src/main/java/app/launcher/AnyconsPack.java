package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/**
 * One of the app's own icon packs, named "~nld." + style, then the style's options joined by ".";
 * a name that carries options is a customised pack.
 */
public final class AnyconsPack extends AnyconsConfig implements IconPack {
    public static final AnyconsPack Default = new AnyconsPack("~nld.material");

    public final String packName;

    /** The style string the pack's style is read back from (AnyconsShape.parse): the id itself. */
    public final String styleString;

    public AnyconsPack(String packName) {
        this.packName = packName;
        this.styleString = packName;
    }

    @Override
    public String key() {
        return packName;
    }

    @Override
    public boolean isCustom() {
        return packName.indexOf('.', "~nld.".length()) >= 0;
    }

    @Override
    public boolean equals(Object other) {
        // Ids name their options in either case (PredefinedThemes: "VIVID", the icon settings' styles: "vivid"), as the parsers read them.
        return other instanceof AnyconsPack && packName.equalsIgnoreCase(((AnyconsPack) other).packName);
    }

    @Override
    public int hashCode() {
        return packName.toLowerCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return "AnyconsPack(packName=" + packName + ")";
    }
}

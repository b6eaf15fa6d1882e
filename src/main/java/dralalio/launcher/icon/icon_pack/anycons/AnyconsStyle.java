package dralalio.launcher.icon.icon_pack.anycons;

/**
 * The styles of the app's own generated icons. A style's serialized string follows "~nld." in an
 * icon pack id, before the style's options.
 */
public enum AnyconsStyle {
    MATERIAL("material"),
    OUTLINE("outline"),
    OUTLINE_CHROMA("outline_chroma"),
    DOTS("dots"),
    STICKER("sticker"),
    WATERCOLOR("watercolor"),
    Stellar("stellar"),
    BRIGHT("bright"),
    MARBLE("marble"),
    HATCHING("hatching"),
    GRADIENT("gradient"),
    ;

    private final String serialized;

    private AnyconsStyle(String serialized) {
        this.serialized = serialized;
    }

    public String getSerialized() {
        return this.serialized;
    }
}

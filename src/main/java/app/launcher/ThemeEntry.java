package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/** A predefined theme as a saved theme is matched against it: style, font and icon pack. */
public final class ThemeEntry {
    public final ThemeUnit unit;
    public final String atAGlanceStyleId;
    public final FontOption fontOption;
    public final AnyconsConfig anyconsPack;

    public ThemeEntry(ThemeUnit unit, String atAGlanceStyleId, FontOption fontOption, AnyconsConfig anyconsPack) {
        this.unit = unit;
        this.atAGlanceStyleId = atAGlanceStyleId;
        this.fontOption = fontOption;
        this.anyconsPack = anyconsPack;
    }
}

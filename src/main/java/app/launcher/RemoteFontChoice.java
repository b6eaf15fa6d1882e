package app.launcher;

import dralalio.launcher.text.RemoteFont;

/** The font sheet's row of the downloaded font in use, drawn in style; rows of equal fonts are equal. */
public final class RemoteFontChoice extends FontChoice {
    public final RemoteFont font;
    public final TextStyle2 style;

    public RemoteFontChoice(RemoteFont font, TextStyle2 style) {
        this.font = font;
        this.style = style;
        this.typeface = style.typeface;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteFontChoice && font.equals(((RemoteFontChoice) other).font);
    }

    @Override
    public int hashCode() {
        return font.hashCode();
    }
}

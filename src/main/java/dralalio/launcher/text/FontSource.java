package dralalio.launcher.text;

import java.io.File;

import app.launcher.DialogScope;

/**
 * The font settings screen as the font chooser sheet sees it: it adds the sheet's remove item and
 * one item a user font file, and reload() shows the fonts anew once they changed.
 */
public abstract class FontSource extends FontScaleSettings {
    public abstract void reload();

    /** The item that removes the chosen user fonts. */
    public abstract void addRemoveItem(DialogScope scope);

    /** The item that picks the user font stored in file. */
    public abstract void addFontItem(DialogScope scope, File file);
}

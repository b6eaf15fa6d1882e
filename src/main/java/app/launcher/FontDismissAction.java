package app.launcher;

import android.content.Context;

import kotlin.Unit;

/**
 * Runs when the built-in font chooser closes: a font entry picked in the sheet other than the one
 * in use when it opened becomes the launcher's font (a bundled font, by its font resource named
 * by the entry's key).
 */
public final class FontDismissAction implements Callback {
    public final int kind;
    public final FontEntry initialFont;
    public final dralalio.launcher.text.FontManager fontManager;

    public FontDismissAction(int kind, FontEntry initialFont, dralalio.launcher.text.FontManager fontManager) {
        this.kind = kind;
        this.initialFont = initialFont;
        this.fontManager = fontManager;
    }

    @Override
    public Object invoke(Object host, Object result) {
        Object picked = ((DialogScope) host).selectedItem;
        if (!(picked instanceof FontEntry)) {
            return Unit.INSTANCE;
        }
        FontEntry font = (FontEntry) picked;
        if (initialFont != null && initialFont.key.equals(font.key)) {
            return Unit.INSTANCE;
        }
        Context context = fontManager.context;
        int resId = context.getResources().getIdentifier(font.key, "font", context.getPackageName());
        if (resId != 0) {
            fontManager.applySystemFont(resId);
        }
        return Unit.INSTANCE;
    }
}

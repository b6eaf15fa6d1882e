package dralalio.launcher.text;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import app.launcher.CaseLambda;
import app.launcher.ContextResourceSource;
import app.launcher.DialogScope;
import app.launcher.DialogSheetUtils;
import app.launcher.FontChoice;
import app.launcher.NotificationRepository;
import app.launcher.ReportSink;
import app.launcher.SystemFontChoice;
import app.launcher.TextStyle2;

import dralalio.launcher.R;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

/**
 * The font settings screen as the font sheet (CaseLambda 8) sees it: the screen's model that its
 * sheets show on (taskScope), the resources its bundled fonts load from, the font manager and the
 * names of the text colour modes (notifications). The screen shows the sheet anew (reload), lists
 * every font to pick from (showAllFonts) and imports a font file that the user picks (addFont).
 */
public abstract class FontSheet extends FontContext {
    public final ReportSink taskScope;
    public final ContextResourceSource resources;
    public final Object notifications;

    public FontSheet(ReportSink taskScope, ContextResourceSource resources, FontManager fontManager,
                     NotificationRepository notifications, CoroutineScope scope) {
        this.taskScope = taskScope;
        this.resources = resources;
        this.notifications = notifications;
        this.dialogContext = taskScope;
        this.fontManager = fontManager;
        this.scope = scope;
    }

    /** Shows every font the user can pick (the built-in and the downloadable ones). */
    public abstract void showAllFonts();

    /** Lets the user pick a font file, which is imported into the font directory. */
    public abstract void addFont();

    /**
     * A font's row, its id the choice: the name drawn in the style's typeface, the description
     * below it; a Pro font shows the Pro icon unless an icon is given. A set bit of defaults
     * replaces its argument by the default: 32 the icon (none), 64 pro (false).
     */
    public static void addFontOption(FontSheet sheet, DialogScope scope, FontChoice choice, CharSequence name,
                                     String description, TextStyle2 style, Object icon, boolean pro, int defaults) {
        Object rowIcon = (defaults & 32) != 0 ? null : icon;
        if (rowIcon == null && (defaults & 64) == 0 && pro) {
            rowIcon = R.drawable.ic_ip_act_niagara_pro;
        }
        DialogSheetUtils.addOption(scope, choice, inTypeface(name, style.typeface), description, rowIcon, null, null,
                false, false, null, null, 0);
    }

    /** The row of the user's font file in use (the stored custom font), its id SystemFontChoice. */
    public final void addCustomFontHeader(DialogScope scope) {
        FontManager manager = (FontManager) fontManager;
        String name = manager.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", "");
        DialogSheetUtils.addOption(scope, SystemFontChoice.INSTANCE, inTypeface(fontName(name), manager.getTypeface()),
                null, null, null, null, false, false, null, null, 0);
    }

    /** The row of a user's font file, its id the file, drawn in its font; a long press offers to remove it. */
    public final void addFontFileItem(DialogScope scope, File file) {
        String name = fontName(file.getName());
        Typeface typeface;
        try {
            typeface = Typeface.createFromFile(file);
        } catch (RuntimeException unreadable) {
            typeface = Typeface.DEFAULT;
        }
        DialogSheetUtils.addOption(scope, file, inTypeface(name, typeface), null, null, null,
                new CaseLambda(this, name, file, 7), false, false, null, null, 0);
    }

    @Override
    public void addRemoveItem(DialogScope scope) {
        addCustomFontHeader(scope);
    }

    @Override
    public void addFontItem(DialogScope scope, File file) {
        addFontFileItem(scope, file);
    }

    /** A font file's name as the user sees it: without its extension, "rock_salt" as "Rock Salt". */
    private static String fontName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return FontManager.buildLabel(dot > 0 ? fileName.substring(0, dot) : fileName).toString();
    }

    private static CharSequence inTypeface(CharSequence text, Typeface typeface) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TypefaceSpan(typeface), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }
}

package app.launcher;

import android.graphics.Typeface;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontOption;
import dralalio.launcher.text.FontSheet;
import dralalio.launcher.theming.WallpaperThemeManager;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.java.KoinJavaComponent;

/**
 * What the font sheet (CaseLambda 8) runs with the row the user picked: a font becomes the
 * launcher's font, the "See all" buttons, "Add font", the font size and the text colour mode open
 * their choices. selected is the row of the font in use, file the user's font file in use (null
 * for none), fontFiles the user's other fonts in the order the sheet listed them.
 */
public final class FontChoiceHandler implements TriFunction {
    public final FontSheet sheet;
    public final FontChoice selected;
    public final File file;
    public final List fontFiles;
    public final ColorModeState colorModeState;
    public final RemoteFontChoice remoteFontChoice;

    public FontChoiceHandler(FontSheet sheet, FontChoice selected, File file, List fontFiles,
                             ColorModeState colorModeState, RemoteFontChoice remoteFontChoice) {
        this.sheet = sheet;
        this.selected = selected;
        this.file = file;
        this.fontFiles = fontFiles;
        this.colorModeState = colorModeState;
        this.remoteFontChoice = remoteFontChoice;
    }

    /** Called with the sheet, the tapped row's view and the ids of the rows ticked. */
    @Override
    public Object invoke(Object scope, Object view, Object picked) {
        // The row in use may still be ticked beside the one just tapped: the other one is the pick.
        Object choice = null;
        for (Object id : (List) picked) {
            if (choice == null || !id.equals(selected)) choice = id;
        }
        if (choice == null) return Unit.INSTANCE;
        FontManager manager = (FontManager) sheet.fontManager;
        if (choice instanceof FontSection) {
            int type = ((FontSection) choice).fontType;
            // Type 3 is the Pro font: without pro the paywall shows and the font stays as it was.
            if (type == 3 && !((BillingState) KoinJavaComponent.get(BillingState.class)).premiumState().isPremium) {
                ((Paywall) KoinJavaComponent.get(Paywall.class)).showPaywall();
            } else if (!choice.equals(selected)) {
                manager.applySystemFont(type == 0 ? 0 : type == 3 ? R.font.josefin_sans : R.font.work_sans_medium);
            }
        } else if (choice instanceof RemoteFontChoice) {
            if (!choice.equals(selected)) manager.applyRemoteFont(((RemoteFontChoice) choice).font);
        } else if (choice instanceof File) {
            File fontFile = (File) choice;
            Typeface typeface;
            try {
                typeface = Typeface.createFromFile(fontFile);
            } catch (RuntimeException unreadable) {
                typeface = null;
            }
            if (typeface != null) {
                manager.applyFontFile(fontFile, typeface);
            } else {
                // The sheet that tells the font file could not be read.
                TaskRunner.run(sheet.taskScope, new DialogActionDispatcher(0));
            }
        } else if (choice == NeutralFontChoice.INSTANCE) {
            sheet.showAllFonts();
        } else if (choice == SeeAllFontChoice.INSTANCE) {
            TaskRunner.run(sheet.taskScope, new DialogAction(file != null, sheet, fontFiles));
        } else if (choice == AddFontIcon.INSTANCE) {
            sheet.addFont();
        } else if (choice == ScaleIcon.INSTANCE) {
            TaskRunner.run(sheet.taskScope, (Function1<Object, Object>) s -> {
                DialogScope scaleSheet = (DialogScope) s;
                scaleSheet.setTitle(scaleSheet.context.getText(R.string.dialog_font_scaling_title), null);
                scaleSheet.tag = "FONT_CHOOSER";
                float current = manager.getMainFontScale();
                for (FontOption option : FontOption.ALL) {
                    Callback apply = (sheetScope, result) -> {
                        new DisplayScaleSetting(manager.preferences).setScale(option.scale);
                        // Setting the same type again loads the font set anew, at the new scale.
                        manager.setFontType(manager.getFontType());
                        return Unit.INSTANCE;
                    };
                    DialogSheetUtils.addOption(scaleSheet, option, scaleSheet.context.getText(option.labelRes), null, null,
                            apply, null, option.scale == current, false, null, null, 0);
                }
                return Unit.INSTANCE;
            });
        } else if (choice == ColorModeIcon.INSTANCE) {
            NotificationRepository names = (NotificationRepository) sheet.notifications;
            TaskRunner.run(sheet.taskScope, (Function1<Object, Object>) s -> {
                DialogScope modeSheet = (DialogScope) s;
                modeSheet.setTitle(modeSheet.context.getText(R.string.pref_on_wallpaper_color_mode), null);
                int current = colorModeState.colorMode.getValue();
                for (int mode = 0; mode < 3; mode++) {
                    int mode2 = mode;
                    Callback apply = (sheetScope, result) -> {
                        ((WallpaperThemeManager) names.themeManager).setTextThemeModeStrategy(mode2, false);
                        colorModeState.colorMode.setValue(mode2);
                        return Unit.INSTANCE;
                    };
                    DialogSheetUtils.addOption(modeSheet, mode, names.labelFor(mode), null, null,
                            apply, null, mode == current, false, null, null, 0);
                }
                return Unit.INSTANCE;
            });
        }
        // SystemFontChoice, the user's font file in use, picked again changes nothing.
        return Unit.INSTANCE;
    }
}

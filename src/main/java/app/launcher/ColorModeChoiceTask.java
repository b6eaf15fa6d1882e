package app.launcher;

import android.app.AlertDialog;
import android.widget.CheckBox;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The global settings sheet's "Background color mode" item (SwitchedFunction 14), run in the
 * activity in the foreground: a single-choice list of the modes ColorModeFormatter names (0 follows
 * the wallpaper, 1 dark text, 2 light text); the choice is stored as the dark background mode that
 * ThemeSettings.colorMode() reads.
 * Its box sets the black dark theme that the item's summary shows, stored and handed to the theme
 * manager, whose setting is read once at start.
 */
public final class ColorModeChoiceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final String KEY_DARK_BACKGROUND_MODE = "dralalio.launcher.key.DARK_BACKGROUND_MODE";

    public final ForegroundAction action;
    public final BaseActivity activity;
    public final int kind;

    public ColorModeChoiceTask(ForegroundAction action, BaseActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.action = action;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ColorModeChoiceTask(this.action, this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ColorModeChoiceTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ColorModeFormatter formatter = ((GlobalSettingsPage) this.action).getColorModeFormatter();
        ThemeSettings settings = formatter.settings;
        CharSequence[] labels = {formatter.describe(0), formatter.describe(1), formatter.describe(2)};
        int current = settings.colorMode();
        // Mode 3 also follows the wallpaper: it shows as the first choice.
        int checked = current >= 0 && current < labels.length ? current : 0;
        CheckBox black = new CheckBox(this.activity);
        black.setText(R.string.pref_use_black_as_dark_theme);
        black.setChecked(settings.getUseBlackAsDark());
        black.setOnCheckedChangeListener((box, isChecked) -> {
            settings.preferences.edit().putBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", isChecked).apply();
            this.activity.getThemeManager().setUseBlackAsDarkTheme(isChecked);
        });
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.pref_background_color_mode)
                .setView(black)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    settings.preferences.edit().putInt(KEY_DARK_BACKGROUND_MODE, which).apply();
                    dialog.dismiss();
                })
                .show();
        return Unit.INSTANCE;
    }
}

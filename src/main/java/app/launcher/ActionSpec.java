package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * A sheet the home screen's presenter shows, chosen by kind. Kind 21: the most-used apps were
 * asked for while there are none yet (no app has been used), so the sheet explains where
 * recently used apps appear.
 */
public final class ActionSpec implements Function1 {
    public final int kind;

    public ActionSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind != 21) {
            throw new IllegalStateException("No sheet of kind " + kind);
        }
        DialogScope dialog = (DialogScope) arg;
        Context context = dialog.context;
        DialogSheetUtils.addIcon(dialog, R.drawable.ic_ip_act_clock, 2);
        DialogSheetUtils.setMessage(dialog, context.getText(R.string.tutorial_recently_used), 6);
        DialogSheetUtils.addButton(dialog, context.getText(R.string.button_got_it), null, 6);
        return UnitValue.INSTANCE;
    }
}

package app.launcher;

import android.widget.TextView;

import kotlin.jvm.functions.Function4;

/**
 * The rename sheet's editor action handler (ActionDispatcher2 5): given the sheet, the text view,
 * the editor action id and the key event, it answers whether the typed text may be submitted (it is
 * not blank and differs from the text the sheet opened with).
 */
public final class InputCheckLambda implements Function4 {
    public final int kind;
    public final String initialText;

    public InputCheckLambda(int kind, String initialText) {
        this.kind = kind;
        this.initialText = initialText;
    }

    @Override
    public Object invoke(Object scope, Object view, Object actionId, Object event) {
        CharSequence typed = view instanceof TextView ? ((TextView) view).getText() : null;
        if (typed == null) {
            return Boolean.FALSE;
        }
        String text = typed.toString().trim();
        return Boolean.valueOf(!text.isEmpty() && !text.equals(initialText));
    }
}

package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A link in a text that runs its action when tapped.
 */
public final class ClickSpan extends ClickableSpan {
    public final Function0<Unit> action;

    public ClickSpan(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }
}

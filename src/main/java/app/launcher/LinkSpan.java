package app.launcher;

import android.view.View;
import android.text.style.ClickableSpan;

import kotlin.jvm.functions.Function1;

/** A link in text that runs its action with the clicked view. */
public final class LinkSpan extends ClickableSpan {
    public final Function1 onClick;

    public LinkSpan(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        this.onClick.invoke(widget);
    }
}

package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;

/** The context that live widget previews are inflated in: the picker row's context. */
public class WidgetHostContext extends ContextWrapper {
    public WidgetHostContext(Context base) {
        super(base);
    }
}

package b;

import android.content.Context;
import android.content.ContextWrapper;

/** A context bound to the context that held it: it answers through that context. */
public final class ContextBinder extends ContextWrapper {
    public ContextBinder(Context context) {
        super(context);
    }
}

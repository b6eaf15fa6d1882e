package app.launcher;

import android.content.Context;

/**
 * The module a chain of cached providers is built on (see GuardedDelegate): the app's context and
 * the value the module itself provides.
 */
public class GuardedTarget extends ContextOwner {
    public final Object value;

    public GuardedTarget(Context context, Object value) {
        super(context);
        this.value = value;
    }
}

/*
 * Wraps one Android Context in a final public field set at construction.
 */
package app.launcher;

import android.content.Context;

public final class ContextHolder3
{

    public final Context context;

    public ContextHolder3(Context context)
    {
        this.context = context;
    }
}

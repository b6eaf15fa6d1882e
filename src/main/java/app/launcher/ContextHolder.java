package app.launcher;

import android.content.Context;

/**
 * Simple interface to hold a context.
 */
public interface ContextHolder {

    /**
     * Returns the held context.
     */
    Context getContext();

    /**
     * Sets the context
     */
    void setContext(Context context);
}

/*
 * Static holder whose initializer sets DEFAULT_INDEX to 0 and calls Logger.tagWithPrefix.
 */
package app.launcher;

import androidx.work.Logger;

public abstract class WorkerFactoryLoader {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Logger.tagWithPrefix("WorkerFactory");
    }
}

/*
 * Holds a zero default id; loading the class also builds an InputMerger log tag.
 */
package app.launcher;

import androidx.work.Logger;

public abstract class InputMergerConstants {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        Logger.tagWithPrefix("InputMerger");
    }
}

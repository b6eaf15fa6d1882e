package app.launcher;

import kotlin.jvm.functions.Function2;

/** A callback of two arguments, such as a dialog's button action; a result goes in as the first. */
public interface Callback extends Function2 {
    default void onResult(Object result) {
        invoke(result, null);
    }
}

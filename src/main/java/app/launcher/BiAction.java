package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument handler (target and event, or view and value); accept is the same call as
 * invoke.
 */
public interface BiAction extends Function2 {
    default Object accept(Object first, Object second) {
        return invoke(first, second);
    }
}

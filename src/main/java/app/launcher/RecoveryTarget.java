package app.launcher;

import kotlin.coroutines.Continuation;

/** Something that can bring itself back to a working state after a failure; recover may suspend. */
public interface RecoveryTarget {
    Object recover(Continuation continuation);

    static Object recover(RecoveryTarget target, Continuation continuation) {
        return target.recover(continuation);
    }
}

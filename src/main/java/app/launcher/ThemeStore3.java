package app.launcher;

import kotlin.coroutines.Continuation;

/** A store of one value whose process step may suspend; SuspendContinuation resumes it. */
public interface ThemeStore3 {
    Object process(Object input, Continuation continuation);

    /** The value the store holds now (null when empty). */
    Object getValue();

    /** Replaces the value the store holds. */
    void post(Object value);
}

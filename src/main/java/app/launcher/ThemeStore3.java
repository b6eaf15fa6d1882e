package app.launcher;

import kotlin.coroutines.Continuation;

/** A store whose process step may suspend; SuspendContinuation resumes it. */
public interface ThemeStore3 {
    Object process(Object input, Continuation continuation);
}

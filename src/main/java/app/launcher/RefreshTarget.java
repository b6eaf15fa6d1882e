package app.launcher;

import kotlin.coroutines.Continuation;

/** Something that reloads what it shows; refresh may suspend and answers its result. */
public interface RefreshTarget {
    Object refresh(Continuation continuation);

    static Object refresh(RefreshTarget target, Continuation continuation) {
        return target.refresh(continuation);
    }
}

package app.launcher;

import kotlin.coroutines.Continuation;

/** Owns a suspending run and the step taken when it resumes. */
public interface ContinuationOwner {
    Object run(Continuation continuation);

    Object onResume(boolean flag, Continuation continuation);
}

package b;

import kotlinx.coroutines.CoroutineScope;

/** The scope a request's suspend work runs in (SuspendLambdaImpl body 12 receives it). */
public interface RequestScope extends CoroutineScope {
}

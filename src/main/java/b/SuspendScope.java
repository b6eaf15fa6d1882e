package b;

import kotlinx.coroutines.CoroutineScope;

/** The scope a view model's suspend work runs in (SuspendLambdaImpl body 14 receives it). */
public interface SuspendScope extends CoroutineScope {
}

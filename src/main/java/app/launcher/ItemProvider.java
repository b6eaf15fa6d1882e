package app.launcher;

import kotlin.coroutines.Continuation;

/** Loads the items related to an item; a suspending call, so it may answer COROUTINE_SUSPENDED. */
public interface ItemProvider {
    Object loadRelated(Object item, Continuation continuation);
}

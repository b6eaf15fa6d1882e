package app.launcher;

import kotlin.coroutines.Continuation;

/** Handles an item event; a suspending call, so it may answer COROUTINE_SUSPENDED. */
public interface ItemHandler {
    Object handle(ItemEvent event, Continuation continuation);
}

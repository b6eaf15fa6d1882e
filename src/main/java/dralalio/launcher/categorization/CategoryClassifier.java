package dralalio.launcher.categorization;

import kotlin.coroutines.Continuation;

/**
 * Classifies apps into categories; loadShortcuts is its suspending load of the shortcuts that the
 * classification reads (Java form of a suspend fun: returns the result or COROUTINE_SUSPENDED).
 * ShortcutLoadContinuation re-enters it.
 */
public interface CategoryClassifier {
    Object loadShortcuts(Object input, Object options, Continuation continuation);
}

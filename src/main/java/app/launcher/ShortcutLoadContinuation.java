/*
 * Resumes a suspended CategoryClassifier.loadShortcuts call: invokeSuspend records the resumed
 * value, re-enters loadShortcuts with this continuation, and wraps a completed result in
 * ResultHolder3.
 */
package app.launcher;

import dralalio.launcher.categorization.CategoryClassifier;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ShortcutLoadContinuation extends ContinuationImpl {
    public CategorizationInput savedInput;
    public int label;
    public Object result;
    public final CategoryClassifier classifier;

    public ShortcutLoadContinuation(CategoryClassifier classifier, SuspendContinuation continuation) {
        super(continuation);
        this.classifier = classifier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        Object shortcuts = this.classifier.loadShortcuts(null, null, this);
        // If loadShortcuts suspends again, the marker is returned as it is so the caller waits;
        // wrapping it would pass a false result upward.
        if (shortcuts == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return shortcuts;
        }
        return new ResultHolder3(shortcuts);
    }
}

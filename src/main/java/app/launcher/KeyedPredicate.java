/*
 * Matches an object when the value the extractor returns for it equals the expected value, using
 * Kotlin's null-tolerant equality.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedPredicate implements ObjectPredicate {
    public final Object expected;
    public final ContinuationLambda extractor;

    public KeyedPredicate(Object obj, ContinuationLambda continuationLambda) {
        this.expected = obj;
        this.extractor = continuationLambda;
    }

    @Override
    public final boolean test(Object obj) {
        return Intrinsics.areEqual(this.extractor.invoke(obj), this.expected);
    }
}

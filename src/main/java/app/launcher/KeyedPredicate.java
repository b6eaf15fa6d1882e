package app.launcher;

public final class KeyedPredicate implements ObjectPredicate {
    public final Object expected;
    public final ContinuationLambda extractor;

    public KeyedPredicate(Object obj, ContinuationLambda continuationLambda) {
        this.expected = obj;
        this.extractor = continuationLambda;
    }

    @Override
    public final boolean test(Object obj) {
        return ObjectUtils.areEqual(this.extractor.invoke(obj), this.expected);
    }
}

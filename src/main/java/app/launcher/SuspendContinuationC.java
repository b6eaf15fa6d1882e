package app.launcher;

public final class SuspendContinuationC extends CoroutineFrame {
    public FlagHolder holder;
    public ChameleonRequest request;
    public CollectorScope scope;
    public CacheEntry second;
    public Object input;
    public int flags;
    public CacheEntry first;
    public final PageSource source;

    public SuspendContinuationC(PageSource pageSource, CoroutineFrame completion) {
        super(completion);
        this.source = pageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit flags a resumed call; fetchChameleon restores its saved fields from this
        // frame rather than from its null argument.
        this.flags |= Integer.MIN_VALUE;
        return this.source.fetchChameleon(null, this);
    }
}

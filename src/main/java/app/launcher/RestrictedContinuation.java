package app.launcher;

public abstract class RestrictedContinuation extends ContinuationBase {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted; any other must hold exactly the EmptyCoroutineContext
        // instance, compared by identity.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final DispatcherHolder getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

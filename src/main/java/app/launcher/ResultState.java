package app.launcher;

/**
 * What a producer completes its future through; lock completes when the future is cancelled, and
 * type tags the future for its toString.
 */
public final class ResultState {
    public ResultLock lock;
    public ResultFuture future;
    public Object type;

    public final boolean set(Object value) {
        return this.future != null && this.future.callback.set(value);
    }

    public final boolean setException(Throwable error) {
        return this.future != null && this.future.callback.setError(error);
    }
}

package app.launcher;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future handed to the caller; its producer completes it through the state's callback. */
public final class ResultFuture implements Future {
    public final ResultState state;
    public final ResultLock callback = new ResultLock();

    public ResultFuture(ResultState state) {
        this.state = state;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        boolean cancelled = this.callback.cancel(mayInterrupt);
        if (cancelled && this.state.lock != null) {
            this.state.lock.set(null);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return this.callback.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.callback.isDone();
    }

    @Override
    public Object get() throws ExecutionException, InterruptedException {
        return this.callback.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return this.callback.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "ResultFuture{tag=[" + this.state.type + "]}";
    }
}

/*
 * Pairs a job entry with the item state that handles its end.
 */
package app.launcher;

public final class CallbackPair2 {

    public final JobEntry job;

    public final ItemState endHandler;

    public CallbackPair2(final JobEntry job, final ItemState endHandler) {
        this.job = job;
        this.endHandler = endHandler;
    }
}

package app.launcher;

/**
 * What one connect step of a plan gave: a failure, or a plan to try next instead (nextPlan), or
 * neither when the step succeeded.
 */
public final class ConnectResult {
    public final ConnectionPlan plan;
    public final ConnectionPlan nextPlan;
    public final Throwable failure;

    public ConnectResult(ConnectionPlan plan, ConnectionPlan nextPlan, Throwable failure) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.failure = failure;
    }
}

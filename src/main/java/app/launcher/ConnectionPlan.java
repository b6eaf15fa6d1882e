package app.launcher;

/**
 * One way to connect a call (see ConnectionPlanner): a plan that is not ready connects TCP, then
 * TLS; once connected, handleSuccess gives the connection to use.
 */
public interface ConnectionPlan {
    boolean isReady();

    ConnectResult connectTcp();

    ConnectResult connectTls();

    PooledConnection handleSuccess();
}

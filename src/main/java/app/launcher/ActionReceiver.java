package app.launcher;

/** Receives the result of a purchases query. */
public interface ActionReceiver {
    void dispatch(QueryResult result);
}

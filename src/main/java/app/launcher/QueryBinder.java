package app.launcher;

/** A query: its SQL text, and the values it binds to a compiled program. */
public interface QueryBinder {
    String getName();

    void dispatchFields(QueryProgram program);
}

package app.launcher;

/** Receives messages sent to a player component: a type and its payload. */
public interface MessageTarget {
    void handleMessage(int type, Object payload);
}

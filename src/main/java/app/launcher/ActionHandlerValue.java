package app.launcher;

/** An action for a workspace's handler: kind picks it, value is its amount. */
public final class ActionHandlerValue {
    public final int kind;
    public final float value;

    public ActionHandlerValue(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }
}

package app.launcher;

/**
 * A size read from a resource: kind 1 is a fraction, kind 2 a size in pixels.
 */
public class StateValue {
    public final int kind;
    public final float value;

    public StateValue(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }
}

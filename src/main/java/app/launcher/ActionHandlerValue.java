package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An event for a workspace's listeners: kind picks it, value is its amount (kind 5: the finger
 * moved value pixels down the fast scrollbar).
 */
public final class ActionHandlerValue implements Function1<Object, Unit> {
    public final int kind;
    public final float value;

    /** Told of the events of a workspace. */
    public interface Listener {
        void onAction(int kind, float value);
    }

    public ActionHandlerValue(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit invoke(Object listener) {
        ((Listener) listener).onAction(kind, value);
        return Unit.INSTANCE;
    }
}

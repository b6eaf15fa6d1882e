package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A registered listener: its target is called with each value dispatched to the list it is in,
 * and with the payload it was registered with.
 */
public class Listener {
    public final Function2 target;
    public final Object payload;

    public Listener(Function2 target, Object payload) {
        this.target = target;
        this.payload = payload;
    }
}

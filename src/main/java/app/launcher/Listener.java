package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A registered listener: its target is called with each value dispatched to the list it is in,
 * and with the payload it was registered with.
 */
public class Listener {
    public final Function2 target;
    public final Object payload;
    /** Set once removed: it gets nothing more. */
    public boolean released;
    /** Whether events came since the last pass handed its flags over. */
    public boolean pending;
    public EventFlagsBuilder flagsBuilder = new EventFlagsBuilder();

    public Listener(Function2 target, Object payload) {
        this.target = target;
        this.payload = payload;
    }
}

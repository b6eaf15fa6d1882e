package app.launcher;

import kotlin.coroutines.Continuation;

/** Flips a toggle on click (SwitchedFunction 12). kind is the slot the click came from. */
public final class ToggleCoroutine extends HostBlockCoroutine {
    public final ToggleHost host;

    public ToggleCoroutine(ToggleHost host, Continuation continuation, int kind) {
        super(host.toggle, continuation, kind);
        this.host = host;
    }
}

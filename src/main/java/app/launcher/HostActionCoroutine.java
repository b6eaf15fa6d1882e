package app.launcher;

import kotlin.coroutines.Continuation;

/** Runs a clicked item's action (SwitchedFunction 7). kind is the slot the click came from. */
public final class HostActionCoroutine extends HostBlockCoroutine {
    public final ClickActionHost host;

    public HostActionCoroutine(ClickActionHost host, Continuation continuation, int kind) {
        super(host.action, continuation, kind);
        this.host = host;
    }
}

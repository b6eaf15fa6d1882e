package app.launcher;

import kotlin.coroutines.Continuation;

/** Loads a click host's page source (SwitchedFunction 0, 1, 9, 11): runs the host's load block. kind is the slot the click came from. */
public final class PageSourceLoadRequest extends HostBlockCoroutine {
    public final PageSourceHost host;

    public PageSourceLoadRequest(PageSourceHost host, Continuation continuation, int kind) {
        super(host.load, continuation, kind);
        this.host = host;
    }
}

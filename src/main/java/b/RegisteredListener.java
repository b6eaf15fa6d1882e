package b;

import app.launcher.Listener2;

/** A listener as its registry holds it. */
public final class RegisteredListener {
    public final Listener2 listener;

    public RegisteredListener(Listener2 listener) {
        this.listener = listener;
    }
}

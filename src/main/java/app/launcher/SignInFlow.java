package app.launcher;

/** A sign-in started from host. The app has no account server, so every sign-in is refused. */
public final class SignInFlow {
    public final Object host;

    public SignInFlow(Object host) {
        this.host = host;
    }
}

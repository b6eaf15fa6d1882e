package app.launcher;

/**
 * Answers a server's or proxy's demand for credentials with the request to retry, or null to
 * give up; NONE always gives up.
 */
public interface Authenticator {
    Authenticator NONE = (route, response) -> null;

    Object authenticate(Object route, Object response);
}

package app.launcher;

/** A connected client of a remote service: the proxy its calls go through. */
public interface ServiceClient {
    Object getBinderProxy();
}

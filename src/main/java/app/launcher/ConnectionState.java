package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A live connection to a bound remote service: the context that bound it and its service
 * connection, the binder holder and its death listener, the service's interface, and the callback
 * registered with it under [scope]. [connected] turns true once the connection is released, so it
 * is released once.
 */
public final class ConnectionState {
    public final AtomicBoolean connected = new AtomicBoolean(false);
    public final Object context;
    public final Object serviceConnection;
    public final Object binder;
    public final Object listener;
    public final Object service;
    public final Object token;
    public final Object scope;

    public ConnectionState(Object context, Object serviceConnection, Object binder, Object listener, Object service, Object token, Object scope) {
        this.context = context;
        this.serviceConnection = serviceConnection;
        this.binder = binder;
        this.listener = listener;
        this.service = service;
        this.token = token;
        this.scope = scope;
    }
}

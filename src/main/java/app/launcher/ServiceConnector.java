package app.launcher;

import java.util.function.Supplier;

/**
 * Connects a caller to a service that is made on first use: lazyValue makes (and keeps) it;
 * TaskDispatcher2 body 19 hands it out.
 */
public final class ServiceConnector {
    public final Supplier lazyValue;

    public ServiceConnector(Supplier lazyValue) {
        this.lazyValue = lazyValue;
    }
}

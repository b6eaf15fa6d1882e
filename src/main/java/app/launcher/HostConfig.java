package app.launcher;

/** The context a home host is made for. */
public class HostConfig {
    public final Object contextValue;

    public HostConfig(Object contextValue) {
        this.contextValue = contextValue;
    }
}

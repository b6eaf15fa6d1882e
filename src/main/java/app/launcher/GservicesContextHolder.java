package app.launcher;

/** The context that Gservices values are read through. */
public final class GservicesContextHolder {
    public final Object context;

    public GservicesContextHolder(Object context) {
        this.context = context;
    }
}

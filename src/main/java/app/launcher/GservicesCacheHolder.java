package app.launcher;

/** The one Gservices cache of the process. */
public final class GservicesCacheHolder {
    public static final GservicesCache cache = new GservicesCache();

    private GservicesCacheHolder() {
    }
}

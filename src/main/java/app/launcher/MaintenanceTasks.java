package app.launcher;

/** The weekly maintenance work; callers touch the companion to load it before scheduling. */
public final class MaintenanceTasks {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}

package app.launcher;

/**
 * Loading this class also touches DefaultsHolder.INSTANCE, which forces that class to initialise.
 */
public abstract class Defaults {

    public static final int ZERO;

    static {
        ZERO = 0;
        DefaultsHolder holder = DefaultsHolder.INSTANCE;
    }

}

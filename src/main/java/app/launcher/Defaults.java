package app.launcher;

/**
 * Loading this class also touches DefaultsHolder.INSTANCE, which forces that class to initialise.
 */
public abstract class Defaults {

    public static final int ZERO;
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final Container DEFAULT_ITEM;

    static {
        ZERO = 0;
        DefaultsHolder holder = DefaultsHolder.INSTANCE;
        DEFAULT_ITEM = ContainerFactory.create(new BindingDispatcher(0));
    }

}

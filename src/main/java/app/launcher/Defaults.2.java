package app.launcher;

public abstract class Defaults {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final Container DEFAULT_ITEM;

    static {
        DEFAULT_ITEM = ContainerFactory.create(new BindingDispatcher(0));
    }
}

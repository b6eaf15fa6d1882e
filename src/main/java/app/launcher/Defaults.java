package app.launcher;


import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Loading this class also touches DefaultsHolder.INSTANCE, which forces that class to initialise.
 */
public abstract class Defaults {

    public static final int ZERO;
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final Module DEFAULT_ITEM;
    /**
     * Shared instance that IntParser's class set-up reads (it only checks it is there); the plain
     * direct-connection instance is chosen, as nothing in the tree says which one it held.
     */
    public static final HostResolver hostResolver = HostResolver.NO_PROXY;

    static {
        ZERO = 0;
        DefaultsHolder holder = DefaultsHolder.INSTANCE;
        DEFAULT_ITEM = ModuleDSLKt.module(false, new BindingDispatcher(0));
    }

}

package app.launcher;

import kotlin.reflect.KProperty;

/** The screen of the smart list's apps. */
public final class SmartlistScreen extends SmartlistHost {
    /** The screen's delegated properties; it declares none. */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    public SmartlistScreen(Object smartlistManager) {
        super(smartlistManager);
    }
}

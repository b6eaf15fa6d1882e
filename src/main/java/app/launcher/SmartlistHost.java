package app.launcher;

/** A screen that shows apps of the smart list. */
public abstract class SmartlistHost {
    public final Object smartlistManager;

    protected SmartlistHost(Object smartlistManager) {
        this.smartlistManager = smartlistManager;
    }
}

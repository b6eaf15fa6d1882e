package app.launcher;

/**
 * The app drawer's controller, as the container hands it out.
 */
public interface AppDrawer {
    /** The drawer's apps and groups, with the listeners of their changes. */
    AppDrawerModel getModel();

    /**
     * The invite gift waiting for this user, shown on the purchase screen; null when none. Gifts come
     * from the vendor's invite server, which this build does not reach, so none is waiting.
     */
    default Object getGiftInfo() {
        return null;
    }
}

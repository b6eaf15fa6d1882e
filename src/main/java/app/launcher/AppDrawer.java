package app.launcher;

/**
 * The app drawer's controller, as the container hands it out.
 */
public interface AppDrawer {
    /** The drawer's apps and groups, with the listeners of their changes. */
    AppDrawerModel getModel();
}

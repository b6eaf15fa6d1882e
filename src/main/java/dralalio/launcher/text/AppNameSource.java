package dralalio.launcher.text;

/**
 * Gives the names of the installed apps, taken from the smartlist manager's list.
 */
public final class AppNameSource {
    public final Object smartlistManager;

    public AppNameSource(Object smartlistManager) {
        this.smartlistManager = smartlistManager;
    }
}

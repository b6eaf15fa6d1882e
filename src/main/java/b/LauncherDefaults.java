package b;

/** The host that answers the launcher's Sesame searches (the app-list repository is one). */
public interface LauncherDefaults {
}

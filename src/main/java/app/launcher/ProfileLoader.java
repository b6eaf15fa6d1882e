package app.launcher;

/**
 * The app's registry of activity results, made at start and bound also as ResourceProvider: each
 * base activity hands its results to it, and its requests start on the activity in the foreground.
 */
public class ProfileLoader extends ResultRegistry {
    public ProfileLoader() {
        super(null);
    }
}

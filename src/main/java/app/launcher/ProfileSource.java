package app.launcher;

/**
 * A user profile the app knows: its title, whether it holds a token, and the profile it stands for.
 */
public interface ProfileSource {
    String getTitle();

    String getSubtitle();

    boolean hasToken();

    PackageUser createProfile(DispatchContext context);
}

package app.launcher;

/**
 * Under one name: a user profile the app knows (its title, whether it holds a token, and the
 * profile it stands for), and the pro licence source that the home screen and the at-a-glance
 * styles read (CalendarSettings), which is no user profile.
 */
public interface ProfileSource {
    default String getTitle() {
        throw new UnsupportedOperationException("Not a user profile");
    }

    default String getSubtitle() {
        throw new UnsupportedOperationException("Not a user profile");
    }

    default boolean hasToken() {
        throw new UnsupportedOperationException("Not a user profile");
    }

    default PackageUser createProfile(DispatchContext context) {
        throw new UnsupportedOperationException("Not a user profile");
    }
}

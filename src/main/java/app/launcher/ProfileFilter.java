package app.launcher;

import android.os.UserHandle;

/** Which profiles third-party shortcut providers (the Sesame bridge) serve. */
public final class ProfileFilter {
    private ProfileFilter() {
    }

    /** Whether user is the profile the providers see (filter); a missing filter lets none through. */
    public static boolean allow(UserHandle user, UserHandle filter) {
        return filter != null && filter.equals(user);
    }
}

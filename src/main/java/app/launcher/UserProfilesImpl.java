package app.launcher;

import android.content.Context;
import android.os.UserHandle;

/**
 * The device's profiles: the user's own and, when there is one, a second profile (a work profile)
 * whose apps the launcher also lists.
 */
public class UserProfilesImpl extends UserHandleWrapper implements UserProfiles {
    public UserProfilesImpl(Context context) {
        super(context);
    }

    /** The profile with this (stored) serial number, or null when it no longer exists. */
    public final UserHandle getUserHandle(long serialNumber) {
        return getUserForSerialNumber(serialNumber);
    }

    /** The first profile other than the current user, or null when there is none. */
    public final UserHandle getSecondaryUser() {
        for (UserHandle user : userManager.getUserProfiles()) {
            if (!user.equals(currentUser)) {
                return user;
            }
        }
        return null;
    }

    public final boolean hasSecondaryUser() {
        return getSecondaryUser() != null;
    }
}

package app.launcher;

import android.os.UserHandle;
import android.os.UserManager;

/**
 * Whether a user's shortcuts can't be read now: the user is locked or its profile is paused
 * (quiet mode). The shortcut sync then keeps the stored rows instead of deleting them.
 */
public final class UserQuery {
    public final UserManager userManager;

    public UserQuery(UserManager userManager) {
        this.userManager = userManager;
    }

    public boolean invoke(UserHandle user) {
        return !userManager.isUserUnlocked(user) || userManager.isQuietModeEnabled(user);
    }
}

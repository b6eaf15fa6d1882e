package app.launcher;

import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/** The user profiles (owner, work profile and so on) whose apps the launcher lists. */
public class ProfileManager {
    public final UserManager userManager;

    public ProfileManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public final ArrayList<UserHandle> getProfiles() {
        return new ArrayList<>(userManager.getUserProfiles());
    }
}

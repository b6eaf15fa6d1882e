package app.launcher;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's users and profiles, and their serial numbers, which stay fixed and so are stored.
 */
public class UserHandleWrapper implements DispatchContext {
    public final UserManager userManager;
    private final android.content.pm.LauncherApps launcherApps;
    public final UserHandle currentUser = Process.myUserHandle();
    public final long userId;
    /** The profile whose apps third-party shortcut providers (the Sesame bridge) see: the current user. */
    public final UserHandle packageFilter = currentUser;

    public UserHandleWrapper(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        this.launcherApps = context.getSystemService(android.content.pm.LauncherApps.class);
        this.userId = userManager.getSerialNumberForUser(currentUser);
    }

    public final UserHandle getUserForSerialNumber(long serialNumber) {
        return userManager.getUserForSerialNumber(serialNumber);
    }

    public final UserHandle toUserHandle(long serialNumber) {
        return userManager.getUserForSerialNumber(serialNumber);
    }

    public final long getSerialNumber(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }

    public final long toUserId(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }

    /** The profiles of the current user, the current user first. */
    public final List<UserHandle> getUsers() {
        return userManager.getUserProfiles();
    }

    /** Whether the private space is locked (paused: quiet mode); a paused work profile is not. */
    public final boolean isQuietModeEnabled() {
        for (UserHandle user : userManager.getUserProfiles()) {
            if (isPrivateSpace(user) && userManager.isQuietModeEnabled(user)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the profile is the private space (from API 35), as LauncherController tells the profiles apart. */
    public final boolean isPrivateSpace(UserHandle user) {
        if (android.os.Build.VERSION.SDK_INT < 35) {
            return false;
        }
        android.content.pm.LauncherUserInfo info = launcherApps.getLauncherUserInfo(user);
        return info != null && UserManager.USER_TYPE_PROFILE_PRIVATE.equals(info.getUserType());
    }

    public final ArrayList<UserHandle> getUserHandles() {
        return new ArrayList<>(userManager.getUserProfiles());
    }

    /** The profiles of the current user, each with its serial number. */
    @Override
    public final java.util.Map<UserHandle, Long> getUserCache() {
        java.util.Map<UserHandle, Long> serials = new java.util.HashMap<>();
        for (UserHandle user : userManager.getUserProfiles()) {
            serials.put(user, userManager.getSerialNumberForUser(user));
        }
        return serials;
    }
}

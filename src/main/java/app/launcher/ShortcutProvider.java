package app.launcher;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import org.koin.java.KoinJavaComponent;

/**
 * What lists the launcher shortcuts of apps (the system's LauncherApps, as ScreenRepository queries
 * it), and the users they belong to: a Shortcut row names its user by serial number.
 */
public interface ShortcutProvider {
    /** The user with this serial number, or null when there is none (any more). */
    default UserHandle getUserHandle(long userSerial) {
        return userManager().getUserForSerialNumber(userSerial);
    }

    /** Whether a user's shortcuts can't be read now (locked or paused). */
    default UserQuery getUserQuery() {
        return new UserQuery(userManager());
    }

    static UserManager userManager() {
        return ((Context) KoinJavaComponent.get(Context.class)).getSystemService(UserManager.class);
    }
}

package app.launcher;

import android.os.UserHandle;

import java.util.Map;

/**
 * The device's users and profiles, as the container hands them out; UserHandleWrapper is the one
 * that the callers cast it to.
 */
public interface DispatchContext {
    /** The serial number that the App table stores for user. */
    long getSerialNumber(UserHandle user);

    /** The profiles as they are now, each with its serial number (the App check reads it once per run). */
    Map<UserHandle, Long> getUserCache();
}

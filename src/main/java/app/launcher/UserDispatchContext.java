package app.launcher;

import android.os.UserHandle;

/** The user that dispatches: the one the app runs as. */
public final class UserDispatchContext implements DispatchContext {
    public final UserHandle user;

    public UserDispatchContext(UserHandle user) {
        this.user = user;
    }

    /** Only this context's own user is known to it: serial 0, the device owner's (others: -1). */
    @Override
    public long getSerialNumber(UserHandle other) {
        return user.equals(other) ? 0L : -1L;
    }

    @Override
    public java.util.Map<UserHandle, Long> getUserCache() {
        return java.util.Collections.singletonMap(user, 0L);
    }
}

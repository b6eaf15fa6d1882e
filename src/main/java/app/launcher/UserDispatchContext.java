package app.launcher;

import android.os.UserHandle;

/** The user that dispatches: the one the app runs as. */
public final class UserDispatchContext implements DispatchContext {
    public final UserHandle user;

    public UserDispatchContext(UserHandle user) {
        this.user = user;
    }
}

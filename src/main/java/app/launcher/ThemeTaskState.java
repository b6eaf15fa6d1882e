package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * A sheet whose list comes from a flow (SwitchAction 1 collects it): the sheet (payload, a
 * ListSheet), whether its list was taken already (loaded), the scope its state load runs in and
 * whether the user's state is kept (flags.saveUserState), which makes the first list also start
 * the load of that state (LoadStateTask).
 */
public final class ThemeTaskState {
    public boolean loaded;
    public final SheetIcon payload;
    public final Flags flags;
    public final CoroutineScope scope;
    /** The user's state the load found (the list's item the user chose last), or null. */
    public Object userState;

    public ThemeTaskState(SheetIcon payload, Flags flags, CoroutineScope scope) {
        this.payload = payload;
        this.flags = flags;
        this.scope = scope;
    }

    public static final class Flags {
        public final boolean saveUserState;
        /** Where the user's state is kept: a preference of the sheet's key, when saveUserState. */
        public final android.content.SharedPreferences preferences;
        public final String key;

        public Flags(boolean saveUserState, android.content.SharedPreferences preferences, String key) {
            this.saveUserState = saveUserState;
            this.preferences = preferences;
            this.key = key;
        }
    }
}

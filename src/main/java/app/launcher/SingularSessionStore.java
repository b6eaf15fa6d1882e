package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where SingularSessionSender keeps its session data: a private preferences file of its own, one
 * per format version (TaskDispatcher2 body 15 opens version 1), named
 * "singular_session_v" + version.
 */
public final class SingularSessionStore {
    public final int version;
    public final SharedPreferences preferences;

    public SingularSessionStore(Context context, int version) {
        this.version = version;
        this.preferences = context.getSharedPreferences("singular_session_v" + version, Context.MODE_PRIVATE);
    }
}

package app.launcher;

import android.content.Context;

/** What an item is built in: the context and the user profile it belongs to. */
public class ItemEnvironment {
    public final Context context;
    public final Object profile;

    public ItemEnvironment(Context context, Object profile) {
        this.context = context;
        this.profile = profile;
    }
}

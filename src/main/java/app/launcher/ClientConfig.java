package app.launcher;

import android.content.Context;

/** What the info cards' client is made with. */
public final class ClientConfig {
    public final Context context;

    public ClientConfig(Context context) {
        this.context = context;
    }
}

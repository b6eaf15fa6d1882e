package app.launcher;

import android.content.Context;

/** Holds the application context for the parts that outlive an activity. */
public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}

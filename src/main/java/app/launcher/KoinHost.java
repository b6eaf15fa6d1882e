package app.launcher;

import android.content.Context;

/** The application builds the app-wide image loader on first use. */
public interface KoinHost {
    SuspendFunction createComponent(Context context);
}

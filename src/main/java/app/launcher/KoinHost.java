package app.launcher;

import android.content.Context;

import coil3.ImageLoader;

/** The application builds the app-wide image loader on first use. */
public interface KoinHost {
    ImageLoader createComponent(Context context);
}

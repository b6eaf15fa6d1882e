package app.launcher

import android.graphics.Bitmap

/** The theme previews already drawn, by theme id. */
class PreviewCache {
    val previews = HashMap<String, Bitmap>()
}

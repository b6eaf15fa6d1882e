package app.launcher

import android.content.Context

/** The media sessions that are playing, for the home page's media controls. */
class MediaSessionStore(val context: Context)

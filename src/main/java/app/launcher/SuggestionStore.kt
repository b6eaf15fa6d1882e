package app.launcher

import android.content.Context

/** The apps suggested on the home page. */
class SuggestionStore(val context: Context)

package app.launcher

import android.content.SharedPreferences

/** Asks for a rating once the launcher has been used for a while; its state is kept in the preferences. */
class ReviewPrompt(val preferences: SharedPreferences)

package app.launcher

/** Brings up the set-as-default prompt again when the user asks for it from the reminder. */
fun interface PreloadBlocker {
    fun emitReminder()
}

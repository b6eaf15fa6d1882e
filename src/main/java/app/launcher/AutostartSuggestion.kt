package app.launcher

/** Whether the device has an autostart settings screen to suggest. */
enum class AutostartSuggestion {
    SUGGEST_NONE,
    SUGGEST_AUTOSTART,
}

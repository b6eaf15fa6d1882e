package app.launcher

/** Where the first-start intro video stands; it starts idle. */
enum class VideoPhase { Idle }

package app.launcher

/** The app's start-up work, which also launches the weekly maintenance task. */
typealias AppUpdate = AppStartup

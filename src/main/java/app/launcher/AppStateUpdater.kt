package app.launcher

/** Refreshes an app's entry when the app changes. */
class AppStateUpdater(@JvmField val appManager: AppManager)

package app.launcher

/** Changes to installed apps that need the user's confirmation or refresh what is shown. */
interface AppManager {
    /** Whether the user confirms the pending change. */
    fun confirmAction(): Boolean

    /** Hides or shows item; returns an app to launch instead, or null. */
    fun setHidden(item: LauncherItem, hidden: Boolean): App?

    /** Reloads app's details and updates the lists that show it. */
    fun refreshApp(app: App)
}

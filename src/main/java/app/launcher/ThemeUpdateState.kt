package app.launcher

/** Brings the theme state up to date; a suspending job the scheduler starts. */
interface ThemeUpdateState {
    suspend fun update()
}

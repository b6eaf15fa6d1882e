package app.launcher

/** Something that reloads its state on request. */
interface Refreshable {
    suspend fun refresh()
}

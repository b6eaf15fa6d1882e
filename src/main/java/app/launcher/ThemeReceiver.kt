package app.launcher

/** Takes what a theme state's background load produced, before the state is built from it. */
interface ThemeReceiver {
    fun deliver(result: LoadResult)
}

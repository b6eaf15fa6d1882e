package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/** The theme in use; [themeState] tells each change. */
class CurrentThemeStore {
    class State(val userTheme: Theme?)

    val themeState = MutableStateFlow(State(null))

    suspend fun setCurrentTheme(theme: Theme): Result<Unit> {
        themeState.value = State(theme)
        return Result.success(Unit)
    }
}

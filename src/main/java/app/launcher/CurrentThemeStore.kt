package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The theme in use; [themeState] tells each change. It is the applied-theme record of [applier]
 * (which outlives the process): the start reads it, and a saved theme set here is recorded there.
 */
class CurrentThemeStore(private val applier: ThemeApplier, private val themes: UserThemeRepository) {
    class State(val userTheme: Theme?)

    val themeState = MutableStateFlow(State(null))

    init {
        AppScope.launch(Dispatchers.IO) {
            val applied = applier.currentTheme.filterNotNull().first().getOrNull() ?: return@launch
            val before = themeState.value
            // A theme set meanwhile stays.
            if (before.userTheme == null) themeState.compareAndSet(before, State(themes.toTheme(applied)))
        }
    }

    suspend fun setCurrentTheme(theme: Theme): Result<Unit> {
        themeState.value = State(theme)
        // A saved theme (a user theme, by its id) becomes the applied-theme record.
        val saved = (theme.uuid as? String)?.let { id -> themes.findSaved(id).getOrElse { return Result.failure(it) } }
        return if (saved != null) withContext(Dispatchers.IO) { applier.setCurrentTheme(saved) } else Result.success(Unit)
    }
}

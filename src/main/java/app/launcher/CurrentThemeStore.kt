package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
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
            // Every change of the record is followed (a theme applied in the theme editor); a theme set here is recorded there too.
            applier.currentTheme.filterNotNull().collect { result ->
                val applied = result.getOrNull() ?: return@collect
                val before = themeState.value
                if (before.userTheme?.id != applied.id) themeState.compareAndSet(before, State(themes.toTheme(applied)))
            }
        }
    }

    suspend fun setCurrentTheme(theme: Theme): Result<Unit> {
        themeState.value = State(theme)
        // A saved theme (a user theme, by its id) becomes the applied-theme record.
        val saved = (theme.uuid as? String)?.let { id -> themes.findSaved(id).getOrElse { return Result.failure(it) } }
        return if (saved != null) withContext(Dispatchers.IO) { applier.setCurrentTheme(saved) } else Result.success(Unit)
    }
}

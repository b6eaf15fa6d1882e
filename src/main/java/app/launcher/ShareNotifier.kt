package app.launcher

/** Applies a theme as the current one (validated, with its effects, and recorded). */
interface ShareNotifier {
    suspend fun applyTheme(theme: SizeKey): Result<Unit>
}

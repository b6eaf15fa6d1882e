package app.launcher

/** Reads the stored font settings as a theme's font configuration, and stores one. */
interface FontSettingsAdapter {
    fun readSettings(): Result<ThemeFontConfiguration>

    suspend fun applySettings(configuration: ThemeFontConfiguration): Result<Unit>
}

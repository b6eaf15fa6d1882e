package app.launcher

/** Applies a theme's at-a-glance style. */
interface StyleApplier {
    suspend fun applyStyle(style: Any?): Result<Unit>
}

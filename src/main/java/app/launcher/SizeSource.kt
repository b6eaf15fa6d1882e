package app.launcher

/** The log of applied themes: when each theme was last applied. */
interface SizeSource {
    /** Last-applied times of the given theme ids. */
    suspend fun loadSizes(ids: Set<String>): Result<Map<String, Long>>

    suspend fun loadSizesFor(schedules: Collection<SizeKey>): Result<Map<String, Long>>

    suspend fun storeSize(theme: AppliedTheme): Result<Unit>

    /** The theme applied last, if any. */
    suspend fun findSize(): Result<AppliedTheme?>

    suspend fun loadAllSizes(): Result<Map<String, Long>>

    companion object {
        /**
         * A theme's color that no override fixes: the theme takes it from the wallpaper. The
         * theme converter's other value beside FixedSize (a ColorRequest).
         */
        @JvmField
        val ThemeSource: ThemeRequest = ThemeSource2.value
    }
}

package app.launcher

/** A row of ThemeLogRecord: one application of a theme, with when it was applied. */
data class SizeRow(
    @JvmField val entityId: Int = 0,
    @JvmField val appliedOn: Long,
    @JvmField val themeId: String,
)

package app.launcher

/** Reads and applies the icon pack, size and shape of a theme. */
interface ColorPicker {
    suspend fun loadIconConfig(): UiConfig

    suspend fun applyIconPack(config: UiConfig): Boolean

    /** applyIconPack under the name the theme applier uses; its outcome is only logged there. */
    suspend fun applyColors(config: UiConfig) {
        applyIconPack(config)
    }
}

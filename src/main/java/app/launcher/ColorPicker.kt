package app.launcher

/** Reads and applies the icon pack, size and shape of a theme. */
interface ColorPicker {
    suspend fun loadUiConfig(): UiConfig

    suspend fun applyIconPack(config: UiConfig): Boolean
}

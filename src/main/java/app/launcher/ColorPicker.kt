package app.launcher

/** Reads and applies the icon pack, size and shape of a theme. */
interface ColorPicker {
    suspend fun loadIconConfig(): UiConfig

    suspend fun applyIconPack(config: UiConfig): Boolean
}

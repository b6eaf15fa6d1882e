package app.launcher

/** Reads and applies the icon pack, size and shape of a theme. */
interface ColorPicker {
    suspend fun loadIconConfig(): IconConfig

    suspend fun applyIconPack(config: IconConfig): Boolean
}

/*
 * Reads and writes the launcher's icon configuration from three sources: the icon pack, the size
 * percentage and the shape. Loading snapshots the pack on the IO dispatcher and combines it with
 * the current size and shape. Applying writes all three in that order and returns only whether the
 * pack step succeeded.
 */
package app.launcher

import app.launcher.PreferencesRepository as IconLoader
import app.launcher.UiConfig as IconConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPackApplier(
    val iconPackSource: IconPackManager,
    val shapeSource: IconSizeUpdater,
    val iconPackPrefs: IconLoader,
) : ColorPicker {

    // Reads the currently-applied icon pack, size, and shape.
    override suspend fun loadIconConfig(): IconConfig {
        val iconPack = withContext(Dispatchers.IO) {
            iconPackSource.snapshot()
        }
        val sizePercentage = shapeSource.iconSizePercentage
        val shape = iconPackPrefs.iconShape
        return IconConfig(iconPack, sizePercentage, shape)
    }

    // Applies the given config to preferences managers.
    override suspend fun applyIconPack(config: IconConfig): Boolean {
        val success = iconPackSource.apply(config.iconPack)
        // A failed pack is only logged, and size and shape are still applied.
        if (!success) {
            Log2.logger.logVerbose("Could not apply icon pack :(")
        }

        Log2.logger.logVerbose("Applying icon size percentage: ${config.sizePercent}")
        // Clamps out-of-range values, for example 200 becomes 150 and 50 becomes 70.
        shapeSource.updateIconSizePercentage(config.sizePercent.coerceIn(70, 150))

        Log2.logger.logVerbose("Applying icon shape: ${config.shape}")
        iconPackPrefs.setIconShape(config.shape)
        return success
    }
}

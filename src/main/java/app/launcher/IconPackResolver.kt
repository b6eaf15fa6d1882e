/*
 * Turns a shared theme's icon pack description into an IconResult wrapped in a Result. It picks a
 * pack source by the pack's variant, then checks the size percentage, then maps the shape. A bad
 * pack identifier or an out-of-range size comes back as a failed Result.
 */
package app.launcher

import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeStoringException
import dralalio.launcher.icon.IconShape

/**
 * Resolves a [SharedTheme.IconPack] into an [IconResult] by dispatching to the
 * appropriate [ThemeHolder], validating the size and mapping the shape.
 */
internal class IconPackResolver(
    private val sourceResolver: ThemeHolder,
) {
    suspend fun resolveIcon(iconPack: SharedTheme.IconPack): Result<IconResult> {
        val packSource =
            when (iconPack) {
                is SharedTheme.IconPack.System -> SystemIconPack.INSTANCE
                is SharedTheme.IconPack.Niagara -> {
                    // Anything thrown by requirePack becomes a failed Result returned straight
                    // from resolveIcon, so the size check is skipped in that case.
                    runCatching { AnyconsPackFactory.requirePack(iconPack.identifier) }.getOrElse {
                        return Result.failure(
                            ThemeStoringException.Error("Invalid Anycons pack identifier", it as Exception),
                        )
                    }
                }

                is SharedTheme.IconPack.External -> {
                    sourceResolver.resolve(iconPack.packageName)
                }
            }

        val size = iconPack.sizePercent()
        // Both bounds are inclusive: 70 and 150 pass, while 69 or 151 fail.
        if (size !in validSizeRange) {
            return Result.failure(
                ThemeStoringException.Error(
                    "Icon size percentage $size is out of valid range $validSizeRange",
                    null,
                ),
            )
        }
        val shape =
            when (iconPack.shape()) {
                // This when has no else branch, so any new shape value needs its own branch here.
                ThemeSerializer.CIRCLE -> IconShape.CIRCLE
                ThemeSerializer.SQUIRCLE -> IconShape.SQUIRCLE
                ThemeSerializer.ROUNDED_SQUARE -> IconShape.ROUNDED_SQUARE
            }
        return Result.success(
            IconResult(
                packSource,
                size,
                shape,
            ),
        )
    }

    companion object {
        /**
         * Accepted size percentages, also printed in the range error message.
         */
        val validSizeRange = 70..150
    }
}

/*
 * Builds the list of icon style choices, with built-in style configurations first and then icon
 * packs found among installed apps. A saved configuration, if it parses, takes the place of the
 * built-in entry of the same runtime class, so the user's settings keep that entry's position.
 * Installed packs are found by querying activities for every intent action in a string array
 * resource. Packs for which the color source returns no info are left out.
 */
package app.launcher

import android.content.Intent
import android.content.pm.ResolveInfo
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Bright
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Marble
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Watercolor
import kotlinx.serialization.SerializationException

suspend inline fun scanIconPacks(
    configJson: String?,
    scanContext: ScanContext
): List<Any?> {
    val suggestions = CollectionFactory.newList()
    
    var savedParsed: AnyconsStyleOption? = null
    // The saved text is parsed only when `isNldPath` accepts it. A `SerializationException` leaves
    // `savedParsed` null, so every built-in default is used unchanged.
    if (configJson != null && ResolverCompanion.isNldPath(configJson)) {
        try {
            savedParsed = ShapeFactory.parse(configJson)
        } catch (_: SerializationException) {
            // ignore
        }
    }

    // Definiciones base de estilos
    val base = listOf(
        { MaterialConfig(Material.Shade.VIVID, Material.Thickness.BOLD) },
        { StickerConfig(Sticker.ColorPalette.APP_COLORS) },
        { DotsConfig(Dots.Shape.DOT, Dots.ColorPalette.APP_COLORS) },
        { OutlineConfig(Outline.FillType.NO_FILL, Outline.Thickness.THIN) },
        { WatercolorConfig(Watercolor.ColorPalette.APP_COLORS) },
        { MarbleConfig(Marble.ColorPalette.WHITE) },
        { BrightConfig(Bright.ColorPalette.APP_COLORS) },
        { DefaultConfig() },
        { OutlineChromaConfig(OutlineChroma.Thickness.BOLD, OutlineChroma.ColorPalette.APP_COLORS) }
    )

    // Each factory lambda is called, and entries flagged experimental are dropped before the saved
    // configuration is matched against them.
    base.map { it() }
        .filter { !it.experimental }
        .forEach { config ->
            val finalConfig =
                if (savedParsed != null && savedParsed.javaClass == config.javaClass) savedParsed else config
            suggestions.add(SuggestionItem(finalConfig))
        }

    val builtIn = CollectionFactory.build(suggestions)

    val rawList = mutableListOf<ResolveInfo>()

    val launchers = scanContext.context.resources.getStringArray(R.array.icon_pack_launchers)

    // Results from all actions are added to one raw list in the order of the array.
    launchers.forEach { action ->
        CollectionUtils.addAll(
            rawList,
            PackageQueries.queryActivities(scanContext.packageManager, Intent(action), 4)
        )
    }

    val external = ResultCollection()

    // Each matched activity is reduced to its package name, and that name is looked up to get the
    // pack info.
    rawList.forEach { ri ->
        val pkg = ri.activityInfo.packageName
        val info = scanContext.colorSource.loadPackInfo(pkg)
        if (info != null) external.add(info)
    }

    // Built-in suggestions come first, followed by the external packs that pass `ResultFilter`.
    val withInstalledPacks = CollectionUtils.plus(
        builtIn,
        DrawableHelper.getFolderKey(external).filter(ResultFilter())
    )

    return withInstalledPacks
}

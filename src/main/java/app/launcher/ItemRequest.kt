package app.launcher

import android.graphics.drawable.Drawable

/**
 * The per-entry step of the icon pack screen's sample icons (collectIcons in IconLoadCoroutine.kt,
 * which passes it to PageSource.loadDrawable and so to IconProvider.generateIcon): it gets the
 * icon drawn for [item] (the entry's icon resource) and gives the one to show. [kind] 0 (the only
 * kind): the sample takes the colour of the app it stands for, the app whose icon is the entry's
 * alias (IconMaps.colorByPackage), as an app-colours palette shows it; a category sample borrows
 * the colour of the random app it was paired with (MessagingAppTask 3). An entry whose app has no
 * colour keeps the colours it was drawn in. The middle argument is the completion slot of the
 * merged lambda form; callers pass null and it is not kept.
 */
class ItemRequest(@JvmField val item: LoadItem, completion: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(icon: Any?): Any? {
        val drawable = icon as? Drawable ?: return icon
        val color = appColor() ?: return drawable
        // A mutated copy is tinted, so other users of the same icon resource keep their colours.
        return DrawableTinter.tint(drawable, color)
    }

    /** The colour of the app whose icon is the entry's alias; null when IconMaps has none. */
    private fun appColor(): Int? {
        // Aliases point only at icons of the exact-package table, whose keys the colour table shares.
        val packageName = (IconMaps.iconResByPackage as Map<*, *>).entries
            .firstOrNull { (it.value as? Number)?.toInt() == item.alias }?.key ?: return null
        return (IconMaps.colorByPackage[packageName] as? Number)?.toInt()
    }
}

package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/**
 * The check handler of one tile of a style's variant picker (PageSource.bindVariantLabel), given
 * the options, the tile's view and whether it is now checked: a checked tile makes its variant's
 * style ([mapper] of the variant) the picker's choice, and the tiles redraw.
 */
class VariantLongClickListener(
    @JvmField val holder: VariantHolder,
    @JvmField val mapper: Function1<Any?, Any?>?,
    @JvmField val variant: AnyconsConfig.AnyconsVariant,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(options: Any?, view: Any?, checked: Any?): Any? {
        val option = mapper!!.invoke(variant)
        if (checked as Boolean && option != holder.action.selection.element) {
            holder.action.selection.element = option
            (options as OptionHolder).refresh()
        }
        return Unit
    }
}

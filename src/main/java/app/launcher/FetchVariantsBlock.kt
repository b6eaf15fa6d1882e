package app.launcher

import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlin.jvm.internal.Ref

/**
 * The variant picker sheet of PageSource.fetchVariants, for the Anycons styles with one choice
 * (a colour palette): a tile per value of the style's variant ([mapper] turns a value into the
 * style option); Continue accepts the choice left in [selection]. Without the pro licence the
 * sheet offers the upgrade instead of Continue, as the other customize sheets do. [items] (the
 * page's sample icons) and [kind] are what the page passes; the sheet reads neither.
 */
class FetchVariantsBlock(
    @JvmField val source: PageSource,
    @JvmField val selection: OptionRef,
    @JvmField val mapper: Function1<Any?, Any?>?,
    @JvmField val items: Collection<*>,
    @JvmField val accepted: Ref.BooleanRef,
    @JvmField val kind: Int,
) : (DialogScope) -> Unit {
    /** The style option the sheet holds now. */
    val owner: Any? get() = selection.element

    override fun invoke(dialog: DialogScope) {
        dialog.showNegative = false
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.anycons_customize_title), null)
        dialog.titled = true
        dialog.dismissed = true
        val option = selection.element as AnyconsStyleOption
        // These styles have one variant: the picker lists every value of its type.
        val current = option.variants.firstOrNull() as? Enum<*>
        if (current != null) {
            val holder = VariantHolder(dialog, this)
            for (value in current.declaringJavaClass.enumConstants) {
                source.bindVariantLabel(holder, value as AnyconsConfig.AnyconsVariant, mapper)
            }
        }
        if ((source.packSource as SettingsProvider).settings().enabled) {
            dialog.setTitleAndAction(context.getText(R.string.button_continue), ContinueAction(accepted, null, 6), 2)
        } else {
            dialog.showSelectionItem(source.iconRegistry, 4)
        }
    }
}

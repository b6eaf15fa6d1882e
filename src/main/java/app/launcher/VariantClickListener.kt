package app.launcher

import android.view.View
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlin.coroutines.Continuation

/**
 * The icon loader of one tile of a style's variant picker (PageSource.bindVariantLabel): the
 * preview icon of the style the variant makes ([mapper] turns the variant into the style
 * option), given the sheet and the tile's image view.
 */
class VariantClickListener(
    @JvmField val source: PageSource,
    @JvmField val mapper: Function1<Any?, Any?>?,
    @JvmField val variant: AnyconsConfig.AnyconsVariant,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(host: Any?, view: Any?): Any? =
        source.buildIcon((view as View).context, mapper!!.invoke(variant) as AnyconsStyleOption)
}

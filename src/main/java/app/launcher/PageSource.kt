/*
 * Drives an icon-pack style picker. Each option type goes to a fetch method that hands an action
 * reported through the scope three things: the current value, a collection built off the main
 * thread, and mutable holders. The method then reads back whether the action accepted the option
 * and what value it left. matchesFilter is the entry point that picks the fetch by option type and
 * then applies a query check through the dispatcher. The companion and buildIcon produce preview
 * drawables on the IO dispatcher, using the cache taken from the icon pack provider at
 * construction and the variant source's maximum icon size.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Constructor parameter names don't match their types. Each is stored in the field of the same
 * name, except iconPackProvider, which is used only to obtain the cache and is not kept.
 */
class PageSource(scope: DialogContext, context: ItemSource, resources: AppContext, filter: PreferenceStore, iconRegistry: AppDrawer, packSource: ProfileSource, iconPackProvider: ActivityInfoHolder, variantSource: IconPackProvider, dispatcher: IconShapeManager, iconCache: IconCache) : IconPreviewProvider(SmartlistManager()) {
    val scope: DialogContext
    val context: ItemSource
    val resources: AppContext
    val filter: PreferenceStore
    @JvmField val iconRegistry: AppDrawer
    @JvmField val packSource: ProfileSource
    val cache: IconPackRegistry
    val variantSource: IconPackProvider
    val dispatcher: IconShapeManager
    val iconCache: IconCache

    init {
        this.scope = scope
        this.context = context
        this.resources = resources
        this.filter = filter
        this.iconRegistry = iconRegistry
        this.packSource = packSource
        // The provider must be an IconLoader2; any other type throws ClassCastException during
        // construction.
        cache = (iconPackProvider as IconLoader2).getCache()
        this.variantSource = variantSource
        this.dispatcher = dispatcher
        this.iconCache = iconCache
    }

    // Each fetch returns the (possibly updated) option only when the reported action marks it as accepted.
    suspend fun fetchChameleon(chameleonIcon: ChameleonIcon): ChameleonIcon? {
        // The holders let the reported action replace the option and mark it accepted. The result
        // reflects only what the action has written into them by the time report returns.
        val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        objectRef.element = chameleonIcon
        val accepted: Ref.BooleanRef = Ref.BooleanRef()
        val secondFlag = ItemStyle(true)
        val firstFlag = ItemStyle(true)
        (scope as ReportSink).report(
            IconPackSetupAction(
                this,
                withContext(
                    Dispatchers.Default,
                    MessagingAppTask(this, null, 3) as suspend CoroutineScope.() -> Any?,
                ) as Collection<*>,
                objectRef,
                chameleonIcon,
                firstFlag,
                secondFlag,
                accepted,
                0,
            )
        )
        // If the action left something other than a ChameleonIcon in the holder, this cast throws.
        return if (accepted.element) objectRef.element as ChameleonIcon else null
    }

    /**
     * Unlike the other fetches, the holder is an OptionRef and the caller's function1 is forwarded
     * to the action. This lets matchesFilter pass a different FilterAction or TaskRunner2 per
     * option type.
     */
    suspend fun fetchVariants(anyconsStyleOption: AnyconsStyleOption, function1: Function1<Any?, Any?>?): AnyconsStyleOption? {
        val objectRef = OptionRef(3, false)
        objectRef.element = anyconsStyleOption
        val accepted: Ref.BooleanRef = Ref.BooleanRef()
        (scope as ReportSink).report(
            FetchVariantsBlock(
                this,
                objectRef,
                function1,
                withContext(
                    Dispatchers.Default,
                    MessagingAppTask(this, null, 3) as suspend CoroutineScope.() -> Any?,
                ) as Collection<*>,
                accepted,
                0,
            )
        )
        return if (accepted.element) objectRef.element as AnyconsStyleOption else null
    }

    /**
     * Same flow as fetchChameleon; only the option type and the trailing argument, 1 here, differ.
     */
    suspend fun fetchJellyfish(jellyfishIcon: JellyfishIcon): JellyfishIcon? {
        val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        objectRef.element = jellyfishIcon
        val accepted: Ref.BooleanRef = Ref.BooleanRef()
        val secondFlag = ItemStyle(true)
        val firstFlag = ItemStyle(true)
        (scope as ReportSink).report(
            IconPackSetupAction(
                this,
                withContext(
                    Dispatchers.Default,
                    MessagingAppTask(this, null, 3) as suspend CoroutineScope.() -> Any?,
                ) as Collection<*>,
                objectRef,
                jellyfishIcon,
                firstFlag,
                secondFlag,
                accepted,
                1,
            )
        )
        return if (accepted.element) objectRef.element as JellyfishIcon else null
    }

    /**
     * Same flow as fetchChameleon, with trailing argument 2.
     */
    suspend fun fetchLemur(lemurOption: LemurOption): LemurOption? {
        val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        objectRef.element = lemurOption
        val accepted: Ref.BooleanRef = Ref.BooleanRef()
        val secondFlag = ItemStyle(true)
        val firstFlag = ItemStyle(true)
        (scope as ReportSink).report(
            IconPackSetupAction(
                this,
                withContext(
                    Dispatchers.Default,
                    MessagingAppTask(this, null, 3) as suspend CoroutineScope.() -> Any?,
                ) as Collection<*>,
                objectRef,
                lemurOption,
                firstFlag,
                secondFlag,
                accepted,
                2,
            )
        )
        return if (accepted.element) objectRef.element as LemurOption else null
    }

    /**
     * Reports a ThemeMapping directly, without first building a collection on the Default
     * dispatcher.
     */
    suspend fun fetchVariantItem(variantItem: VariantItem): VariantItem? {
        val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        objectRef.element = variantItem
        val accepted: Ref.BooleanRef = Ref.BooleanRef()
        (scope as ReportSink).report(
            ThemeMapping(this, objectRef, variantItem, accepted, 0)
        )
        return if (accepted.element) objectRef.element as VariantItem else null
    }

    // Resolves the option through its type-specific picker; null if that fails or the query check fails.
    suspend fun matchesFilter(filterInput: FilterInput): FilterInput? {
        val anyconsStyleOption: AnyconsStyleOption = filterInput.option
        // Checks run in this order and the first match wins, so an option that is several of these
        // types takes the earliest branch.
        val jellyfishIcon = if (anyconsStyleOption is ChameleonIcon) {
            fetchChameleon(anyconsStyleOption)
        } else if (anyconsStyleOption is AxolotlOption) {
            fetchVariants(
                anyconsStyleOption, FilterAction(this, 1)
            )
        } else if (anyconsStyleOption is KoiOption) {
            fetchVariants(
                anyconsStyleOption, FilterAction(this, 2)
            )
        } else if (anyconsStyleOption is ButterflyOption) {
            fetchVariants(
                anyconsStyleOption, FilterAction(this, 0)
            )
        } else if (anyconsStyleOption is LemurOption) {
            fetchLemur(anyconsStyleOption)
        } else if (anyconsStyleOption is GargoyleOption) {
            fetchVariants(
                anyconsStyleOption, FilterAction(this, 3)
            )
        } else if (anyconsStyleOption is JellyfishIcon) {
            fetchJellyfish(anyconsStyleOption)
        } else if (anyconsStyleOption is VariantItem) {
            fetchVariantItem(anyconsStyleOption)
        } else if (!(packSource as SettingsProvider).settings().enabled) {
            fetchVariants(
                anyconsStyleOption, TaskRunner2(12)
            )
        } else {
            anyconsStyleOption
        }
        return if (jellyfishIcon == null) {
            null
        } else if (!dispatcher.refreshIcon(filterInput.query)) {
            null
        } else {
            FilterInput(jellyfishIcon)
        }
    }

    companion object {
        /**
         * The key handed to generateIcon pairs the resource id with the provider's config. The
         * icon is sized to the variant source's maximum icon size, and generateIcon must return a
         * Drawable, otherwise the cast throws.
         */
        suspend fun loadDrawable(pageSource: PageSource, iconProvider: IconProvider, i: Int, function1: Function1<Any?, Any?>?): Any? {
            val keyedValue = KeyedValue(null, Pair(i, iconProvider.config))
            val drawable = iconProvider.generateIcon(i, function1, (pageSource.variantSource as IconSizeManager).getMaxIconSize(), keyedValue) as Drawable
            return HashUtil.createIconResult(pageSource.cache, drawable, null, false, 2)
        }

        suspend fun collectIcons(pageSource: PageSource, collection: Collection<*>, anyconsStyleOption: AnyconsStyleOption): Any? {
            // Runs IconLoadCoroutine on the IO dispatcher with the option and collection, and
            // returns whatever it produces.
            return withContext(Dispatchers.IO, IconLoadCoroutine(pageSource, anyconsStyleOption, collection, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    fun bindVariantLabel(variantHolder: VariantHolder, anyconsVariant: AnyconsConfig.AnyconsVariant, function1: Function1<Any?, Any?>?) {
        val alertDialogBuilder: DialogScope = variantHolder.builder
        // function1 must be non-null, or the !! throws. It maps the variant to the value that
        // SelectionHelper compares against the holder's owning option to set the checkbox state.
        // The label is the variant's nameRes resolved through the builder's context.
        alertDialogBuilder.addCheckboxItem(anyconsVariant, alertDialogBuilder.context.getText(anyconsVariant.nameRes), null, VariantClickListener(this, function1, anyconsVariant, null, 0), VariantLongClickListener(variantHolder, function1, anyconsVariant, 0), null, SelectionHelper.isVariantSelected(function1!!.invoke(anyconsVariant), variantHolder.action.owner as AnyconsStyleOption), false, null, null, 0)
    }

    suspend fun buildIcon(androidContext: Context, anyconsStyleOption: AnyconsStyleOption): Any? {
        // Each listed option type maps to its own preview resource, and any other type falls back
        // to the launcher's app icon. For example, a KoiOption picks ic_ip_act_anycons_koi.
        val i: Int
        if (anyconsStyleOption is ChameleonIcon) {
            i = R.drawable.ic_ip_act_anycons_chameleon
        } else if (anyconsStyleOption is AxolotlOption) {
            i = R.drawable.ic_ip_act_anycons_axolotl
        } else if (anyconsStyleOption is KoiOption) {
            i = R.drawable.ic_ip_act_anycons_koi
        } else if (anyconsStyleOption is GargoyleOption) {
            i = R.drawable.ic_ip_act_anycons_gargoyle
        } else if (anyconsStyleOption is LemurOption) {
            i = R.drawable.ic_ip_act_anycons_lemur
        } else if (anyconsStyleOption is ButterflyOption) {
            i = R.drawable.ic_ip_act_butterfly
        } else if (anyconsStyleOption is JellyfishIcon) {
            i = R.drawable.ic_ip_act_jellyfish
        } else if (anyconsStyleOption is OwlOption) {
            i = R.drawable.ic_ip_act_anycons_owl
        } else {
            i = R.drawable.ic_ip_app_dralalio_launcher
        }
        // The colour condition is true for every option except AxolotlOption, so only
        // AxolotlOption gets nld_sticker_color. A KoiOption, for instance, gets niagara_river.
        return withContext(Dispatchers.IO, IconBuildBlock(this, anyconsStyleOption, androidContext, i, if (anyconsStyleOption is ChameleonIcon || anyconsStyleOption !is AxolotlOption) R.color.niagara_river else R.color.nld_sticker_color, null) as suspend CoroutineScope.() -> Any?)
    }
}

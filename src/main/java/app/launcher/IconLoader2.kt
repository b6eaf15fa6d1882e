package app.launcher

import android.os.Process
import android.os.UserHandle

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.icon.IconShape
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

class IconLoader2(
    private val context: Context,
    memoryInstaller: VibrationHelper,
    private val iconSize: IconPackProvider,
    private val iconPackage: DispatchContext,
    @JvmField val iconShape: Account2,
    private val item: IconHolderProvider,
    private val theme: ItemSource
) : ActivityInfoHolder, CacheInvalidationListener, ThemeChangeListener, IconStyleSource, IconSizeListener {

    /**
     * The renderer is built at construction and rebuilt on theme changes, so later outline
     * preference or theme changes reach it then.
     */
    private var iconRenderer = createRenderer()
    private var iconCache: IconCreator? = null

    init {
        memoryInstaller.listeners.add(this)
        iconSize.listeners.add(this)
    }

    /** loadIcon for an AppInfo row, which it rejects outright like loadIcon does. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadIconBitmap(
        context: Context,
        appInfo: AppInfo,
        icon: IconHolder?,
        placeholder: IconShape,
        market: suspend () -> Drawable?,
        round: Boolean
    ): IconResult = throw IllegalArgumentException("AppItemInfo are not supported")

    // Tries the icon holder, then the Anycons icon, then the fallback drawable; otherwise a tinted placeholder.
    suspend fun loadIcon(
        context: Context,
        appInfo: AppItemInfo,
        icon: IconHolder?,
        placeholder: IconShape,
        market: suspend () -> Drawable?,
        round: Boolean
    ): IconResult {
        // An AppInfo argument is rejected outright, before any size lookup or drawable load.
        if (appInfo is AppInfo) throw IllegalArgumentException("AppItemInfo are not supported")
        val size = iconSize.iconSizePx()
        val resource = icon?.loadDrawable(context, appInfo, market, size, round)?.let {
            IconResult.Loaded(getCache().createBitmap(it, appInfo.key.user, true, placeholder, false))
        }
        if (resource != null) {
            return resource
        }

        var anyconsIcon: Drawable? = null
        // An anyconsIconId of zero means no Anycons icon, so rendering is skipped.
        if (appInfo is ActivitySource && appInfo.anyconsIconId != 0) {
            anyconsIcon = iconRenderer.render(
                appInfo.anyconsIconId,
                RenderOptions(1, 2, null),
                size,
                IconKey.forItem(appInfo),
            )
        }

        anyconsIcon?.let {
            return IconResult.Loaded(
                getCache().createBitmap(
                    icon = it,
                    user = appInfo.key.user,
                    removeBackground = true,
                    placeholder = placeholder,
                    wrap = false
                )
            )
        }

        // The fallback drawable is the only source that honours the wrap setting; holder and
        // Anycons icons always pass wrap = false.
        market()?.let {
            return IconResult.Loaded(
                getCache().createBitmap(
                    icon = it,
                    user = appInfo.key.user,
                    removeBackground = true,
                    placeholder = placeholder,
                    wrap = item.shouldReshapeNonAdaptiveIcons
                )
            )
        }

        // When every source yields null, only a theme colour is returned and no bitmap is created.
        return IconResult.Fallback(
            ThemeColors.resolveColor(
                context,
                R.attr.primaryColorThinAgainstWhite
            )
        )
    }

    fun getCache(): IconPackRegistry {
        // The creator is built lazily and kept until an invalidation or theme change clears it,
        // after which the next load rebuilds it with the current size, pack and shape.
        var c = iconCache
        if (c == null) {
            val size = iconSize.iconSizePx()
            // Building the creator with a zero size is refused, so a cache is never created before
            // the icon size is known.
            require(size != 0)
            c = IconCreator(
                context = context,
                userInfo = this,
                account = iconShape,
                iconSize = size
            )
            iconCache = c
        }
        return c
    }

    /** The icon maker for today's size, pack and shape, as the icon loaders ask for it. */
    fun iconProvider(): IconPackRegistry = getCache()

    /** The current icon style is the icon maker for today's size, pack and shape. */
    override fun currentStyle(): IconPackRegistry = getCache()

    override fun invalidateCache() {
        iconCache = null
    }

    override fun onThemeChanged() {
        iconCache = null
        iconRenderer = createRenderer()
    }

    /** It listens to the icon size (init): icons are made again at the new size. */
    override fun onIconSizeChanged() = onThemeChanged()

    /**
     * Rendered with RenderOptions(1, 3, null), unlike the (1, 2, null) used for item icons, and
     * keyed by icon id alone.
     */
    suspend fun loadAnyconsIcon(iconId: Int): Drawable? = iconRenderer.render(
        iconId,
        RenderOptions(1, 3, null),
        iconSize.iconSizePx(),
        IconKey(null, iconId)
    )

    private fun createRenderer(): IconProvider {
        val style =
            if (IconStyleDefaults.prefersOutline()) {
                OutlineStyle(
                    outlineFillType = AnyconsConfig.Outline.FillType.NO_FILL,
                    outlineThickness = AnyconsConfig.Outline.Thickness.BOLD
                )
            } else {
                MaterialStyle(
                    materialShade = AnyconsConfig.Material.Shade.VIVID,
                    materialThickness = AnyconsConfig.Material.Thickness.BOLD
                )
            }
        val config = IconProvider(
            style = style,
            palette = IconPalettes.forTheme(theme),
            accessories = theme.currentTheme().iconColors
        )
        return config
    }

    /** The user the launcher runs as. */
    val user: UserHandle
        get() = Process.myUserHandle()

    /** The device's profiles of the current user, the current user first. */
    fun getUsers(): List<UserHandle> = (iconPackage as UserHandleWrapper).getUsers()

    /** The handle of the user profile with this id. */
    fun getUserForId(id: Int): UserHandle = UserHandle.getUserHandleForUid(id * 100000)
}

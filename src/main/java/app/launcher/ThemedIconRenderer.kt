/*
 * Turns a drawable into a shaped launcher icon bitmap. resolveIcon hands the work to
 * WallpaperIconLoader on the IO dispatcher and tags the result with the request's owner.
 * buildThemedIcon renders the drawable first and, for non-adaptive icons, composes a final icon
 * with optional badge info. It reads its collaborators from the renderer's fields and casts them
 * to concrete types. buildThemedIcon returns null when a badge lookup fails, and resolveIcon
 * returns null when the loader yields nothing.
 */
package app.launcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dralalio.launcher.icon.IconShape
import app.launcher.IconLoader2 as IconFactoryProvider
import app.launcher.IconLoader2 as IconFactoryProviderImpl
import app.launcher.IconCreator as DefaultIconFactory

class ThemedIconRenderer(
    @JvmField val iconFactory: CacheDao,
    @JvmField val activityInfo: IconFactoryProvider,
    @JvmField val iconPack: IconPackProvider,
    @JvmField val iconCache: IconCache,
    @JvmField val themeSource: ThemeSource,
    @JvmField val iconProcessor: IconHolderProvider,
    @JvmField val iconShape: IconShapeProvider,
    @JvmField val context: Context,
    @JvmField val badgeResolver: BadgeResolver,
    @JvmField val dispatchContext: DispatchContext
) {

    companion object {

        /**
         * isNonAdaptiveIcon chooses the path: false returns the plain shaped bitmap, while true
         * adds the badge lookup and the final composition, which receives both
         * reshapeNonAdaptiveIcons and the stored reshape preference.
         */
        @JvmStatic
        suspend fun buildThemedIcon(
            renderer: ThemedIconRenderer,
            iconData: IconData,
            drawable: Drawable?,
            request: IconRequest,
            iconShape: IconShape,
            isNonAdaptiveIcon: Boolean,
            reshapeNonAdaptiveIcons: Boolean
        ): IconResult? {

            val iconRequestInteractor = renderer
            val iconProcessor = renderer.iconProcessor
            // Without a drawable, fall back to the generic link icon resolved for this icon's shape.
            val drawable1 = drawable
                ?: iconRequestInteractor.badgeResolver
                    .resolve(
                        iconRequestInteractor.context.getDrawable(R.drawable.ic_unthemed_link_diagonal),
                        iconData.shape
                    )
            // Each of these casts throws ClassCastException if the renderer was built with a
            // different implementation of that field.
            val user: UserHandle = (iconRequestInteractor.dispatchContext as UserHandleWrapper).user
            val factory = (iconRequestInteractor.activityInfo as IconFactoryProviderImpl).getIconFactory()
            val preferences = iconProcessor as PreferencesRepository
            val shouldReshape = preferences.shouldReshapeNonAdaptiveIcons2
            val defaultFactory = factory as DefaultIconFactory
            // The drawable is rendered first, with the third argument true and the stored reshape
            // preference. Both return paths start from this bitmap.
            val result: Bitmap = defaultFactory.createBitmap(
                drawable1,
                user,
                true,
                iconShape,
                shouldReshape
            )

            val sourceIcon = IconResult(result)
            if (!isNonAdaptiveIcon) {
                return IconResult(sourceIcon.bitmap)
            }
            val timestamp = iconData.timestamp
            val iconInfo: BadgeLayer?
            if (timestamp != null) {
                val entry = BadgeStore.get(
                    (iconRequestInteractor.themeSource as ThemeSourceImpl).store,
                    true,
                    false,
                    BadgeQuery(timestamp, 4)
                ) as BadgeEntry? ?: return null
                iconInfo = defaultFactory.createIconInfo(entry) ?: return null
            } else {
                iconInfo = null
            }

            val icon: Bitmap = defaultFactory.createIcon(
                sourceIcon,
                iconData,
                request,
                iconInfo,
                iconShape,
                preferences.shouldReshapeNonAdaptiveIcons2,
                reshapeNonAdaptiveIcons,
                iconRequestInteractor.iconShape
            )
            return IconResult(icon)
        }
    }

    suspend fun resolveIcon(iconRequestKey: IconRenderKey, z: Boolean, z2: Boolean): IconResult? {
        // Loading runs on the IO dispatcher: z2, this renderer, the key and z are passed to the
        // loader, and its result is cast back to IconResult.
        val obj = withContext(Dispatchers.IO) { with(WallpaperIconLoader()) { loadIcon(z2, this@ThemedIconRenderer, iconRequestKey, z) } }

        val buildThemedIcon = obj as IconResult?
        if (buildThemedIcon != null) {
            // Only a non-null result is tagged with the requesting key's owner.
            buildThemedIcon.setSource(iconRequestKey.owner)
            return buildThemedIcon
        }
        return null
    }
}

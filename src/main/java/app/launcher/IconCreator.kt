/*
 * Renders launcher icons into square bitmaps of iconSize pixels. createAppIcon and createIcon pick
 * a source drawable from a badge layer, an icon request or a fallback, then pass it to
 * createBitmap. createBitmap masks adaptive icons or adds a shadow layer, normalizes the visible
 * area through computeScale, letterboxes non-square drawables and applies the user badge for other
 * profiles. computeScale locks the shared pixelCache buffer, while createBitmap locks the creator
 * itself because it draws on the one shared canvas. Package and shortcut icons are read at the
 * density chosen in init.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.os.UserHandle
import dralalio.launcher.R
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import dralalio.launcher.icon.IconShape

/**
 * iconSize is the edge length, in pixels, of every bitmap this creator returns.
 */
class IconCreator(
    val context: Context,
    val userInfo: IconLoader2,
    val account: Account2,
    val iconSize: Int
) :
    IconPackRegistry {

    /**
     * Screen density passed to icon loaders so that resources come back at least as large as
     * iconSize.
     */
    @JvmField val density: Int
    val packageManager: PackageManager = context.packageManager
    /**
     * Scratch buffer sized to iconSize; computeScale draws into it and scans its bytes, so access
     * is serialized on this object.
     */
    val pixelCache: PixelBuffers = PixelBuffers(iconSize)
    val shadowGenerator: ShadowGenerator
    /**
     * The filter clears Paint's dither flag (4) and sets bitmap filtering (2) for everything drawn
     * through this canvas.
     */
    val canvas: Canvas = Canvas().also {
        it.drawFilter = PaintFlagsDrawFilter(4, 2)
    }

    init {
        // Example: iconSize 108 skips 120 to 320 (36 to 96 px) and takes 480 (144 px); above 192
        // px no entry matches and 640 is used.
        val iconDpi = intArrayOf(120, 160, 213, 240, 320, 480, 640)
        // Lowest density whose 48dp icon is at least iconSize pixels
        density = iconDpi.firstOrNull { dpi ->
            dpi * 48f / 160 >= iconSize
        } ?: iconDpi.last()
        shadowGenerator = ShadowGenerator(iconSize, 6)
    }


    suspend fun createAppIcon(
        provider: ItemInfo,
        fallback: () -> Drawable?,
        request: IconRequest?,
        badge: BadgeLayer?,
        shape: IconShape,
        wrap: Boolean,
        cloudBadge: Boolean,
        reload: Boolean
    ): Bitmap? {
        // The badge layer is tried first and is keyed by the item; a non-null result skips both
        // the request and the fallback.
        var drawable = badge?.resolve(account, fallback, iconSize, IconKey.forItem(provider), reload)
        // Set from the badge type whichever source wins; the fallback branch below also forces it
        // on, and the shadow is drawn only when wrap is true.
        var needsShadow = badge is BadgeEntryHolder
        if (drawable == null) {
            drawable = request?.loadIcon(provider, fallback, iconSize, reload)
            if (drawable == null) {
                // With no badge, request or fallback drawable, no icon is produced at all.
                drawable = fallback() ?: return null
                needsShadow = true
            }
        }
        val bitmap = createBitmap(drawable, provider.user, true, shape, needsShadow && wrap)
        if (cloudBadge) {
            val handle = provider.user
            // The cloud mark is added only for the main user or when the item has no user.
            if (handle == null || handle == userInfo.user) {
                // The cloud drawable is scaled to two thirds and tinted grey on white (-1 is
                // opaque white), then rendered without a shadow.
                val cloudBitmap = createBitmap(
                    ScaledIconDrawable(
                        context.getDrawable(R.drawable.ic_unthemed_cloud_storage),
                        ColorPair(ColorCompat.getColor(context, R.color.grey_900), -1),
                        0.6666667f
                    ),
                    null, true, shape, false
                )
                // The cloud bitmap is stacked over the app bitmap and flattened into a new bitmap.
                return StackedDrawable(BitmapIconDrawable(bitmap), BitmapIconDrawable(cloudBitmap)).toBitmap()
            }
        }
        return bitmap
    }

    /**
     * Order of sources: the badge layer's shaped icon, then the request's badge, then the drawable
     * passed in; any overlay is added before the final render.
     */
    suspend fun createIcon(drawable: Drawable, source: IconSource, request: IconRequest?, badge: BadgeLayer?, shape: IconShape, shadow: Boolean, reload: Boolean, cache: IconCache): Bitmap {
        var icon: Drawable = drawable
        if (badge != null) {
            val loadShapedIcon = loadShapedIcon(drawable, source, badge, shape, shadow, reload)
            if (loadShapedIcon != null) {
                return loadShapedIcon
            }
        }
        val handle = userInfo.getUserForId(source.time())
        val loadBadge = request?.loadBadge(source, icon, iconSize, reload)
        // When the request declines wrapping, its badge is rendered directly and returned, with no
        // package overlay.
        if (loadBadge != null && !request!!.shouldWrap()) {
            return createBitmap(loadBadge, handle, true, shape, false)
        }
        if (loadBadge != null) {
            // A wrapped badge is rendered to a bitmap first (with no shadow) and becomes the base
            // for the overlay step.
            icon = wrapIcon(loadBadge, handle, false)
        }
        val label = source.label()
        val kind = source.kind()
        // Kinds 1, 3 and 4 never get the package icon overlay.
        if (kind != 3 && kind != 1 && kind != 4) {
            if (!holder.value.contains(label)) {
                icon = overlayPackageIcon(icon, PackageUser(label, handle), source.key(), cache)
            }
        }
        // Passing the main user means createBitmap adds no user badge, and normalize is off
        // because the parts were already normalized.
        return createBitmap(icon, userInfo.user, false, shape, false)
    }

    // Scale that shrinks the visible (opaque) area of the icon to a common size
    fun computeScale(drawable: Drawable, normalize: Boolean): Float {
        // Returns 1 without drawing when normalizing is off or the drawable reports it cannot be
        // masked.
        if (!normalize || (drawable is MaskProvider && !drawable.isMaskable())) {
            return 1.0f
        }
        synchronized(pixelCache) {
            var intrinsicWidth = drawable.intrinsicWidth
            var intrinsicHeight = drawable.intrinsicHeight
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // Oversized drawables are shrunk to fit the buffer, keeping aspect ratio; with a
                // buffer size of 100, a 200x100 drawable is drawn at 100x50.
                if (intrinsicWidth > pixelCache.size || intrinsicHeight > pixelCache.size) {
                    val largest = max(intrinsicWidth, intrinsicHeight)
                    val size = pixelCache.size
                    intrinsicWidth = intrinsicWidth * size / largest
                    intrinsicHeight = size * intrinsicHeight / largest
                }
            } else {
                // A missing or non-positive dimension falls back to the full buffer size.
                if (intrinsicWidth <= 0 || intrinsicWidth > pixelCache.size) {
                    intrinsicWidth = pixelCache.size
                }
                if (intrinsicHeight <= 0 || intrinsicHeight > pixelCache.size) {
                    intrinsicHeight = pixelCache.size
                }
            }
            // Clearing is needed because the buffer keeps the previous drawable's pixels.
            pixelCache.bitmap.eraseColor(0)
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(pixelCache.canvas)
            val wrap = ByteBuffer.wrap(pixelCache.bytes)
            wrap.rewind()
            pixelCache.bitmap.copyPixelsToBuffer(wrap)
            val size = pixelCache.size
            var minX = size + 1
            // Buffer rows are size bytes wide, so after scanning intrinsicWidth bytes the index
            // jumps over the rest of the row.
            val rowSkip = size - intrinsicWidth
            var topY = -1
            var maxX = -1
            var bottomY = -1
            var index = 0
            for (y in 0 until intrinsicHeight) {
                var lastX = -1
                var firstX = -1
                for (x in 0 until intrinsicWidth) {
                    // A byte above 40 counts as visible; fainter pixels are ignored when finding
                    // each row's edges.
                    if ((pixelCache.bytes[index].toInt() and 0xff) > 40) {
                        if (firstX == -1) {
                            firstX = x
                        }
                        lastX = x
                    }
                    index++
                }
                index += rowSkip
                // Rows with no visible pixel keep -1 on both sides, which the area loop below
                // skips.
                pixelCache.leftBorder[y] = firstX.toFloat()
                pixelCache.rightBorder[y] = lastX.toFloat()
                if (firstX != -1) {
                    if (topY == -1) {
                        topY = y
                    }
                    minX = min(minX, firstX)
                    maxX = max(maxX, lastX)
                    bottomY = y
                }
            }
            // A fully transparent drawable is left unscaled.
            if (topY == -1 || maxX == -1) {
                return 1.0f
            }
            // Both edge arrays are reshaped so the measured outline is convex, one direction per
            // side.
            PixelBuffers.makeConvex(1, topY, bottomY, pixelCache.leftBorder)
            PixelBuffers.makeConvex(-1, topY, bottomY, pixelCache.rightBorder)
            var area = 0.0f
            for (y in 0 until intrinsicHeight) {
                val left = pixelCache.leftBorder[y]
                // Each visible row adds its width, right minus left plus one, to the area.
                if (!(left <= -1.0f)) {
                    area = pixelCache.rightBorder[y] - left + 1.0f + area
                }
            }
            // rectArea is the share of the visible bounding box that the outline fills.
            val rectArea = area / ((maxX + 1 - minX) * (bottomY + 1 - topY))
            // Below 0.785 the target stays at 0.66; above it falls linearly, e.g. rectArea 0.8
            // gives 0.657 and rectArea 1 gives 0.623.
            val scaleRequired = if (rectArea < 0.7853982f) {
                0.6597222f
            } else {
                0.6232639f + 0.16988818f * (1.0f - rectArea)
            }
            // fullArea compares the outline to the whole drawn area, not to the bounding box.
            val fullArea = area / (intrinsicWidth * intrinsicHeight)
            // Only shrinks, never enlarges; a fully opaque square has fullArea 1 and target 0.623,
            // so the scale is sqrt(0.623), about 0.79.
            return if (fullArea > scaleRequired) sqrt(scaleRequired / fullArea) else 1.0f
        }
    }

    /**
     * Returns null when the badge layer has nothing, which tells createIcon to try its other
     * sources.
     */
    suspend fun loadShapedIcon(drawable: Drawable, source: IconSource, badge: BadgeLayer, shape: IconShape, shadow: Boolean, reload: Boolean): Bitmap? {
        val loaded = badge.resolve(account, { drawable }, iconSize, IconKey.forSource(source), reload) ?: return null
        return createBitmap(loaded, userInfo.getUserForId(source.time()), true, shape, badge is BadgeEntryHolder && shadow)
    }

    override fun createBitmap(drawable: Drawable, handle: UserHandle?, normalize: Boolean, shape: IconShape?, withShadow: Boolean): Bitmap {
        var drawableWithThemedBackground: Drawable = drawable
        // Masking and shadowing apply only from API 26 on; older releases render the drawable as
        // given.
        if (AppFlags.atLeastSdk26) {
            if (AdaptiveIcons.isAdaptive(drawable)) {
                val adaptive: AdaptiveIconDrawable = AdaptiveIcons.asAdaptive(drawable)
                drawableWithThemedBackground = MaskedIconDrawable(adaptive.background, adaptive.foreground, true, shape)
            } else if (drawable !is ShapedDrawable && withShadow) {
                val scale = computeScale(drawable, normalize)
                val colors = ColorPair(0, ColorCompat.getColor(context, R.color.white))
                // The shadow layer gets the measured scale reduced further by 0.722 and a white
                // background colour.
                drawableWithThemedBackground = ShadowLayer(drawable, colors, scale * 0.7222222f, shape)
            }
        }
        val createBitmap: Bitmap
        // Locks the creator because the shared canvas is rebound and transformed below.
        synchronized(this) {
            val intrinsicHeight = drawableWithThemedBackground.intrinsicHeight.toFloat()
            val aspectRatio = if (intrinsicHeight > 0f) {
                drawableWithThemedBackground.intrinsicWidth / intrinsicHeight
            } else {
                1f
            }
            // Example: a 200x100 drawable has aspect 2, so width stays iconSize and height becomes
            // half of it.
            val width = if (aspectRatio < 1) (iconSize * aspectRatio).toInt() else iconSize
            val height = if (aspectRatio > 1) (iconSize / aspectRatio).toInt() else iconSize
            if (drawableWithThemedBackground is PaintDrawable) {
                drawableWithThemedBackground.setIntrinsicWidth(width)
                drawableWithThemedBackground.setIntrinsicHeight(height)
            } else if (drawableWithThemedBackground is BitmapDrawable) {
                val bitmap = drawableWithThemedBackground.bitmap
                // A bitmap with density 0 is given the display density so its intrinsic size is
                // reported at screen scale.
                if (bitmap != null && bitmap.density == 0) {
                    drawableWithThemedBackground.setTargetDensity(context.resources.displayMetrics)
                }
            }
            val computeScale = computeScale(drawableWithThemedBackground, normalize)
            val hasMask = drawableWithThemedBackground is MaskProvider && drawableWithThemedBackground.hasLayerMask()
            // Fast path: unscaled, unmasked, square drawables are converted directly at iconSize.
            if (computeScale == 1.0f && !hasMask && aspectRatio == 1.0f) {
                createBitmap = drawableWithThemedBackground.toBitmap(iconSize, iconSize)
            } else {
                createBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
                canvas.setBitmap(createBitmap)
                if (computeScale != 1.0f) {
                    val center = (iconSize / 2).toFloat()
                    // Scaling about the centre keeps the shrunk icon centred in the bitmap.
                    canvas.scale(computeScale, computeScale, center, center)
                }
                val width2 = canvas.width
                val height2 = canvas.height
                if (aspectRatio == 1.0f) {
                    drawableWithThemedBackground.setBounds(0, 0, width2, height2)
                } else if (aspectRatio > 1.0f) {
                    // Example: aspect 2 on a 108 px canvas gives an offset of 27, so the bounds
                    // are 0,27 to 108,81.
                    val i3 = ((height2 - height2 / aspectRatio) / 2.0f).toInt()
                    drawableWithThemedBackground.setBounds(0, i3, width2, (height2 / aspectRatio).toInt() + i3)
                } else if (aspectRatio < 1.0f) {
                    val i4 = ((width2 - width2 * aspectRatio) / 2.0f).toInt()
                    drawableWithThemedBackground.setBounds(i4, 0, (width2 * aspectRatio).toInt() + i4, height2)
                }
                drawableWithThemedBackground.draw(canvas)
                canvas.setBitmap(null)
                // Masked icons get a shadow drawn from a copy of the finished bitmap, in opaque
                // black (-16777216 is 0xFF000000).
                if (hasMask) {
                    canvas.setBitmap(createBitmap)
                    shadowGenerator.draw(Bitmap.createBitmap(createBitmap), canvas, 30, 61, -16777216)
                    canvas.setBitmap(null)
                }
            }
        }
        // Icons for a profile other than the main user receive the platform's user badge.
        return if (handle != null && handle != userInfo.user) {
            packageManager.getUserBadgedIcon(BitmapIconDrawable(createBitmap), handle).toBitmap()
        } else createBitmap
    }

    /**
     * An empty package name yields a holder with no package; a missing class name yields null.
     */
    fun createIconInfo(entry: BadgeEntry): BadgeLayer? {
        val str = entry.packageName
        if (str == "") {
            return BadgeEntryHolder(null, entry.user, entry.flags)
        }
        val className = entry.className ?: return null
        return LayerEntry(str, entry.label, className, entry.user, entry.flags)
    }

    /** The activity's own icon at this maker's density; null when it can't be read. */
    fun loadActivityIcon(info: android.content.pm.LauncherActivityInfo): Drawable? = try {
        info.getIcon(density)
    } catch (e: SecurityException) {
        null
    } catch (e: Resources.NotFoundException) {
        null
    }

    /** A shortcut's icon resource (as loadShortcutIcon reads it), under the icon loaders' name. */
    fun loadIconResource(resource: Intent.ShortcutIconResource): Drawable? = loadShortcutIcon(resource)

    /**
     * A shortcut's icon drawn for its Shortcut row [source], as createIcon draws it; the row's app
     * icon is looked up among the launchable activities (the container's IconCache; [apps], the
     * loaders' apps API, is not one).
     */
    suspend fun createShortcutIcon(drawable: Drawable, source: IconSource, request: IconRequest?, badge: BadgeLayer?, shape: IconShape, shadow: Boolean, reload: Boolean, apps: Any?): Bitmap =
        createIcon(drawable, source, request, badge, shape, shadow, reload, apps as? IconCache ?: org.koin.java.KoinJavaComponent.get(IconCache::class.java))

    /**
     * The resource name is resolved inside the target app's own Resources, and an identifier of 0
     * means it was not found.
     */
    fun loadShortcutIcon(resource: Intent.ShortcutIconResource): Drawable? = try {
        with(packageManager.getResourcesForApplication(resource.packageName)) {
            val identifier = getIdentifier(resource.resourceName, null, null)
            if (identifier != 0) getDrawableForDensity(identifier, density, null) else null
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (e: Exception) {
        ErrorLogger.logError(e)
        null
    }


    /**
     * The cache must be a ScreenRepository, or the cast below throws.
     */
    fun overlayPackageIcon(drawable: Drawable, target: PackageUser, className: String?, cache: IconCache): Drawable {
        val packageName = target.packageName
        val handle = target.user
        var icon: Drawable? = if (className != null) {
            val first = ComponentName(packageName, className)
            // Only activities of that package for the given user are searched, and the exact
            // component must match.
            val activityList = (cache as ScreenRepository).launcherApps.getActivityList(first.packageName, handle)
            val info = activityList.firstOrNull {
                it.componentName == first
            }
            if (info != null) {
                try {
                    // The small overlay is read at a reduced density; 480 gives 480 * 0.444 = 213,
                    // plus 1, so 214.
                    info.getIcon((density * 0.444f).toInt() + 1)
                } catch (e: SecurityException) {
                    null
                } catch (e: Resources.NotFoundException) {
                    null
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            } else null
        } else null
        if (icon == null) {
            icon = try {
                context.packageManager.getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: return drawable
        }
        // The package icon is rendered as a badge, which turns on the shadow path, and is stacked
        // over the base drawable.
        return StackedDrawable(drawable, wrapIcon(icon, handle, true))
    }

    // Draws an icon the launcher's way for its user: normalized and cut to the shape, as a drawable
    // again; a badge also gets its shadow.
    fun wrapIcon(drawable: Drawable, handle: UserHandle?, badge: Boolean): Drawable =
        BitmapIconDrawable(createBitmap(drawable, handle, true, IconShape.getDefault(), badge))

    companion object {
        // Set of labels that createIcon keeps out of the package-icon overlay, built on first use.
        private val holder = lazy {
            emptySet<String>()
        }
    }

}

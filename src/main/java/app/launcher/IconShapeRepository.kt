package app.launcher

import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.PathParser
import dralalio.launcher.icon.IconShape

/** Finds the launcher shape closest to the mask the system cuts adaptive icons to. */
class IconShapeRepository {

    /**
     * Matches the masks of the adaptive [icons] and [candidates] against every shape and records
     * the best one in [recent]; returns it once the recent detections agree, else null.
     */
    fun detectShape(
        icons: List<Drawable>,
        candidates: List<AdaptiveIconDrawable>,
        context: Context,
        recent: ShapeHistory,
        current: IconShape,
    ): IconShape? {
        val mask = (icons.filterIsInstance<AdaptiveIconDrawable>() + candidates).firstOrNull()?.iconMask ?: return null
        val best = IconShape.values().minByOrNull { difference(mask, it) } ?: current
        recent.add(best)
        return recent.settled()
    }

    /** The area, in a 100 x 100 box, that lies inside one of the mask and the shape only. */
    private fun difference(mask: Path, shape: IconShape): Int {
        val bounds = RectF()
        mask.computeBounds(bounds, true)
        if (bounds.isEmpty) return Int.MAX_VALUE
        val scaled = Path(mask)
        scaled.transform(Matrix().apply { setRectToRect(bounds, RectF(0f, 0f, 100f, 100f), Matrix.ScaleToFit.FILL) })
        val clip = Region(0, 0, 100, 100)
        val maskRegion = Region().apply { setPath(scaled, clip) }
        val shapeRegion = Region().apply { setPath(PathParser.createPathFromPathData(shape.pathData), clip) }
        maskRegion.op(shapeRegion, Region.Op.XOR)
        var area = 0
        val iterator = android.graphics.RegionIterator(maskRegion)
        val rect = android.graphics.Rect()
        while (iterator.next(rect)) area += rect.width() * rect.height()
        return area
    }
}

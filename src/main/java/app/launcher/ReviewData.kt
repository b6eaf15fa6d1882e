package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.IconShape

/** A quoted review as resources: author, text, author picture and an optional badge (0 for none). */
class ReviewData(val authorRes: Int, val textRes: Int, val iconRes: Int, val badgeRes: Int)

/**
 * A review's author picture masked to shape; a non-zero badgeRes (the publication's logo) is masked
 * the same way and drawn over it.
 */
fun Context.loadReviewIcon(iconRes: Int, shape: IconShape, badgeRes: Int): Drawable {
    val icon = MaskedIconDrawable(getDrawable(iconRes), null, false, shape)
    return if (badgeRes == 0) icon else LayeredDrawable(icon, MaskedIconDrawable(getDrawable(badgeRes), null, false, shape))
}

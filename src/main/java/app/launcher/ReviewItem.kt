package app.launcher

import android.graphics.drawable.Drawable

/** A review row of the purchase screen, ready to show. */
class ReviewItem(val itemId: Int, val author: CharSequence, val quote: CharSequence, val icon: Drawable?) {
    val section: Section get() = Section.REVIEWS
}

package app.launcher

import androidx.recyclerview.widget.RecyclerView

/** A carousel that moves on to its next card by itself while the user leaves it alone. */
interface AutoAdvanceCarousel {
    val recyclerView: RecyclerView
    val pager: Any?
}

/** Knows the carousel's current card. */
interface CarouselPager {
    fun currentPosition(): Int
}

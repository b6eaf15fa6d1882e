package app.launcher

/** The card view whose background and padding a card holder keeps. */
typealias CardFrame = androidx.cardview.widget.CardView

package app.launcher

import dralalio.launcher.ui.RubberBandLayout

/** Hands a list's overscroll to the rubber band layout around it. */
class RubberBandScroller(@JvmField val layout: RubberBandLayout)

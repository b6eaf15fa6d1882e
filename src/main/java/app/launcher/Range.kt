package app.launcher

/** A range of positions, both ends included. */
typealias Range = IntRange

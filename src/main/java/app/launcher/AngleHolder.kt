package app.launcher

/** The angle of a running cycle, in radians. */
class AngleHolder(@JvmField var value: Double = 0.0)

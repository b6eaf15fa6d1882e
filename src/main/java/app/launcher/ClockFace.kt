package app.launcher

/** An action offered on the clock face, named by its label. */
class ClockFace(val label: String)

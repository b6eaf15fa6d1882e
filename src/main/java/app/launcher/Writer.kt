package app.launcher

/** Where text is written to. */
typealias Writer = java.io.Writer

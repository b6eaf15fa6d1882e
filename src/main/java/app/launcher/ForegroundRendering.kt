package app.launcher

/** Where a loaded icon image is drawn. */
interface ForegroundRendering

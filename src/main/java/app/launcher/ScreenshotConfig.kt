package app.launcher

/** How the screenshot overlay was asked for. */
interface ScreenshotConfig

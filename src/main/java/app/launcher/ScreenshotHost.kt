package app.launcher

/** What plays the screenshot sound: the owner of the audio track whose callback is kept. */
interface ScreenshotHost

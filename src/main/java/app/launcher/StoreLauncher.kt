package app.launcher

/** Opens the app store. */
interface StoreLauncher

package app.launcher

/** Gives the icon shape manager access to the app list whose icons it reshapes. */
interface AppsAdapterAccessor

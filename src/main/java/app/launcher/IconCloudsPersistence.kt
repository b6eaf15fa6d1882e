package app.launcher

/** Stores the icon layout that a shared theme brings. */
interface IconCloudsPersistence

package app.launcher

/** Knows the categories of installed apps. */
interface AppCatalog

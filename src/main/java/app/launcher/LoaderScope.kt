package app.launcher

/** The scope that the theme list loader runs in. */
typealias LoaderScope = kotlinx.coroutines.CoroutineScope

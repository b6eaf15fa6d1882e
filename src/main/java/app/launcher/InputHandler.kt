package app.launcher

import kotlinx.coroutines.CoroutineScope

/** Handles the text typed into an input dialog, in its own scope. */
open class InputHandler(@JvmField val scope: CoroutineScope)
